/*
 * Holds only a status code and a message, and passes them through a Parcel as two strings written
 * and read in the same order.
 */
package com.edu.community.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reply of openDoor: only code and message (shown on failure) are read.
 */
public class OpenDoorBackBean implements Parcelable {

    // "200" ok, "911" no data, "1500" token invalid, else error
    private String code;
    private String message;

    public OpenDoorBackBean() {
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
        dest.writeString(this.message);
    }

    /**
     * Reads code then message, the order writeToParcel wrote them; each comes back null if it was
     * written null.
     */
    protected OpenDoorBackBean(Parcel in) {
        this.code = in.readString();
        this.message = in.readString();
    }

    /**
     * Android finds this CREATOR by name when it unparcels the class, so it must stay public
     * static final and keep that name.
     */
    public static final Parcelable.Creator<OpenDoorBackBean> CREATOR = new Parcelable.Creator<OpenDoorBackBean>() {
        @Override
        public OpenDoorBackBean createFromParcel(Parcel source) {
            return new OpenDoorBackBean(source);
        }

        @Override
        public OpenDoorBackBean[] newArray(int size) {
            return new OpenDoorBackBean[size];
        }
    };
}
