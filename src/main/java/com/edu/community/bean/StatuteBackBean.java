/*
 * Holds a statute page reply: a code and one DataEntity with a title and HTML content. Unlike the
 * other replies in this package, it has no message field. Writing to and reading from a Parcel
 * follow the same order, code then data. The nested data carries its two strings in
 * title-then-content order.
 */
package com.edu.community.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reply of statute: data is a text page.
 */
public class StatuteBackBean implements Parcelable {

    // "200" ok, "911" no data, "1500" token invalid, else error
    private String code;
    private DataEntity data;

    public StatuteBackBean() {
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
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
        // data travels as a nested parcelable preceded by its class name, so a null data is
        // written as a marker and comes back null.
        dest.writeParcelable(this.data, flags);
    }

    protected StatuteBackBean(Parcel in) {
        this.code = in.readString();
        // Uses DataEntity's class loader so the class name written above can be resolved.
        this.data = in.readParcelable(DataEntity.class.getClassLoader());
    }

    public static final Parcelable.Creator<StatuteBackBean> CREATOR = new Parcelable.Creator<StatuteBackBean>() {
        @Override
        public StatuteBackBean createFromParcel(Parcel source) {
            return new StatuteBackBean(source);
        }

        @Override
        public StatuteBackBean[] newArray(int size) {
            return new StatuteBackBean[size];
        }
    };

    public static class DataEntity implements Parcelable {

        private String statuteTitle;
        // HTML
        private String statuteContent;

        public DataEntity() {
        }

        public String getStatuteTitle() {
            return statuteTitle;
        }

        public void setStatuteTitle(String statuteTitle) {
            this.statuteTitle = statuteTitle;
        }

        public String getStatuteContent() {
            return statuteContent;
        }

        public void setStatuteContent(String statuteContent) {
            this.statuteContent = statuteContent;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.statuteTitle);
            // Both fields are strings, so swapping the order here or in the constructor would
            // silently swap title and content instead of failing.
            dest.writeString(this.statuteContent);
        }

        protected DataEntity(Parcel in) {
            this.statuteTitle = in.readString();
            this.statuteContent = in.readString();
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
