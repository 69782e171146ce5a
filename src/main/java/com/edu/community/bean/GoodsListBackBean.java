/*
 * Holds one page of goods as a server reply with a status code and a message, and is Parcelable.
 * writeToParcel writes code, message and then the goods list, and the Parcel constructor reads
 * them back in the same order. Each element is rebuilt through GoodsBean.CREATOR.
 */
package com.edu.community.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Reply of getListStoreGoods: data is one page of goods.
 */
public class GoodsListBackBean implements Parcelable {

    // "200" ok, "911" no data, "1500" token invalid, else error
    private String code;
    private String message;
    /**
     * May be null; a null list stays null through writeTypedList and createTypedArrayList rather
     * than becoming empty.
     */
    private List<GoodsBean> data;

    public GoodsListBackBean() {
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
        // The list is written last, after the two strings, and the constructor must read it last
        // too.
        dest.writeTypedList(this.data);
    }

    protected GoodsListBackBean(Parcel in) {
        this.code = in.readString();
        this.message = in.readString();
        // Each GoodsBean reads its own fields from the same Parcel through its CREATOR.
        this.data = in.createTypedArrayList(GoodsBean.CREATOR);
    }

    public static final Parcelable.Creator<GoodsListBackBean> CREATOR = new Parcelable.Creator<GoodsListBackBean>() {
        @Override
        public GoodsListBackBean createFromParcel(Parcel source) {
            return new GoodsListBackBean(source);
        }

        @Override
        public GoodsListBackBean[] newArray(int size) {
            return new GoodsListBackBean[size];
        }
    };
}
