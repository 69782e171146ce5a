/*
 * Holds a login reply with a status code, a message and a nested DataEntity of token, name, tel
 * and address. Both levels can pass between Android components as Parcels. writeToParcel puts the
 * two strings first and then the nested entity, and the Parcel constructor reads them back in
 * exactly that order. The CREATOR objects rebuild each level from a Parcel. The outer
 * writeParcelable call hands the nested entity to its own writeToParcel, so a change to either
 * field list must be mirrored in both the writer and the reader of that level.
 */
package com.edu.community.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reply of login: data holds the token to send with every later request and the tenant's profile.
 */
public class LoginBackBean implements Parcelable {

    // "200" ok, "911" no data, "1500" token invalid, else error
    private String code;
    private String message;
    private DataEntity data;

    public LoginBackBean() {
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

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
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
        // writeParcelable records the nested class along with its fields; a null data is written
        // as a null marker and comes back null.
        dest.writeParcelable(this.data, flags);
    }

    protected LoginBackBean(Parcel in) {
        this.code = in.readString();
        this.message = in.readString();
        // The class loader of DataEntity lets readParcelable find the nested class and its CREATOR
        // when the Parcel is read back.
        this.data = in.readParcelable(DataEntity.class.getClassLoader());
    }

    public static final Parcelable.Creator<LoginBackBean> CREATOR = new Parcelable.Creator<LoginBackBean>() {
        @Override
        public LoginBackBean createFromParcel(Parcel source) {
            return new LoginBackBean(source);
        }

        @Override
        public LoginBackBean[] newArray(int size) {
            return new LoginBackBean[size];
        }
    };

    public static class DataEntity implements Parcelable {

        private String token;
        private String name;
        private String tel;
        private String address;

        public DataEntity() {
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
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

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.token);
            dest.writeString(this.name);
            dest.writeString(this.tel);
            dest.writeString(this.address);
        }

        /**
         * Reads the four strings in the order writeToParcel wrote them; since all four are
         * strings, swapping two lines would not fail but would silently swap the values.
         */
        protected DataEntity(Parcel in) {
            this.token = in.readString();
            this.name = in.readString();
            this.tel = in.readString();
            this.address = in.readString();
        }

        public static final Parcelable.Creator<DataEntity> CREATOR = new Parcelable.Creator<DataEntity>() {
            @Override
            public DataEntity createFromParcel(Parcel source) {
                return new DataEntity(source);
            }

            @Override
            public DataEntity[] newArray(int size) {
                return new DataEntity[size];
            }
        };
    }
}
