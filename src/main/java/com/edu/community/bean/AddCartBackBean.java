/*
 * Status-only reply with a code and a message, each with a getter and setter. It is Parcelable and
 * writes the two strings in declaration order, then reads them back in that same order. It has no
 * data field, so a caller can act only on the code and show the message.
 */
package com.edu.community.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reply of addStoreCart: only code and message are read.
 */
public class AddCartBackBean implements Parcelable {

    // "200" ok, "911" no data, "1500" token invalid, else error
    private String code;
    private String message;

    public AddCartBackBean() {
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
        // Null strings are allowed: writeString records the null and readString returns it, so a
        // reply without a message round-trips unchanged.
        dest.writeString(this.code);
        dest.writeString(this.message);
    }

    /**
     * Reads code before message, matching writeToParcel; swapping one side would exchange the two
     * values.
     */
    protected AddCartBackBean(Parcel in) {
        this.code = in.readString();
        this.message = in.readString();
    }

    /**
     * The platform rebuilds the object through this field, by the name CREATOR.
     */
    public static final Parcelable.Creator<AddCartBackBean> CREATOR = new Parcelable.Creator<AddCartBackBean>() {
        @Override
        public AddCartBackBean createFromParcel(Parcel source) {
            return new AddCartBackBean(source);
        }

        @Override
        public AddCartBackBean[] newArray(int size) {
            return new AddCartBackBean[size];
        }
    };
}
