/*
 * Holds the reply to a file upload: a status code, a message and a nested object carrying the
 * resulting URL string. It is Parcelable: writeToParcel writes the two strings and then the nested
 * object with writeParcelable. The Parcel constructor reads them back in that order, resolving the
 * nested class through its class loader. The URL string is passed on as the server sent it;
 * nothing here splits it.
 */
package com.edu.community.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reply of uploadMultipleFile: data.url is the uploaded picture URL (several files: URLs joined by ",").
 */
public class ImageListBackBean implements Parcelable {

    // "200" ok, "911" no data, "1500" token invalid, else error
    private String code;
    private String message;
    /**
     * A single object holding the URL string; it may be null, and a null is carried through the
     * Parcel as null.
     */
    private DataEntity data;

    public ImageListBackBean() {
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
        // writeParcelable records the nested class name first, which readParcelable uses to
        // rebuild it.
        dest.writeParcelable(this.data, flags);
    }

    protected ImageListBackBean(Parcel in) {
        this.code = in.readString();
        this.message = in.readString();
        // The DataEntity class loader lets readParcelable resolve the nested class by its written
        // name.
        this.data = in.readParcelable(DataEntity.class.getClassLoader());
    }

    public static final Parcelable.Creator<ImageListBackBean> CREATOR = new Parcelable.Creator<ImageListBackBean>() {
        @Override
        public ImageListBackBean createFromParcel(Parcel source) {
            return new ImageListBackBean(source);
        }

        @Override
        public ImageListBackBean[] newArray(int size) {
            return new ImageListBackBean[size];
        }
    };

    /**
     * Wraps only the url string and parcels that single field in both directions.
     */
    public static class DataEntity implements Parcelable {

        /**
         * Kept as one String even when it holds several URLs, so a caller needing separate URLs
         * has to split it itself.
         */
        private String url;

        public DataEntity() {
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.url);
        }

        protected DataEntity(Parcel in) {
            this.url = in.readString();
        }

        /**
         * Called by the outer class's readParcelable to rebuild this object.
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
