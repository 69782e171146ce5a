/*
 * Holds one comment: the author's avatar and name, the comment text, a star level and a list of
 * pictures, and can be passed around as a Parcelable. writeToParcel writes the four simple fields
 * and then the picture list, and the Parcel constructor reads them back in that order. Each
 * picture is a nested PicBean with its own CREATOR, which rebuilds the list elements.
 * GoodsCommentBackBean rebuilds its comment list through CommentBean.CREATOR, so this class is
 * parcelled as part of that reply as well.
 */
package com.edu.community.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One goods comment.
 */
public class CommentBean implements Parcelable {

    private String account_avatar;
    private String tenant_name;
    private String comment_content;
    // stars 1..5
    private int comment_level;
    /**
     * May be null when a comment has no pictures; the null is carried through the Parcel unchanged
     * and is not turned into an empty list.
     */
    private List<PicBean> picList;

    public CommentBean() {
    }

    public String getAccount_avatar() {
        return account_avatar;
    }

    public void setAccount_avatar(String account_avatar) {
        this.account_avatar = account_avatar;
    }

    public String getTenant_name() {
        return tenant_name;
    }

    public void setTenant_name(String tenant_name) {
        this.tenant_name = tenant_name;
    }

    public String getComment_content() {
        return comment_content;
    }

    public void setComment_content(String comment_content) {
        this.comment_content = comment_content;
    }

    public int getComment_level() {
        return comment_level;
    }

    public void setComment_level(int comment_level) {
        this.comment_level = comment_level;
    }

    public List<PicBean> getPicList() {
        return picList;
    }

    public void setPicList(List<PicBean> picList) {
        this.picList = picList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.account_avatar);
        dest.writeString(this.tenant_name);
        dest.writeString(this.comment_content);
        // An unset level stays 0, outside the 1..5 range, and is written as it is without any
        // check.
        dest.writeInt(this.comment_level);
        // Written last, so it must also be read last; each element is written by
        // PicBean.writeToParcel.
        dest.writeTypedList(this.picList);
    }

    /**
     * Called by CREATOR; mirrors writeToParcel field for field and rebuilds the pictures with
     * PicBean.CREATOR.
     */
    protected CommentBean(Parcel in) {
        this.account_avatar = in.readString();
        this.tenant_name = in.readString();
        this.comment_content = in.readString();
        this.comment_level = in.readInt();
        this.picList = in.createTypedArrayList(PicBean.CREATOR);
    }

    /**
     * Also used by GoodsCommentBackBean.ResultMapEntity to rebuild its list of comments.
     */
    public static final Parcelable.Creator<CommentBean> CREATOR = new Parcelable.Creator<CommentBean>() {
        @Override
        public CommentBean createFromParcel(Parcel source) {
            return new CommentBean(source);
        }

        @Override
        public CommentBean[] newArray(int size) {
            return new CommentBean[size];
        }
    };

    /**
     * Wraps a single picture path string so that the picture list can be parcelled as a typed
     * list.
     */
    public static class PicBean implements Parcelable {

        private String picPath;

        public PicBean() {
        }

        public String getPicPath() {
            return picPath;
        }

        public void setPicPath(String picPath) {
            this.picPath = picPath;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.picPath);
        }

        protected PicBean(Parcel in) {
            this.picPath = in.readString();
        }

        /**
         * Rebuilds each picture entry when the outer constructor calls createTypedArrayList.
         */
        public static final Parcelable.Creator<PicBean> CREATOR = new Parcelable.Creator<PicBean>() {
            @Override
            public PicBean createFromParcel(Parcel source) {
                return new PicBean(source);
            }

            @Override
            public PicBean[] newArray(int size) {
                return new PicBean[size];
            }
        };
    }
}
