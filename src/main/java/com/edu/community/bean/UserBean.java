/*
 * Holds the tenant's name, phone, address and avatar URL as four strings, and copies them through
 * a Parcel in one fixed order that the protected constructor repeats. It has no code or message;
 * it is the data part of UserInfoBackBean.
 */
package com.edu.community.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The logged-in tenant (detailTenantInfo).
 */
public class UserBean implements Parcelable {

    private String name;
    private String tel;
    private String address;
    // avatar URL
    private String accountAvatar;

    /**
     * Leaves all four strings null until set. Each null is written as a null marker and read back
     * as null.
     */
    public UserBean() {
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAccountAvatar() {
        return accountAvatar;
    }

    public void setAccountAvatar(String accountAvatar) {
        this.accountAvatar = accountAvatar;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is name, tel, address, accountAvatar. All four are strings, so reading them in
        // another order would mix up the fields rather than throw.
        dest.writeString(this.name);
        dest.writeString(this.tel);
        dest.writeString(this.address);
        dest.writeString(this.accountAvatar);
    }

    protected UserBean(Parcel in) {
        this.name = in.readString();
        this.tel = in.readString();
        this.address = in.readString();
        this.accountAvatar = in.readString();
    }

    public static final Parcelable.Creator<UserBean> CREATOR = new Parcelable.Creator<UserBean>() {
        @Override
        public UserBean createFromParcel(Parcel source) {
            return new UserBean(source);
        }

        @Override
        public UserBean[] newArray(int size) {
            return new UserBean[size];
        }
    };
}
