/*
 * Wraps a UserBean in a reply with code and message, and copies all three through a Parcel. The
 * two strings go first, then the UserBean as a nested parcelable preceded by its class name.
 */
package com.edu.community.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reply of detailTenantInfo: data is the logged-in tenant.
 */
public class UserInfoBackBean implements Parcelable {

    // "200" ok, "911" no data, "1500" token invalid, else error
    private String code;
    private String message;
    private UserBean data;

    public UserInfoBackBean() {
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

    public UserBean getData() {
        return data;
    }

    public void setData(UserBean data) {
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
        // Passes flags on to UserBean.writeToParcel. A null data is written as a null marker
        // instead.
        dest.writeParcelable(this.data, flags);
    }

    protected UserInfoBackBean(Parcel in) {
        this.code = in.readString();
        this.message = in.readString();
        // UserBean's class loader resolves the class name written above. A null marker comes back
        // as null data.
        this.data = in.readParcelable(UserBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<UserInfoBackBean> CREATOR = new Parcelable.Creator<UserInfoBackBean>() {
        @Override
        public UserInfoBackBean createFromParcel(Parcel source) {
            return new UserInfoBackBean(source);
        }

        @Override
        public UserInfoBackBean[] newArray(int size) {
            return new UserInfoBackBean[size];
        }
    };
}
