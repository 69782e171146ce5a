/*
 * Holds one grid cell as a type string and a path string, and passes it through a Parcel with type
 * written and read before url.
 */
package com.edu.community.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One cell of a photo grid (built in code, never JSON).
 */
public class PhotoBean implements Parcelable {

    // "ADDNEW" = the add-picture placeholder, "LOCAL" = a picked file
    private String type;
    // local file path
    private String url;

    /**
     * Cells are built empty and filled with the setters.
     */
    public PhotoBean() {
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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
        dest.writeString(this.type);
        dest.writeString(this.url);
    }

    /**
     * Reads type then url; a cell written with a null url reads back with a null url.
     */
    protected PhotoBean(Parcel in) {
        this.type = in.readString();
        this.url = in.readString();
    }

    /**
     * This CREATOR is found by name when a PhotoBean is unparcelled or an array of them is made.
     */
    public static final Parcelable.Creator<PhotoBean> CREATOR = new Parcelable.Creator<PhotoBean>() {
        @Override
        public PhotoBean createFromParcel(Parcel source) {
            return new PhotoBean(source);
        }

        @Override
        public PhotoBean[] newArray(int size) {
            return new PhotoBean[size];
        }
    };
}
