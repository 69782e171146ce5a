/*
 * Holds the reply to an order-creation request: a status code, a message and a nested object
 * carrying the new order id. It is a Parcelable, so it can be handed to another component after
 * the request. writeToParcel writes code and message as strings and then the nested object with
 * writeParcelable. The Parcel constructor reads them back in that order, using the nested class's
 * class loader to resolve it.
 */
package com.edu.community.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reply of createOrder / createOrderFormCart: data.orderId is the new order id (a String holding an int).
 */
public class CreateOrderBackBean implements Parcelable {

    // "200" ok, "911" no data, "1500" token invalid, else error
    private String code;
    private String message;
    /**
     * Single object rather than a list, so it is parcelled with writeParcelable instead of
     * writeTypedList.
     */
    private DataEntity data;

    public CreateOrderBackBean() {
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
        // writeParcelable records the class name before the fields and writes a null marker if
        // data is null; readParcelable turns that marker back into null.
        dest.writeParcelable(this.data, flags);
    }

    protected CreateOrderBackBean(Parcel in) {
        this.code = in.readString();
        this.message = in.readString();
        // The class loader of DataEntity lets readParcelable find the nested class by the name
        // written in writeToParcel.
        this.data = in.readParcelable(DataEntity.class.getClassLoader());
    }

    public static final Parcelable.Creator<CreateOrderBackBean> CREATOR = new Parcelable.Creator<CreateOrderBackBean>() {
        @Override
        public CreateOrderBackBean createFromParcel(Parcel source) {
            return new CreateOrderBackBean(source);
        }

        @Override
        public CreateOrderBackBean[] newArray(int size) {
            return new CreateOrderBackBean[size];
        }
    };

    /**
     * Carries only the order id; it parcels that one string in both directions.
     */
    public static class DataEntity implements Parcelable {

        /**
         * Stored and parcelled as a String, so any numeric use means parsing it at the call site.
         */
        private String orderId;

        public DataEntity() {
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.orderId);
        }

        protected DataEntity(Parcel in) {
            this.orderId = in.readString();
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
