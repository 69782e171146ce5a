/*
 * Wraps a repair detail response: a string status code, a message and one RepairDetailBean, all
 * parcelable so the whole response can be flattened and rebuilt. The nested bean is written with
 * writeParcelable and read back using its own class loader, in the same order on both sides.
 */
package com.edu.community.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RepairDetailBackBean implements Parcelable {

    private String code;
    private String message;
    private RepairDetailBean data;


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

    public RepairDetailBean getData() {
        return data;
    }

    public void setData(RepairDetailBean data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeParcelable writes a null marker for a null data, so the Parcel constructor reads it
     * back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.message);
        dest.writeParcelable(this.data, flags);
    }

    public RepairDetailBackBean() {
    }

    protected RepairDetailBackBean(Parcel in) {
        this.code = in.readString();
        this.message = in.readString();
        this.data = in.readParcelable(RepairDetailBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<RepairDetailBackBean> CREATOR = new Parcelable.Creator<RepairDetailBackBean>() {
        @Override
        public RepairDetailBackBean createFromParcel(Parcel source) {
            return new RepairDetailBackBean(source);
        }

        @Override
        public RepairDetailBackBean[] newArray(int size) {
            return new RepairDetailBackBean[size];
        }
    };
}
