/*
 * Wraps a status code, message and a DataEntity holding one int count, all Parcelable. The outer
 * bean writes the entity with writeParcelable, which records its class name, and reads it back
 * with readParcelable. A null entity comes back as null, so callers must check getData() before
 * calling getCount().
 */
package com.edu.community.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reply of countCartGoods: data.count is the number of goods in the cart.
 */
public class CartCountBackBean implements Parcelable {

    // "200" ok, "911" no data, "1500" token invalid, else error
    private String code;
    private String message;
    private DataEntity data;

    public CartCountBackBean() {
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
        // Passing flags on gives the nested entity the same write context.
        dest.writeParcelable(this.data, flags);
    }

    protected CartCountBackBean(Parcel in) {
        this.code = in.readString();
        this.message = in.readString();
        // DataEntity's class loader resolves the class name that writeParcelable stored; this read
        // comes after the two strings, matching the write order.
        this.data = in.readParcelable(DataEntity.class.getClassLoader());
    }

    /**
     * Outer CREATOR, used whenever the whole reply is read from a Parcel.
     */
    public static final Parcelable.Creator<CartCountBackBean> CREATOR = new Parcelable.Creator<CartCountBackBean>() {
        @Override
        public CartCountBackBean createFromParcel(Parcel source) {
            return new CartCountBackBean(source);
        }

        @Override
        public CartCountBackBean[] newArray(int size) {
            return new CartCountBackBean[size];
        }
    };

    /**
     * Holds the count in its own object because the reply nests it under data; it is Parcelable so
     * the outer writeParcelable can write it.
     */
    public static class DataEntity implements Parcelable {

        /**
         * A primitive int, so a DataEntity built with the no-argument constructor reports 0 until
         * setCount is called.
         */
        private int count;

        public DataEntity() {
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The only field, written as one int and read back by the Parcel constructor below.
            dest.writeInt(this.count);
        }

        protected DataEntity(Parcel in) {
            this.count = in.readInt();
        }

        /**
         * readParcelable in the outer bean reaches this CREATOR through the recorded class name.
         */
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
