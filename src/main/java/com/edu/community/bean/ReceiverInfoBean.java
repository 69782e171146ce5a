/*
 * Holds four strings (avatar, name, tel and receive time) and makes them Parcelable; writeToParcel
 * and the Parcel constructor list them in the same order.
 */
package com.edu.community.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The repairer who took a repair order (RepairDetailBean.receiverInfo).
 */
public class ReceiverInfoBean implements Parcelable {

    private String avatar;
    private String name;
    private String tel;
    /**
     * Kept as the raw string from the data; nothing here parses it as a date.
     */
    private String receiveTime;

    public ReceiverInfoBean() {
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getReceiveTime() {
        return receiveTime;
    }

    public void setReceiveTime(String receiveTime) {
        this.receiveTime = receiveTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * All four fields are strings, so reordering only the writer or only the reader would not fail
     * but would swap values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.avatar);
        dest.writeString(this.name);
        dest.writeString(this.tel);
        dest.writeString(this.receiveTime);
    }

    /**
     * Reads avatar, name, tel and receiveTime, matching the writer.
     */
    protected ReceiverInfoBean(Parcel in) {
        this.avatar = in.readString();
        this.name = in.readString();
        this.tel = in.readString();
        this.receiveTime = in.readString();
    }

    /**
     * Looked up by name when the object is unparcelled, so the field must stay public static final
     * and named CREATOR.
     */
    public static final Parcelable.Creator<ReceiverInfoBean> CREATOR = new Parcelable.Creator<ReceiverInfoBean>() {
        @Override
        public ReceiverInfoBean createFromParcel(Parcel source) {
            return new ReceiverInfoBean(source);
        }

        @Override
        public ReceiverInfoBean[] newArray(int size) {
            return new ReceiverInfoBean[size];
        }
    };
}
