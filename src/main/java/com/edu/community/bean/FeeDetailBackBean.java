/*
 * Holds the reply for a single bill: a status code, a message and one FeeDetailBean, and can be
 * parcelled. writeToParcel writes the two strings and then the bill with writeParcelable, which
 * also records its class name. The Parcel constructor reads them back in the same order, using
 * FeeDetailBean's class loader to resolve the bill.
 */
package com.edu.community.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reply of getFeeDetail / getOtherFeeDetail: data is one bill.
 */
public class FeeDetailBackBean implements Parcelable {

    // "200" ok, "911" no data, "1500" token invalid, else error
    private String code;
    private String message;
    /**
     * One object, not a list; it may be null, and a null is carried through the Parcel as null.
     */
    private FeeDetailBean data;

    public FeeDetailBackBean() {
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

    public FeeDetailBean getData() {
        return data;
    }

    public void setData(FeeDetailBean data) {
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
        // writeParcelable prefixes the bill with its class name, which the readParcelable call
        // below uses to rebuild it.
        dest.writeParcelable(this.data, flags);
    }

    protected FeeDetailBackBean(Parcel in) {
        this.code = in.readString();
        this.message = in.readString();
        // Without this class loader readParcelable may fail to find FeeDetailBean by its written
        // name.
        this.data = in.readParcelable(FeeDetailBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<FeeDetailBackBean> CREATOR = new Parcelable.Creator<FeeDetailBackBean>() {
        @Override
        public FeeDetailBackBean createFromParcel(Parcel source) {
            return new FeeDetailBackBean(source);
        }

        @Override
        public FeeDetailBackBean[] newArray(int size) {
            return new FeeDetailBackBean[size];
        }
    };
}
