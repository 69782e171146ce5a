/*
 * Holds a product summary made of counts, three money amounts and several text fields, and parcels
 * it for passing between Android components. writeToParcel and the Parcel constructor walk the ten
 * fields in the same order, with ints and doubles mixed among strings. CREATOR ties the two
 * together for the framework.
 */
package com.edu.community.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Goods summary, parcelable. Here prices and freight are all doubles, while
 * GoodsInfoBackBean.GoodsInfoBean keeps goodsFreight as an int, so the two parcel layouts are not
 * interchangeable.
 */
public class GoodsBean implements Parcelable {

    private int goodsSaleCount;
    private double goodsMarketPrice;
    private double goodsPrice;
    private double goodsFreight;
    private String goodsSize;
    private String goodsCover;
    private int id;
    private String goodsBrief;
    private String goodsName;
    private String goodsDescription;

    public int getGoodsSaleCount() {
        return goodsSaleCount;
    }

    public void setGoodsSaleCount(int goodsSaleCount) {
        this.goodsSaleCount = goodsSaleCount;
    }

    public double getGoodsMarketPrice() {
        return goodsMarketPrice;
    }

    public void setGoodsMarketPrice(double goodsMarketPrice) {
        this.goodsMarketPrice = goodsMarketPrice;
    }

    public double getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(double goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public double getGoodsFreight() {
        return goodsFreight;
    }

    public void setGoodsFreight(double goodsFreight) {
        this.goodsFreight = goodsFreight;
    }

    public String getGoodsSize() {
        return goodsSize;
    }

    public void setGoodsSize(String goodsSize) {
        this.goodsSize = goodsSize;
    }

    public String getGoodsCover() {
        return goodsCover;
    }

    public void setGoodsCover(String goodsCover) {
        this.goodsCover = goodsCover;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGoodsBrief() {
        return goodsBrief;
    }

    public void setGoodsBrief(String goodsBrief) {
        this.goodsBrief = goodsBrief;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsDescription() {
        return goodsDescription;
    }

    public void setGoodsDescription(String goodsDescription) {
        this.goodsDescription = goodsDescription;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Leaves every field at its default (0, 0.0 or null). writeToParcel handles that: null strings
     * are written as null and read back as null.
     */
    public GoodsBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fixed write order: one int, three doubles, two strings, an int, then three strings. The
        // constructor below reads exactly this sequence.
        dest.writeInt(this.goodsSaleCount);
        dest.writeDouble(this.goodsMarketPrice);
        dest.writeDouble(this.goodsPrice);
        // Freight is written with writeDouble, so a value such as 12.5 survives the round trip
        // unchanged.
        dest.writeDouble(this.goodsFreight);
        dest.writeString(this.goodsSize);
        dest.writeString(this.goodsCover);
        dest.writeInt(this.id);
        dest.writeString(this.goodsBrief);
        dest.writeString(this.goodsName);
        dest.writeString(this.goodsDescription);
    }

    /**
     * Protected and reached through CREATOR. Reading the wrong type here, such as readInt for
     * goodsFreight, would shift every field read after it.
     */
    protected GoodsBean(Parcel in) {
        this.goodsSaleCount = in.readInt();
        this.goodsMarketPrice = in.readDouble();
        this.goodsPrice = in.readDouble();
        this.goodsFreight = in.readDouble();
        this.goodsSize = in.readString();
        this.goodsCover = in.readString();
        this.id = in.readInt();
        this.goodsBrief = in.readString();
        this.goodsName = in.readString();
        this.goodsDescription = in.readString();
    }

    /**
     * Android finds this field by its exact name when unparceling by class, so the name and its
     * public static final modifiers must stay.
     */
    public static final Creator<GoodsBean> CREATOR = new Creator<GoodsBean>() {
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
