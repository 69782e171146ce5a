/*
 * Holds one page of community activities as a server reply with a status code and a message, and
 * is Parcelable. writeToParcel writes code, message and then the activity list. The Parcel
 * constructor reads them back in that order and rebuilds each activity through
 * HomeActivityBean.CREATOR.
 */
package com.edu.community.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Reply of getActivityList: data is one page of community activities.
 */
public class HomeActivityBackBean implements Parcelable {

    // "200" ok, "911" no data, "1500" token invalid, else error
    private String code;
    private String message;
    /**
     * May be null; a null list stays null through writeTypedList and createTypedArrayList rather
     * than becoming empty.
     */
    private List<HomeActivityBean> data;

    public HomeActivityBackBean() {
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

    public List<HomeActivityBean> getData() {
        return data;
    }

    public void setData(List<HomeActivityBean> data) {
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
        // Each element is written by HomeActivityBean.writeToParcel, so this page's layout depends
        // on that method.
        dest.writeTypedList(this.data);
    }

    protected HomeActivityBackBean(Parcel in) {
        this.code = in.readString();
        this.message = in.readString();
        // Must stay in the same position as the list write and use the element class's CREATOR.
        this.data = in.createTypedArrayList(HomeActivityBean.CREATOR);
    }

    public static final Parcelable.Creator<HomeActivityBackBean> CREATOR = new Parcelable.Creator<HomeActivityBackBean>() {
        @Override
        public HomeActivityBackBean createFromParcel(Parcel source) {
            return new HomeActivityBackBean(source);
        }

        @Override
        public HomeActivityBackBean[] newArray(int size) {
            return new HomeActivityBackBean[size];
        }
    };
}
