/*
 * Holds a time string and a content string for one step and makes them Parcelable, writing and
 * reading actionTime before actionContent.
 */
package com.edu.community.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One step in the history of a repair (RepairDetailBean.repairActionList).
 */
public class RepairActionBean implements Parcelable {

    /**
     * Kept as a string; no parsing or sorting happens here.
     */
    private String actionTime;
    private String actionContent;

    public RepairActionBean() {
    }

    public String getActionTime() {
        return actionTime;
    }

    public void setActionTime(String actionTime) {
        this.actionTime = actionTime;
    }

    public String getActionContent() {
        return actionContent;
    }

    public void setActionContent(String actionContent) {
        this.actionContent = actionContent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.actionTime);
        dest.writeString(this.actionContent);
    }

    /**
     * Reads the two strings in the writer's order; swapping them would not fail but would exchange
     * the time and the text.
     */
    protected RepairActionBean(Parcel in) {
        this.actionTime = in.readString();
        this.actionContent = in.readString();
    }

    /**
     * Rebuilds a step from a Parcel; a parent list read with createTypedArrayList passes this
     * CREATOR in.
     */
    public static final Parcelable.Creator<RepairActionBean> CREATOR = new Parcelable.Creator<RepairActionBean>() {
        @Override
        public RepairActionBean createFromParcel(Parcel source) {
            return new RepairActionBean(source);
        }

        @Override
        public RepairActionBean[] newArray(int size) {
            return new RepairActionBean[size];
        }
    };
}
