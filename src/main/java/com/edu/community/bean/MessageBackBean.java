/*
 * Wraps a MessageBean with a status code and a message, and parcels the three in order: two
 * strings, then the nested object through writeParcelable.
 */
package com.edu.community.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MessageBackBean implements Parcelable{

    private String code;
    private String message;
    private MessageBean data;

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

    public MessageBean getData() {
        return data;
    }

    public void setData(MessageBean data) {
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
        // data may be null. writeParcelable stores the class name with the fields, so the reader
        // must load MessageBean through the class loader passed below.
        dest.writeParcelable(this.data, flags);
    }

    public MessageBackBean() {
    }

    protected MessageBackBean(Parcel in) {
        this.code = in.readString();
        this.message = in.readString();
        // readParcelable returns null when a null data was written; otherwise it finds
        // MessageBean's CREATOR by the stored class name.
        this.data = in.readParcelable(MessageBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<MessageBackBean> CREATOR = new Parcelable.Creator<MessageBackBean>() {
        @Override
        public MessageBackBean createFromParcel(Parcel source) {
            return new MessageBackBean(source);
        }

        @Override
        public MessageBackBean[] newArray(int size) {
            return new MessageBackBean[size];
        }
    };
}
