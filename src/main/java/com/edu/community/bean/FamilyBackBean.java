/*
 * Holds one page of family members as a server reply with a status code and a message, and is
 * Parcelable. writeToParcel writes code, message and then the member list, and the Parcel
 * constructor reads them back in that order. Each member is rebuilt through FamilyBean.CREATOR.
 */
package com.edu.community.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Reply of getListFamily: data is one page of family members.
 */
public class FamilyBackBean implements Parcelable {

    // "200" ok, "911" no data, "1500" token invalid, else error
    private String code;
    private String message;
    /**
     * May be null; writeTypedList and createTypedArrayList carry a null list through the Parcel as
     * null.
     */
    private List<FamilyBean> data;

    public FamilyBackBean() {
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

    public List<FamilyBean> getData() {
        return data;
    }

    public void setData(List<FamilyBean> data) {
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
        // The list is written last, so it must also stay last in the constructor's reads.
        dest.writeTypedList(this.data);
    }

    protected FamilyBackBean(Parcel in) {
        this.code = in.readString();
        this.message = in.readString();
        // FamilyBean.CREATOR builds each member from the shared Parcel, reading its four strings
        // in turn.
        this.data = in.createTypedArrayList(FamilyBean.CREATOR);
    }

    public static final Parcelable.Creator<FamilyBackBean> CREATOR = new Parcelable.Creator<FamilyBackBean>() {
        @Override
        public FamilyBackBean createFromParcel(Parcel source) {
            return new FamilyBackBean(source);
        }

        @Override
        public FamilyBackBean[] newArray(int size) {
            return new FamilyBackBean[size];
        }
    };
}
