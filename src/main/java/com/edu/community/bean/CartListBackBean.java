/*
 * Holds a status code, message and a list of GoodsBean cart rows, all Parcelable. The list travels
 * through writeTypedList and createTypedArrayList with GoodsBean.CREATOR, and a null list stays
 * null. Each GoodsBean carries id, name, cover, unit price, quantity and a select flag, and
 * parcels all six fields, so a row's checked state survives being passed in an Intent or Bundle.
 */
package com.edu.community.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Reply of getListCartGoods: data is the cart.
 */
public class CartListBackBean implements Parcelable {

    // "200" ok, "911" no data, "1500" token invalid, else error
    private String code;
    private String message;
    /**
     * Null when the reply carries no list, and parcelling keeps it null rather than empty.
     */
    private List<GoodsBean> data;

    public CartListBackBean() {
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

    public List<GoodsBean> getData() {
        return data;
    }

    public void setData(List<GoodsBean> data) {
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
        // Writes the size, then each row's fields without a class name; a null list is written as
        // size -1.
        dest.writeTypedList(this.data);
    }

    protected CartListBackBean(Parcel in) {
        this.code = in.readString();
        this.message = in.readString();
        // Rebuilds each row with GoodsBean.CREATOR and returns null for size -1, matching the
        // write above.
        this.data = in.createTypedArrayList(GoodsBean.CREATOR);
    }

    /**
     * Outer CREATOR, used when the whole cart reply is read from a Parcel.
     */
    public static final Parcelable.Creator<CartListBackBean> CREATOR = new Parcelable.Creator<CartListBackBean>() {
        @Override
        public CartListBackBean createFromParcel(Parcel source) {
            return new CartListBackBean(source);
        }

        @Override
        public CartListBackBean[] newArray(int size) {
            return new CartListBackBean[size];
        }
    };

    /**
     * One cart row.
     */
    public static class GoodsBean implements Parcelable {

        private int goodsId;
        private String goods_name;
        private String goods_cover;
        private double goods_price;
        private int goods_quantity;
        // client state only (checked in the cart screen); the server may omit it
        private boolean select;

        /**
         * A bean made here starts with select false, so a row is unchecked until setSelect(true)
         * is called.
         */
        public GoodsBean() {
        }

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGoods_cover() {
            return goods_cover;
        }

        public void setGoods_cover(String goods_cover) {
            this.goods_cover = goods_cover;
        }

        public double getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(double goods_price) {
            this.goods_price = goods_price;
        }

        public int getGoods_quantity() {
            return goods_quantity;
        }

        public void setGoods_quantity(int goods_quantity) {
            this.goods_quantity = goods_quantity;
        }

        public boolean isSelect() {
            return select;
        }

        /**
         * Changes only this object; nothing in this class reports the choice anywhere else.
         */
        public void setSelect(boolean select) {
            this.select = select;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.goodsId);
            dest.writeString(this.goods_name);
            dest.writeString(this.goods_cover);
            dest.writeDouble(this.goods_price);
            dest.writeInt(this.goods_quantity);
            // select is written as one byte, 1 or 0, after the five data fields.
            dest.writeByte(this.select ? (byte) 1 : (byte) 0);
        }

        /**
         * Reads int, string, string, double, int, then the byte, the exact order of writeToParcel;
         * a mismatch would shift the price and quantity bytes.
         */
        protected GoodsBean(Parcel in) {
            this.goodsId = in.readInt();
            this.goods_name = in.readString();
            this.goods_cover = in.readString();
            this.goods_price = in.readDouble();
            this.goods_quantity = in.readInt();
            // Any non-zero byte reads back as true.
            this.select = in.readByte() != 0;
        }

        /**
         * Used by createTypedArrayList above and by any Intent or Bundle that holds a single row.
         */
        public static final Parcelable.Creator<GoodsBean> CREATOR = new Parcelable.Creator<GoodsBean>() {
            @Override
            public GoodsBean createFromParcel(Parcel source) {
                return new GoodsBean(source);
            }

            @Override
            public GoodsBean[] newArray(int size) {
                return new GoodsBean[size];
            }
        };
    }
}
