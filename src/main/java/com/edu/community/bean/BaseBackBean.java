/*
 * Generic status reply with a code and a message, each with a getter and setter. It is Parcelable
 * and writes the two strings in declaration order, then reads them back in that same order.
 * Replies that carry no data use it to pass only the outcome and its text.
 */
package com.edu.community.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reply without data: only code and message are read.
 */
public class BaseBackBean implements Parcelable {

    // "200" ok, "911" no data, "1500" token invalid, else error
    private String code;
    private String message;

    public BaseBackBean() {
    }

    public String getCode() {
        // The code is a String, so compare it with equals against values such as "200"; == would
        // compare references.
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.message);
    }

    /**
     * Reads code then message, the same order writeToParcel uses.
     */
    protected BaseBackBean(Parcel in) {
        this.code = in.readString();
        this.message = in.readString();
    }

    /**
     * Found by the name CREATOR when the reply is rebuilt from a Parcel.
     */
    public static final Parcelable.Creator<BaseBackBean> CREATOR = new Parcelable.Creator<BaseBackBean>() {
        @Override
        public BaseBackBean createFromParcel(Parcel source) {
            return new BaseBackBean(source);
        }

        @Override
        public BaseBackBean[] newArray(int size) {
            return new BaseBackBean[size];
        }
    };
}
