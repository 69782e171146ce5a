/*
 * Holds one message record with an int id, a title, a creation time, content and an int read flag,
 * and makes it Parcelable. writeToParcel and the Parcel constructor handle the five fields in the
 * same order, mixing writeInt and writeString, and the CREATOR rebuilds the object from a Parcel.
 */
package com.edu.community.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A notice or a personal message. Parcelable: passed to MessageActivity.
 */
public class MessageBean implements Parcelable {

    /**
     * An int, so a record whose id is never set holds 0.
     */
    private int messageReceiveId;
    private String title;
    private String createTime;
    // HTML
    private String content;
    // 1 = read
    private int receiveIsRead;

    public MessageBean() {
    }

    public int getMessageReceiveId() {
        return messageReceiveId;
    }

    public void setMessageReceiveId(int messageReceiveId) {
        this.messageReceiveId = messageReceiveId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getReceiveIsRead() {
        return receiveIsRead;
    }

    public void setReceiveIsRead(int receiveIsRead) {
        this.receiveIsRead = receiveIsRead;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.messageReceiveId);
        dest.writeString(this.title);
        dest.writeString(this.createTime);
        dest.writeString(this.content);
        // Both ints travel as raw values with no null form, unlike the strings between them.
        dest.writeInt(this.receiveIsRead);
    }

    /**
     * Reads the ints and strings in the writer's order; reading an int where a string was written
     * would misalign every later field.
     */
    protected MessageBean(Parcel in) {
        this.messageReceiveId = in.readInt();
        this.title = in.readString();
        this.createTime = in.readString();
        this.content = in.readString();
        this.receiveIsRead = in.readInt();
    }

    public static final Parcelable.Creator<MessageBean> CREATOR = new Parcelable.Creator<MessageBean>() {
        @Override
        public MessageBean createFromParcel(Parcel source) {
            return new MessageBean(source);
        }

        @Override
        public MessageBean[] newArray(int size) {
            return new MessageBean[size];
        }
    };
}
