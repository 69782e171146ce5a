/*
 * Holds the reply for a goods comment query, nested three levels deep: the reply, a data object,
 * and a result map with the comment count, the good rate and a list of comments. Each level is a
 * Parcelable of its own. The outer two levels parcel their child with writeParcelable and read it
 * back through the child's class loader, and the innermost level writes its count, rate and
 * comment list in a fixed order. The comment list is rebuilt through CommentBean.CREATOR, so a
 * change in CommentBean's parcel layout changes this layout too.
 */
package com.edu.community.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Reply of getListStoreGoodsComment: data.resultMap holds the comment count, the good rate and one page of comments.
 */
public class GoodsCommentBackBean implements Parcelable {

    // "200" ok, "911" no data, "1500" token invalid, else error
    private String code;
    private String message;
    /**
     * Reaching the comments means going through data, then resultMap, then list; any of these may
     * be null when the reply leaves them out.
     */
    private DataEntity data;

    public GoodsCommentBackBean() {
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
        // writeParcelable writes the class name of data before its fields, and a null marker when
        // data is null.
        dest.writeParcelable(this.data, flags);
    }

    protected GoodsCommentBackBean(Parcel in) {
        this.code = in.readString();
        this.message = in.readString();
        // The DataEntity class loader resolves the nested class whose name writeToParcel recorded.
        this.data = in.readParcelable(DataEntity.class.getClassLoader());
    }

    public static final Parcelable.Creator<GoodsCommentBackBean> CREATOR = new Parcelable.Creator<GoodsCommentBackBean>() {
        @Override
        public GoodsCommentBackBean createFromParcel(Parcel source) {
            return new GoodsCommentBackBean(source);
        }

        @Override
        public GoodsCommentBackBean[] newArray(int size) {
            return new GoodsCommentBackBean[size];
        }
    };

    /**
     * Exists only to wrap resultMap, matching the nesting of the reply; it parcels that one child.
     */
    public static class DataEntity implements Parcelable {

        /**
         * May be null; readParcelable gives null back when writeParcelable wrote a null marker.
         */
        private ResultMapEntity resultMap;

        public DataEntity() {
        }

        public ResultMapEntity getResultMap() {
            return resultMap;
        }

        public void setResultMap(ResultMapEntity resultMap) {
            this.resultMap = resultMap;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Its only field, so this write and the read in the constructor must stay a matching
            // pair.
            dest.writeParcelable(this.resultMap, flags);
        }

        protected DataEntity(Parcel in) {
            this.resultMap = in.readParcelable(ResultMapEntity.class.getClassLoader());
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

        /**
         * Carries the summary and one page of comments together, so a single parcel keeps the
         * count and the list in step.
         */
        public static class ResultMapEntity implements Parcelable {

            // total number of comments of the goods
            private int count;
            // share of good comments in percent, shown followed by "%"
            private String goodRate;
            /**
             * One page of comments, rebuilt with CommentBean.CREATOR; it may be null, and the null
             * is kept through the Parcel.
             */
            private List<CommentBean> list;

            public ResultMapEntity() {
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public String getGoodRate() {
                return goodRate;
            }

            public void setGoodRate(String goodRate) {
                this.goodRate = goodRate;
            }

            public List<CommentBean> getList() {
                return list;
            }

            public void setList(List<CommentBean> list) {
                this.list = list;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Order is count, rate, list; the int must be read first or the string reads would
                // start at the wrong place.
                dest.writeInt(this.count);
                dest.writeString(this.goodRate);
                dest.writeTypedList(this.list);
            }

            protected ResultMapEntity(Parcel in) {
                this.count = in.readInt();
                this.goodRate = in.readString();
                // Depends on CommentBean.writeToParcel and its Parcel constructor staying in step,
                // since each comment is read here through CommentBean.CREATOR.
                this.list = in.createTypedArrayList(CommentBean.CREATOR);
            }

            /**
             * Used by DataEntity's readParcelable to rebuild the result map from the parcel.
             */
            public static final Parcelable.Creator<ResultMapEntity> CREATOR = new Parcelable.Creator<ResultMapEntity>() {
                @Override
                public ResultMapEntity createFromParcel(Parcel source) {
                    return new ResultMapEntity(source);
                }

                @Override
                public ResultMapEntity[] newArray(int size) {
                    return new ResultMapEntity[size];
                }
            };
        }
    }
}
