/*
 * Carries one page of VisitorBean entries together with code and message. It copies them through a
 * Parcel in the order code, message, list. Each entry is written by its own writeToParcel and
 * rebuilt by VisitorBean.CREATOR.
 */
package com.edu.community.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Reply of getVisitorList: data is one page of visitors.
 */
public class VisitorBackBean implements Parcelable {

    // "200" ok, "911" no data, "1500" token invalid, else error
    private String code;
    private String message;
    private List<VisitorBean> data;

    public VisitorBackBean() {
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

    public List<VisitorBean> getData() {
        return data;
    }

    /**
     * Stores the caller's list itself, not a copy.
     */
    public void setData(List<VisitorBean> data) {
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
        // Writes the entry count, or a null marker, and then each visitor in list order.
        dest.writeTypedList(this.data);
    }

    protected VisitorBackBean(Parcel in) {
        this.code = in.readString();
        this.message = in.readString();
        // A list written as null comes back null. An empty list comes back as an empty ArrayList.
        this.data = in.createTypedArrayList(VisitorBean.CREATOR);
    }

    public static final Parcelable.Creator<VisitorBackBean> CREATOR = new Parcelable.Creator<VisitorBackBean>() {
        @Override
        public VisitorBackBean createFromParcel(Parcel source) {
            return new VisitorBackBean(source);
        }

        @Override
        public VisitorBackBean[] newArray(int size) {
            return new VisitorBackBean[size];
        }
    };
}
