/*
 * Holds one family member as four strings: avatar, name, identity card and relationship
 * description. It implements Parcelable by writing the four strings in a fixed order and reading
 * them back in that same order. Both FamilyBackBean's list and any single member passed between
 * components go through the CREATOR here.
 */
package com.edu.community.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One family member of the tenant.
 */
public class FamilyBean implements Parcelable {

    private String avatar;
    private String name;
    /**
     * Kept as a String, not a number, so any leading zeros and any letters are kept as they are.
     */
    private String identity_card;
    // relationship, e.g. "配偶"
    private String relationDes;

    public FamilyBean() {
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdentity_card() {
        return identity_card;
    }

    public void setIdentity_card(String identity_card) {
        this.identity_card = identity_card;
    }

    public String getRelationDes() {
        return relationDes;
    }

    public void setRelationDes(String relationDes) {
        this.relationDes = relationDes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // All four fields are strings, so a swapped read would go unnoticed at runtime and just
        // exchange two values.
        dest.writeString(this.avatar);
        dest.writeString(this.name);
        dest.writeString(this.identity_card);
        dest.writeString(this.relationDes);
    }

    /**
     * Reads avatar, name, identity card and relation in the order writeToParcel wrote them.
     */
    protected FamilyBean(Parcel in) {
        this.avatar = in.readString();
        this.name = in.readString();
        this.identity_card = in.readString();
        this.relationDes = in.readString();
    }

    /**
     * Used by FamilyBackBean to rebuild each member of its list.
     */
    public static final Parcelable.Creator<FamilyBean> CREATOR = new Parcelable.Creator<FamilyBean>() {
        @Override
        public FamilyBean createFromParcel(Parcel source) {
            return new FamilyBean(source);
        }

        @Override
        public FamilyBean[] newArray(int size) {
            return new FamilyBean[size];
        }
    };
}
