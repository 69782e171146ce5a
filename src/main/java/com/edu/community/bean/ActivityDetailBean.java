/*
 * Carries one activity's title, the dataDes text, the HTML body, whether the user has signed up,
 * and the contact given at sign-up. It has getters, setters and Parcelable support. All six fields
 * are flattened in declaration order and read back in that same order, so adding a field means
 * changing both writeToParcel and the Parcel constructor.
 */
package com.edu.community.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A sign-up activity (getActivityDetail).
 */
public class ActivityDetailBean implements Parcelable {

    private String activityTitle;
    private String dataDes;
    // HTML
    private String activityContent;
    // true once the tenant has signed up
    private boolean hasSign;
    // contact name given when signing up
    private String sginUpLinker;
    // contact phone given when signing up
    private String sginUpTel;

    /**
     * A public no-argument constructor, because the Parcel constructor is protected; code outside
     * the package builds beans this way or through CREATOR.
     */
    public ActivityDetailBean() {
    }

    public String getActivityTitle() {
        return activityTitle;
    }

    public void setActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
    }

    public String getDataDes() {
        return dataDes;
    }

    public void setDataDes(String dataDes) {
        this.dataDes = dataDes;
    }

    public String getActivityContent() {
        return activityContent;
    }

    public void setActivityContent(String activityContent) {
        this.activityContent = activityContent;
    }

    public boolean isHasSign() {
        return hasSign;
    }

    public void setHasSign(boolean hasSign) {
        this.hasSign = hasSign;
    }

    public String getSginUpLinker() {
        return sginUpLinker;
    }

    public void setSginUpLinker(String sginUpLinker) {
        this.sginUpLinker = sginUpLinker;
    }

    public String getSginUpTel() {
        return sginUpTel;
    }

    public void setSginUpTel(String sginUpTel) {
        this.sginUpTel = sginUpTel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.activityTitle);
        dest.writeString(this.dataDes);
        dest.writeString(this.activityContent);
        // hasSign travels as one byte: true is written as 1 and false as 0.
        dest.writeByte(this.hasSign ? (byte) 1 : (byte) 0);
        dest.writeString(this.sginUpLinker);
        dest.writeString(this.sginUpTel);
    }

    /**
     * Reads three strings, the sign byte, then two strings, which is exactly the sequence
     * writeToParcel writes.
     */
    protected ActivityDetailBean(Parcel in) {
        this.activityTitle = in.readString();
        this.dataDes = in.readString();
        this.activityContent = in.readString();
        // Any non-zero byte reads back as true, so 1 gives true and 0 gives false.
        this.hasSign = in.readByte() != 0;
        this.sginUpLinker = in.readString();
        this.sginUpTel = in.readString();
    }

    /**
     * Used by readParcelable in ActivityDetailBackBean and by any Intent or Bundle that holds this
     * bean.
     */
    public static final Parcelable.Creator<ActivityDetailBean> CREATOR = new Parcelable.Creator<ActivityDetailBean>() {
        @Override
        public ActivityDetailBean createFromParcel(Parcel source) {
            return new ActivityDetailBean(source);
        }

        @Override
        public ActivityDetailBean[] newArray(int size) {
            return new ActivityDetailBean[size];
        }
    };
}
