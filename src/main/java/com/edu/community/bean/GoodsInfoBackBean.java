/*
 * Wraps the details of one product with a status code and a message, and makes the wrapper, the
 * product and each of its pictures Parcelable. Parceling nests three levels. The wrapper writes
 * its strings and then the product through writeParcelable. The product writes its own fields and
 * then its picture list through writeTypedList, and each picture writes a path and a type. Reading
 * follows the same nesting, with each level calling the Creator of the level below.
 */
package com.edu.community.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GoodsInfoBackBean implements Parcelable {

    private String code;
    private String message;
    /**
     * data may be null; writeParcelable then records a null and readParcelable returns null.
     */
    private GoodsInfoBean data;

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

    public GoodsInfoBean getData() {
        return data;
    }

    public void setData(GoodsInfoBean data) {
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
        // writeParcelable stores the class name ahead of the fields, so the reading side needs a
        // class loader that can load GoodsInfoBean.
        dest.writeParcelable(this.data, flags);
    }

    public GoodsInfoBackBean() {
    }

    protected GoodsInfoBackBean(Parcel in) {
        this.code = in.readString();
        this.message = in.readString();
        // Passing GoodsInfoBean's own class loader lets readParcelable resolve the class name
        // written above and reach that class's CREATOR.
        this.data = in.readParcelable(GoodsInfoBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<GoodsInfoBackBean> CREATOR = new Parcelable.Creator<GoodsInfoBackBean>() {
        @Override
        public GoodsInfoBackBean createFromParcel(Parcel source) {
            return new GoodsInfoBackBean(source);
        }

        @Override
        public GoodsInfoBackBean[] newArray(int size) {
            return new GoodsInfoBackBean[size];
        }
    };

    /**
     * Product detail. Besides the summary fields it adds an isCollect int and a picture list, and
     * both are carried through the parcel.
     */
    public static class GoodsInfoBean implements Parcelable {

        private int goodsSaleCount;
        private double goodsMarketPrice;
        /**
         * goodsFreight is an int here, so it holds whole amounts only. Its int write and read sit
         * between the two double amounts in the parcel.
         */
        private int goodsFreight;
        private double goodsPrice;
        private String goodsSize;
        /**
         * isCollect is kept as an int; this class gives its values no meaning.
         */
        private int isCollect;
        private String goodsCover;
        private int id;
        private String goodsBrief;
        private String goodsName;
        private String goodsDescription;
        /**
         * May be null or empty. writeTypedList and createTypedArrayList keep that difference by
         * writing -1 for null and 0 for an empty list.
         */
        private List<PicListEntity> picList;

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

        public int getGoodsFreight() {
            return goodsFreight;
        }

        public void setGoodsFreight(int goodsFreight) {
            this.goodsFreight = goodsFreight;
        }

        public double getGoodsPrice() {
            return goodsPrice;
        }

        public void setGoodsPrice(double goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public String getGoodsSize() {
            return goodsSize;
        }

        public void setGoodsSize(String goodsSize) {
            this.goodsSize = goodsSize;
        }

        public int getIsCollect() {
            return isCollect;
        }

        public void setIsCollect(int isCollect) {
            this.isCollect = isCollect;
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

        public List<PicListEntity> getPicList() {
            return picList;
        }

        public void setPicList(List<PicListEntity> picList) {
            this.picList = picList;
        }

        /**
         * One picture, made of a path string and an int type, parceled in that order.
         */
        public static class PicListEntity implements Parcelable {

            private String picPath;
            private int picType;

            public String getPicPath() {
                return picPath;
            }

            public void setPicPath(String picPath) {
                this.picPath = picPath;
            }

            public int getPicType() {
                return picType;
            }

            public void setPicType(int picType) {
                this.picType = picType;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.picPath);
                dest.writeInt(this.picType);
            }

            public PicListEntity() {
            }

            protected PicListEntity(Parcel in) {
                this.picPath = in.readString();
                this.picType = in.readInt();
            }

            public static final Parcelable.Creator<PicListEntity> CREATOR = new Parcelable.Creator<PicListEntity>() {
                @Override
                public PicListEntity createFromParcel(Parcel source) {
                    return new PicListEntity(source);
                }

                @Override
                public PicListEntity[] newArray(int size) {
                    return new PicListEntity[size];
                }
            };
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Order: int, double, int, double, string, int, string, int, three strings, then the
            // picture list. The constructor must read exactly this sequence.
            dest.writeInt(this.goodsSaleCount);
            dest.writeDouble(this.goodsMarketPrice);
            dest.writeInt(this.goodsFreight);
            dest.writeDouble(this.goodsPrice);
            dest.writeString(this.goodsSize);
            dest.writeInt(this.isCollect);
            dest.writeString(this.goodsCover);
            dest.writeInt(this.id);
            dest.writeString(this.goodsBrief);
            dest.writeString(this.goodsName);
            dest.writeString(this.goodsDescription);
            // writeTypedList writes the count and then each picture's fields through
            // PicListEntity.writeToParcel, without class names. For that reason the reader must
            // supply PicListEntity.CREATOR itself.
            dest.writeTypedList(this.picList);
        }

        public GoodsInfoBean() {
        }

        protected GoodsInfoBean(Parcel in) {
            this.goodsSaleCount = in.readInt();
            this.goodsMarketPrice = in.readDouble();
            this.goodsFreight = in.readInt();
            this.goodsPrice = in.readDouble();
            this.goodsSize = in.readString();
            this.isCollect = in.readInt();
            this.goodsCover = in.readString();
            this.id = in.readInt();
            this.goodsBrief = in.readString();
            this.goodsName = in.readString();
            this.goodsDescription = in.readString();
            // createTypedArrayList uses PicListEntity.CREATOR to rebuild each picture. It returns
            // a new ArrayList, or null when a null list was written.
            this.picList = in.createTypedArrayList(PicListEntity.CREATOR);
        }

        /**
         * Used by the outer class's readParcelable once it has resolved GoodsInfoBean by its
         * stored class name.
         */
        public static final Parcelable.Creator<GoodsInfoBean> CREATOR = new Parcelable.Creator<GoodsInfoBean>() {
            @Override
            public GoodsInfoBean createFromParcel(Parcel source) {
                return new GoodsInfoBean(source);
            }

            @Override
            public GoodsInfoBean[] newArray(int size) {
                return new GoodsInfoBean[size];
            }
        };
    }
}
