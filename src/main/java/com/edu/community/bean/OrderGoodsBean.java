/*
 * Carries one ordered goods line (id, quantity, name, cover, unit price) and flattens it to an
 * Android Parcel so it can be passed between components. The protected Parcel constructor reads
 * the fields back in exactly the order writeToParcel writes them, and CREATOR is what Android uses
 * to rebuild instances.
 */
package com.edu.community.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderGoodsBean implements Parcelable {
    private int goodsId;
    private int quantity;
    private String GoodsName;

    public String getGoodsName() {
        return GoodsName;
    }

    public void setGoodsName(String goodsName) {
        GoodsName = goodsName;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public double getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(double goods_price) {
        this.goods_price = goods_price;
    }

    private String cover;
    private double goods_price;

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public OrderGoodsBean() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes two ints, two strings and a double. The Parcel constructor must read the same five
     * values in this same sequence, or every later field is read from the wrong position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.goodsId);
        dest.writeInt(this.quantity);
        dest.writeString(this.GoodsName);
        dest.writeString(this.cover);
        dest.writeDouble(this.goods_price);
    }

    protected OrderGoodsBean(Parcel in) {
        this.goodsId = in.readInt();
        this.quantity = in.readInt();
        this.GoodsName = in.readString();
        this.cover = in.readString();
        this.goods_price = in.readDouble();
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild the class from a Parcel.
     * newArray only allocates an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<OrderGoodsBean> CREATOR = new Parcelable.Creator<OrderGoodsBean>() {
        @Override
        public OrderGoodsBean createFromParcel(Parcel source) {
            return new OrderGoodsBean(source);
        }

        @Override
        public OrderGoodsBean[] newArray(int size) {
            return new OrderGoodsBean[size];
        }
    };
}
