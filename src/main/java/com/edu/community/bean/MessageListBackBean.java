/*
 * Wraps a list of MessageBean items with a status code and message, and makes the whole page
 * Parcelable. The list goes out through writeTypedList and comes back through createTypedArrayList
 * with MessageBean.CREATOR, so each element uses MessageBean's own field order.
 */
package com.edu.community.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Reply of getMessageList: data is one page of personal messages.
 */
public class MessageListBackBean implements Parcelable {

    // "200" ok, "911" no data, "1500" token invalid, else error
    private String code;
    private String message;
    private List<MessageBean> data;

    public MessageListBackBean() {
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

    public List<MessageBean> getData() {
        return data;
    }

    public void setData(List<MessageBean> data) {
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
        // A null list is written with a negative size and read back as null, not as an empty list.
        dest.writeTypedList(this.data);
    }

    protected MessageListBackBean(Parcel in) {
        this.code = in.readString();
        this.message = in.readString();
        // Builds a new ArrayList with MessageBean.CREATOR, since writeTypedList stores no class
        // names.
        this.data = in.createTypedArrayList(MessageBean.CREATOR);
    }

    public static final Parcelable.Creator<MessageListBackBean> CREATOR = new Parcelable.Creator<MessageListBackBean>() {
        @Override
        public MessageListBackBean createFromParcel(Parcel source) {
            return new MessageListBackBean(source);
        }

        @Override
        public MessageListBackBean[] newArray(int size) {
            return new MessageListBackBean[size];
        }
    };
}
