/*
 * Holds a status code, message and a list of AddressBean, all Parcelable. The list goes out
 * through writeTypedList and comes back through createTypedArrayList with AddressBean.CREATOR.
 * Elements are written without class names, so every element must be an AddressBean. A null list
 * is written as a marker and reads back as null. AddressBean flattens its eight fields in
 * declaration order.
 */
package com.edu.community.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Reply of getListDeliveryAddress: data is one page of delivery addresses.
 */
public class AddressListBackBean implements Parcelable {

    // "200" ok, "911" no data, "1500" token invalid, else error
    private String code;
    private String message;
    /**
     * Null when the reply carries no list, and parcelling keeps that null rather than turning it
     * into an empty list.
     */
    private List<AddressBean> data;

    public AddressListBackBean() {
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

    public List<AddressBean> getData() {
        return data;
    }

    public void setData(List<AddressBean> data) {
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
        // Writes the size, then each element's fields with no class name; a null list is written
        // as size -1.
        dest.writeTypedList(this.data);
    }

    protected AddressListBackBean(Parcel in) {
        this.code = in.readString();
        this.message = in.readString();
        // Reads that size and calls AddressBean.CREATOR once per element. A size of -1 returns
        // null, so null and empty stay distinct across the parcel.
        this.data = in.createTypedArrayList(AddressBean.CREATOR);
    }

    /**
     * Outer CREATOR, used when the whole reply is put into or read from a Parcel.
     */
    public static final Parcelable.Creator<AddressListBackBean> CREATOR = new Parcelable.Creator<AddressListBackBean>() {
        @Override
        public AddressListBackBean createFromParcel(Parcel source) {
            return new AddressListBackBean(source);
        }

        @Override
        public AddressListBackBean[] newArray(int size) {
            return new AddressListBackBean[size];
        }
    };

    /**
     * One delivery address. Parcelable: it is passed as an intent extra and in MessageEvent.SetAddress.
     */
    public static class AddressBean implements Parcelable {

        private int id;
        private String deliveryName;
        private String deliveryTel;
        // area codes, looked up in the LitePal area tables (areaId)
        private String provinceCode;
        private String cityCode;
        private String countyCode;
        // street / house number
        private String address;
        // 1 = default address
        private int isDefault;

        /**
         * Public no-argument constructor, because the Parcel constructor is protected; code
         * outside the package builds addresses this way.
         */
        public AddressBean() {
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getDeliveryName() {
            return deliveryName;
        }

        public void setDeliveryName(String deliveryName) {
            this.deliveryName = deliveryName;
        }

        public String getDeliveryTel() {
            return deliveryTel;
        }

        public void setDeliveryTel(String deliveryTel) {
            this.deliveryTel = deliveryTel;
        }

        public String getProvinceCode() {
            return provinceCode;
        }

        public void setProvinceCode(String provinceCode) {
            this.provinceCode = provinceCode;
        }

        public String getCityCode() {
            return cityCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public String getCountyCode() {
            return countyCode;
        }

        public void setCountyCode(String countyCode) {
            this.countyCode = countyCode;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        /**
         * An int rather than a boolean, so callers compare with 1; the bean itself never checks
         * that the value is 0 or 1.
         */
        public int getIsDefault() {
            return isDefault;
        }

        public void setIsDefault(int isDefault) {
            this.isDefault = isDefault;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Order is id, the five strings in declaration order, then isDefault. The Parcel
         * constructor must read the same sequence, or every later field gets a shifted value.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeString(this.deliveryName);
            dest.writeString(this.deliveryTel);
            dest.writeString(this.provinceCode);
            dest.writeString(this.cityCode);
            dest.writeString(this.countyCode);
            dest.writeString(this.address);
            dest.writeInt(this.isDefault);
        }

        /**
         * Example: reading isDefault before address would take the first bytes of the address
         * string as the int, and address would then read the wrong data.
         */
        protected AddressBean(Parcel in) {
            this.id = in.readInt();
            this.deliveryName = in.readString();
            this.deliveryTel = in.readString();
            this.provinceCode = in.readString();
            this.cityCode = in.readString();
            this.countyCode = in.readString();
            this.address = in.readString();
            this.isDefault = in.readInt();
        }

        /**
         * Used by createTypedArrayList above and by any Intent, Bundle or event that carries one
         * AddressBean.
         */
        public static final Parcelable.Creator<AddressBean> CREATOR = new Parcelable.Creator<AddressBean>() {
            @Override
            public AddressBean createFromParcel(Parcel source) {
                return new AddressBean(source);
            }

            @Override
            public AddressBean[] newArray(int size) {
                return new AddressBean[size];
            }
        };
    }
}
