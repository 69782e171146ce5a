/*
 * Holds a reply that has only a code and a message, and copies those two strings through a Parcel
 * in the same order, code first.
 */
package com.edu.community.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reply of updateCartGoods: only code and message are read.
 */
public class UpdateCartBackBean implements Parcelable {

    // "200" ok, "911" no data, "1500" token invalid, else error
    private String code;
    private String message;

    /**
     * Leaves both strings null until set. Null strings survive a Parcel round trip as null.
     */
    public UpdateCartBackBean() {
    }

    public String getCode() {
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
        // The constructor reads message second. Both fields are strings, so a different order
        // would swap them without any error.
        dest.writeString(this.message);
    }

    protected UpdateCartBackBean(Parcel in) {
        this.code = in.readString();
        this.message = in.readString();
    }

    public static final Parcelable.Creator<UpdateCartBackBean> CREATOR = new Parcelable.Creator<UpdateCartBackBean>() {
        @Override
        public UpdateCartBackBean createFromParcel(Parcel source) {
            return new UpdateCartBackBean(source);
        }

        @Override
        public UpdateCartBackBean[] newArray(int size) {
            return new UpdateCartBackBean[size];
        }
    };
}
