/*
 * Wraps the status code and message around one ActivityDetailBean, and makes the whole reply
 * Parcelable. The nested bean is written with writeParcelable, which records its class name, and
 * read back with readParcelable. A null data is written as null and comes back as null, so readers
 * must check getData() before using it.
 */
package com.edu.community.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reply of getActivityDetail: data is the sign-up activity.
 */
public class ActivityDetailBackBean implements Parcelable {

    // "200" ok, "911" no data, "1500" token invalid, else error
    private String code;
    private String message;
    private ActivityDetailBean data;

    public ActivityDetailBackBean() {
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

    public ActivityDetailBean getData() {
        return data;
    }

    public void setData(ActivityDetailBean data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.message);
        // Passing flags on gives the nested bean the same write context as this one.
        dest.writeParcelable(this.data, flags);
    }

    /**
     * Reads in write order: code, message, then the nested bean. Reordering either side shifts
     * every field.
     */
    protected ActivityDetailBackBean(Parcel in) {
        this.code = in.readString();
        this.message = in.readString();
        // The class loader lets the Parcel resolve the ActivityDetailBean class name that
        // writeParcelable stored.
        this.data = in.readParcelable(ActivityDetailBean.class.getClassLoader());
    }

    /**
     * Parcel readers find this by the name CREATOR when rebuilding the reply.
     */
    public static final Parcelable.Creator<ActivityDetailBackBean> CREATOR = new Parcelable.Creator<ActivityDetailBackBean>() {
        @Override
        public ActivityDetailBackBean createFromParcel(Parcel source) {
            return new ActivityDetailBackBean(source);
        }

        @Override
        public ActivityDetailBackBean[] newArray(int size) {
            return new ActivityDetailBackBean[size];
        }
    };
}
