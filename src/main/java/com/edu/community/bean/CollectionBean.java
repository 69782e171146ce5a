/*
 * Holds a server reply made of a status code, a message and a list of favourite goods entries, and
 * can move between Android components as a Parcelable. writeToParcel writes code, message and then
 * the list, and the Parcel constructor reads them back in that same order. Each list element is a
 * DataEntity that parcels its own five fields and is rebuilt through DataEntity.CREATOR. Any field
 * added to either class must be added to both its writeToParcel and its Parcel constructor, at the
 * same position.
 */
package com.edu.community.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Reply of getListTenantCollection: data is one page of favourites.
 */
public class CollectionBean implements Parcelable {

    // "200" ok, "911" no data, "1500" token invalid, else error
    private String code;
    private String message;
    /**
     * May be null when the reply has no data; writeTypedList then writes a null marker and
     * createTypedArrayList gives null back, not an empty list.
     */
    private List<DataEntity> data;

    public CollectionBean() {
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

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel carries no field names, so this order must match the constructor; swapping the
        // two string reads would silently put the message into code.
        dest.writeString(this.code);
        dest.writeString(this.message);
        dest.writeTypedList(this.data);
    }

    /**
     * Called by CREATOR; reads in exactly the order writeToParcel wrote and rebuilds each list
     * element with DataEntity.CREATOR.
     */
    protected CollectionBean(Parcel in) {
        this.code = in.readString();
        this.message = in.readString();
        this.data = in.createTypedArrayList(DataEntity.CREATOR);
    }

    /**
     * Lets Android rebuild a CollectionBean from a Parcel, for example from an Intent or Bundle
     * extra; newArray only allocates an empty typed array of the given size.
     */
    public static final Parcelable.Creator<CollectionBean> CREATOR = new Parcelable.Creator<CollectionBean>() {
        @Override
        public CollectionBean createFromParcel(Parcel source) {
            return new CollectionBean(source);
        }

        @Override
        public CollectionBean[] newArray(int size) {
            return new CollectionBean[size];
        }
    };

    /**
     * One favourite goods item.
     */
    public static class DataEntity implements Parcelable {

        // favourite id (the server uses the goods id, so changeTenantCollection(id) removes it)
        private int id;
        private int goods_id;
        private String goods_cover;
        private String goods_name;
        /**
         * Carried through the Parcel with writeDouble and readDouble, so the value comes back
         * unchanged, with no rounding.
         */
        private double goods_price;

        public DataEntity() {
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_cover() {
            return goods_cover;
        }

        public void setGoods_cover(String goods_cover) {
            this.goods_cover = goods_cover;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public double getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(double goods_price) {
            this.goods_price = goods_price;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // id, goods_id and goods_price are primitives, so an unset value is written as 0 or
            // 0.0, never null; the two strings may be null.
            dest.writeInt(this.id);
            dest.writeInt(this.goods_id);
            dest.writeString(this.goods_cover);
            dest.writeString(this.goods_name);
            dest.writeDouble(this.goods_price);
        }

        /**
         * Reads id, goods_id, cover, name and price in the same order they were written; a
         * mismatch would shift every later value.
         */
        protected DataEntity(Parcel in) {
            this.id = in.readInt();
            this.goods_id = in.readInt();
            this.goods_cover = in.readString();
            this.goods_name = in.readString();
            this.goods_price = in.readDouble();
        }

        /**
         * Used by the outer class's createTypedArrayList to build each favourite entry.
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
