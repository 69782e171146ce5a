/*
 * Carries one visitor record between Android components through a Parcel. The record holds
 * visitorName, three time strings, visitorCarNo, visitorTel, qrcodeMark, a remark and an int id.
 * The getters and setters only store and return values. writeToParcel and the protected Parcel
 * constructor, reached through CREATOR, define the layout both sides must share.
 */
package com.edu.community.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One visitor record, parcelable. The times are kept as plain Strings, so no parsing or
 * validation happens here.
 */
public class VisitorBean implements Parcelable {
    private String visitorName;
    private String visitorReachTime;
    private String visitorCarNo;
    private String visitorTel;
    private String qrcodeMark;
    private String reachStartTime;
    private String reachEndTime;
    //备注
    private String remark;
    /**
     * This is an int, so a bean made with the no-arg constructor and never given an id reports 0.
     */
    private int id;

    public VisitorBean() {
    }


    public String getVisitorName() {
        return visitorName;
    }

    public void setVisitorName(String visitorName) {
        this.visitorName = visitorName;
    }

    public String getVisitorReachTime() {
        return visitorReachTime;
    }

    public void setVisitorReachTime(String visitorReachTime) {
        this.visitorReachTime = visitorReachTime;
    }

    public String getVisitorCarNo() {
        return visitorCarNo;
    }

    public void setVisitorCarNo(String visitorCarNo) {
        this.visitorCarNo = visitorCarNo;
    }

    public String getVisitorTel() {
        return visitorTel;
    }

    public void setVisitorTel(String visitorTel) {
        this.visitorTel = visitorTel;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getQrcodeMark() {
        return qrcodeMark;
    }

    public void setQrcodeMark(String qrcodeMark) {
        this.qrcodeMark = qrcodeMark;
    }

    public String getReachStartTime() {
        return reachStartTime;
    }

    public void setReachStartTime(String reachStartTime) {
        this.reachStartTime = reachStartTime;
    }

    public String getReachEndTime() {
        return reachEndTime;
    }

    public void setReachEndTime(String reachEndTime) {
        this.reachEndTime = reachEndTime;
    }

    /**
     * Writes eight Strings and then the int id in a fixed order, and the Parcel constructor reads
     * the same sequence. A new field has to go at the same position in both methods, or every
     * later value shifts into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.visitorName);
        dest.writeString(this.visitorReachTime);
        dest.writeString(this.visitorCarNo);
        dest.writeString(this.visitorTel);
        dest.writeString(this.qrcodeMark);
        dest.writeString(this.reachStartTime);
        dest.writeString(this.reachEndTime);
        dest.writeString(this.remark);
        dest.writeInt(this.id);
    }

    /**
     * readString returns null wherever null was written, so unset String fields come back null
     * rather than empty.
     */
    protected VisitorBean(Parcel in) {
        this.visitorName = in.readString();
        this.visitorReachTime = in.readString();
        this.visitorCarNo = in.readString();
        this.visitorTel = in.readString();
        this.qrcodeMark = in.readString();
        this.reachStartTime = in.readString();
        this.reachEndTime = in.readString();
        this.remark = in.readString();
        this.id = in.readInt();
    }

    /**
     * The framework looks up this field by its name when a VisitorBean is read from a Parcel.
     * newArray sizes arrays of the type.
     */
    public static final Parcelable.Creator<VisitorBean> CREATOR = new Parcelable.Creator<VisitorBean>() {
        @Override
        public VisitorBean createFromParcel(Parcel source) {
            return new VisitorBean(source);
        }

        @Override
        public VisitorBean[] newArray(int size) {
            return new VisitorBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

}
