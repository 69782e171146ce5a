/*
 * Holds the name, description and drawable id of one shortcut, and is Parcelable so it can travel
 * in an Intent or Bundle. writeToParcel and the Parcel constructor move the three fields in the
 * same order, and CREATOR is how the platform rebuilds the object.
 */
package com.edu.community.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One shortcut of the home grid (built in code, never JSON).
 */
public class ActionBean implements Parcelable {

    private String name;
    private String desc;
    // drawable resource id (spelled so by the callers)
    private int resouce;

    public ActionBean() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getResouce() {
        return resouce;
    }

    public void setResouce(int resouce) {
        this.resouce = resouce;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order name, desc, resouce must match the Parcel constructor. A swap would make the
        // int read consume string bytes, and every later field would come back wrong.
        dest.writeString(this.name);
        dest.writeString(this.desc);
        dest.writeInt(this.resouce);
    }

    protected ActionBean(Parcel in) {
        this.name = in.readString();
        this.desc = in.readString();
        this.resouce = in.readInt();
    }

    /**
     * Parcel readers look this up by the exact field name CREATOR, so renaming it breaks
     * rebuilding the object.
     */
    public static final Parcelable.Creator<ActionBean> CREATOR = new Parcelable.Creator<ActionBean>() {
        @Override
        public ActionBean createFromParcel(Parcel source) {
            return new ActionBean(source);
        }

        @Override
        public ActionBean[] newArray(int size) {
            return new ActionBean[size];
        }
    };
}
