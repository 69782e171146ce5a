/*
 * Holds the goods-category reply: code, message and a list of DataEntity, each a category name
 * with its numeric id. Both classes write their fields to a Parcel and read them back in the same
 * order in their protected constructors. The outer list hands each element to DataEntity.CREATOR.
 */
package com.edu.community.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Reply of getListStoreCategory: data is the list of goods categories.
 */
public class ShopTabBackBean implements Parcelable {

    // "200" ok, "911" no data, "1500" token invalid, else error
    private String code;
    private String message;
    /**
     * A null list stays null through a Parcel round trip and an empty list stays empty, so a
     * reader can meet either case.
     */
    private List<DataEntity> data;

    public ShopTabBackBean() {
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
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.message);
        // writeTypedList writes the element count, or a null marker, and then each category
        // through its own writeToParcel.
        dest.writeTypedList(this.data);
    }

    protected ShopTabBackBean(Parcel in) {
        this.code = in.readString();
        this.message = in.readString();
        // Reads the categories back with DataEntity.CREATOR into a new ArrayList, in the order
        // they were written.
        this.data = in.createTypedArrayList(DataEntity.CREATOR);
    }

    public static final Parcelable.Creator<ShopTabBackBean> CREATOR = new Parcelable.Creator<ShopTabBackBean>() {
        @Override
        public ShopTabBackBean createFromParcel(Parcel source) {
            return new ShopTabBackBean(source);
        }

        @Override
        public ShopTabBackBean[] newArray(int size) {
            return new ShopTabBackBean[size];
        }
    };

    /**
     * One category. Its parceled form is the name string followed by the id as an int.
     */
    public static class DataEntity implements Parcelable {

        private String categoryName;
        // category id passed to getListStoreGoods as categoryId
        private int categoryPid;

        public DataEntity() {
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public int getCategoryPid() {
            return categoryPid;
        }

        public void setCategoryPid(int categoryPid) {
            this.categoryPid = categoryPid;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.categoryName);
            // The id is a primitive int, so an unset id is 0 rather than null and is written as 0.
            // The string comes first, then the int, matching the constructor.
            dest.writeInt(this.categoryPid);
        }

        protected DataEntity(Parcel in) {
            this.categoryName = in.readString();
            this.categoryPid = in.readInt();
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
