/*
 * Wraps a page of RepairBean items with a status code and message, and carries it through a
 * Parcel: first the two strings, then the list as a typed list.
 */
package com.edu.community.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Reply of getRepairList: data is one page of repairs.
 */
public class RepairListBackBean implements Parcelable {

    // "200" ok, "911" no data, "1500" token invalid, else error
    private String code;
    private String message;
    /**
     * May be null, since nothing here sets a default; readers of getData must allow for that.
     */
    private List<RepairBean> data;

    public RepairListBackBean() {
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

    public List<RepairBean> getData() {
        return data;
    }

    public void setData(List<RepairBean> data) {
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
        // writeTypedList writes the size and then each RepairBean through its own writeToParcel; a
        // null list is written with a negative size.
        dest.writeTypedList(this.data);
    }

    protected RepairListBackBean(Parcel in) {
        this.code = in.readString();
        this.message = in.readString();
        // RepairBean.CREATOR must be passed because the typed list carries no class names; a null
        // list reads back null, and otherwise the result is a new ArrayList.
        this.data = in.createTypedArrayList(RepairBean.CREATOR);
    }

    public static final Parcelable.Creator<RepairListBackBean> CREATOR = new Parcelable.Creator<RepairListBackBean>() {
        @Override
        public RepairListBackBean createFromParcel(Parcel source) {
            return new RepairListBackBean(source);
        }

        @Override
        public RepairListBackBean[] newArray(int size) {
            return new RepairListBackBean[size];
        }
    };
}
