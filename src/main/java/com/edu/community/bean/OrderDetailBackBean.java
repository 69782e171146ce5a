/*
 * Wraps a code string, a message string and a nested order-detail payload, and lets the whole tree
 * travel through an Android Parcel. OrderDetailBackBean writes its two strings and then hands
 * DataEntity to writeParcelable. DataEntity in turn writes a HeadEntity, six int flags, an
 * OrderAddressEntity, and typed lists of DetailListEntity and LogisticBean. Each protected Parcel
 * constructor, reached through its CREATOR, reads values back in exactly the order its
 * writeToParcel wrote them. A field added on one side must therefore be added at the same position
 * on the other.
 */
package com.edu.community.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * After the no-argument constructor all three fields are null. Nothing in this class checks or
 * parses code or message; they are carried as they were set.
 */
public class OrderDetailBackBean implements Parcelable {


    private String code;
    private String message;
    private DataEntity data;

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
    public void writeToParcel(Parcel dest, int flags) {
        // Two strings first, then the payload. The constructor reads code, message and data in
        // this same order.
        dest.writeString(this.code);
        dest.writeString(this.message);
        dest.writeParcelable(this.data, flags);
    }

    public OrderDetailBackBean() {
    }

    protected OrderDetailBackBean(Parcel in) {
        this.code = in.readString();
        this.message = in.readString();
        this.data = in.readParcelable(DataEntity.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order payload. Besides the six flags and the item list that OrderBean also has, it
     * carries a delivery address and a list of logistics records. Its HeadEntity is the one nested
     * here, not OrderBean's.
     */
    public static class DataEntity implements Parcelable {
        private int canSC;
        private int canZF;
        private int canQX;
        private int canPJ;
        private int canWL;
        private int canSH;
        private HeadEntity head;
        private OrderAddressEntity orderAddress;
        /**
         * getDetailList and getGoodsLogistics return the stored lists themselves, so edits made
         * through them alter this object. A null list stays null across a parcel round trip.
         */
        private List<DetailListEntity> detailList;
        private List<LogisticBean> goodsLogistics;

        public HeadEntity getHead() {
            return head;
        }

        public void setHead(HeadEntity head) {
            this.head = head;
        }

        public int getCanSC() {
            return canSC;
        }

        public void setCanSC(int canSC) {
            this.canSC = canSC;
        }

        public OrderAddressEntity getOrderAddress() {
            return orderAddress;
        }

        public void setOrderAddress(OrderAddressEntity orderAddress) {
            this.orderAddress = orderAddress;
        }

        public int getCanWL() {
            return canWL;
        }

        public void setCanWL(int canWL) {
            this.canWL = canWL;
        }

        public int getCanSH() {
            return canSH;
        }

        public void setCanSH(int canSH) {
            this.canSH = canSH;
        }

        public int getCanQX() {
            return canQX;
        }

        public void setCanQX(int canQX) {
            this.canQX = canQX;
        }

        public int getCanPJ() {
            return canPJ;
        }

        public void setCanPJ(int canPJ) {
            this.canPJ = canPJ;
        }

        public int getCanZF() {
            return canZF;
        }

        public void setCanZF(int canZF) {
            this.canZF = canZF;
        }

        /**
         * Returns the field directly, with no copy and no null replacement.
         */
        public List<DetailListEntity> getDetailList() {
            return detailList;
        }

        public void setDetailList(List<DetailListEntity> detailList) {
            this.detailList = detailList;
        }

        public List<LogisticBean> getGoodsLogistics() {
            return goodsLogistics;
        }

        public void setGoodsLogistics(List<LogisticBean> goodsLogistics) {
            this.goodsLogistics = goodsLogistics;
        }

        /**
         * This header has a double postage and three logistics strings that OrderBean.HeadEntity
         * lacks. A parcel written by one of the two header classes therefore cannot be read by the
         * other's CREATOR.
         */
        public static class HeadEntity implements Parcelable {
            private String logistics_no;
            private String logistics_company_code;
            private String logistics_company_name;

            public String getLogistics_no() {
                return logistics_no;
            }

            public void setLogistics_no(String logistics_no) {
                this.logistics_no = logistics_no;
            }

            public String getLogistics_company_code() {
                return logistics_company_code;
            }

            public void setLogistics_company_code(String logistics_company_code) {
                this.logistics_company_code = logistics_company_code;
            }

            public String getLogistics_company_name() {
                return logistics_company_name;
            }

            public void setLogistics_company_name(String logistics_company_name) {
                this.logistics_company_name = logistics_company_name;
            }

            /**
             * Declared after the logistics accessors. Where a field is declared has no effect on
             * parceling; only the sequence in writeToParcel and the constructor does.
             */
            private String stateDes;
            /**
             * A double, unlike the int postage in OrderBean.HeadEntity. It is written with
             * writeDouble and must be read with readDouble.
             */
            private double postage;
            private double amount;
            private int orderId;
            private String orderSn;
            private String orderPayTime;
            private int state;
            private String createTimeDes;

            public String getStateDes() {
                return stateDes;
            }

            public void setStateDes(String stateDes) {
                this.stateDes = stateDes;
            }

            public double getPostage() {
                return postage;
            }

            public void setPostage(double postage) {
                this.postage = postage;
            }

            public double getAmount() {
                return amount;
            }

            public void setAmount(double amount) {
                this.amount = amount;
            }

            public int getOrderId() {
                return orderId;
            }

            public void setOrderId(int orderId) {
                this.orderId = orderId;
            }

            public String getOrderSn() {
                return orderSn;
            }

            public void setOrderSn(String orderSn) {
                this.orderSn = orderSn;
            }

            public String getOrderPayTime() {
                return orderPayTime;
            }

            public void setOrderPayTime(String orderPayTime) {
                this.orderPayTime = orderPayTime;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public String getCreateTimeDes() {
                return createTimeDes;
            }

            public void setCreateTimeDes(String createTimeDes) {
                this.createTimeDes = createTimeDes;
            }

            public HeadEntity() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.stateDes);
                dest.writeDouble(this.postage);
                dest.writeDouble(this.amount);
                dest.writeInt(this.orderId);
                dest.writeString(this.orderSn);
                dest.writeString(this.orderPayTime);
                dest.writeString(this.logistics_no);
                dest.writeString(this.logistics_company_code);
                dest.writeString(this.logistics_company_name);
                dest.writeInt(this.state);
                dest.writeString(this.createTimeDes);
            }

            /**
             * Mirrors writeToParcel exactly. Moving the logistics reads after state would make
             * readInt consume string data and shift createTimeDes.
             */
            protected HeadEntity(Parcel in) {
                this.stateDes = in.readString();
                this.postage = in.readDouble();
                this.amount = in.readDouble();
                this.orderId = in.readInt();
                this.orderSn = in.readString();
                this.orderPayTime = in.readString();
                this.logistics_no = in.readString();
                this.logistics_company_code = in.readString();
                this.logistics_company_name = in.readString();
                this.state = in.readInt();
                this.createTimeDes = in.readString();
            }

            public static final Creator<HeadEntity> CREATOR = new Creator<HeadEntity>() {
                @Override
                public HeadEntity createFromParcel(Parcel source) {
                    return new HeadEntity(source);
                }

                @Override
                public HeadEntity[] newArray(int size) {
                    return new HeadEntity[size];
                }
            };
        }

        /**
         * Delivery address stored as six strings. writeString and readString carry each one
         * unchanged, nulls included.
         */
        public static class OrderAddressEntity implements Parcelable {
            private String delivery_address;
            private String delivery_city_code;
            private String delivery_name;
            private String delivery_province_code;
            private String delivery_tel;
            private String delivery_county_code;

            public String getDelivery_address() {
                return delivery_address;
            }

            public void setDelivery_address(String delivery_address) {
                this.delivery_address = delivery_address;
            }

            public String getDelivery_city_code() {
                return delivery_city_code;
            }

            public void setDelivery_city_code(String delivery_city_code) {
                this.delivery_city_code = delivery_city_code;
            }

            public String getDelivery_name() {
                return delivery_name;
            }

            public void setDelivery_name(String delivery_name) {
                this.delivery_name = delivery_name;
            }

            public String getDelivery_province_code() {
                return delivery_province_code;
            }

            public void setDelivery_province_code(String delivery_province_code) {
                this.delivery_province_code = delivery_province_code;
            }

            public String getDelivery_tel() {
                return delivery_tel;
            }

            public void setDelivery_tel(String delivery_tel) {
                this.delivery_tel = delivery_tel;
            }

            public String getDelivery_county_code() {
                return delivery_county_code;
            }

            public void setDelivery_county_code(String delivery_county_code) {
                this.delivery_county_code = delivery_county_code;
            }

            public OrderAddressEntity() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.delivery_address);
                dest.writeString(this.delivery_city_code);
                dest.writeString(this.delivery_name);
                dest.writeString(this.delivery_province_code);
                dest.writeString(this.delivery_tel);
                dest.writeString(this.delivery_county_code);
            }

            /**
             * Reads the six strings in the order they were written: address, city, name, province,
             * telephone, county.
             */
            protected OrderAddressEntity(Parcel in) {
                this.delivery_address = in.readString();
                this.delivery_city_code = in.readString();
                this.delivery_name = in.readString();
                this.delivery_province_code = in.readString();
                this.delivery_tel = in.readString();
                this.delivery_county_code = in.readString();
            }

            public static final Creator<OrderAddressEntity> CREATOR = new Creator<OrderAddressEntity>() {
                @Override
                public OrderAddressEntity createFromParcel(Parcel source) {
                    return new OrderAddressEntity(source);
                }

                @Override
                public OrderAddressEntity[] newArray(int size) {
                    return new OrderAddressEntity[size];
                }
            };
        }

        /**
         * Same fields, types and parcel order as OrderBean.DetailListEntity, kept as a separate
         * nested class.
         */
        public static class DetailListEntity implements Parcelable {
            private int orderGoodsId;
            private String goods_name;
            private String goods_size;
            private int quantity;
            private String goods_cover;
            private double price;
            private int order_id;
            private String order_sn;

            public int getOrderGoodsId() {
                return orderGoodsId;
            }

            public void setOrderGoodsId(int orderGoodsId) {
                this.orderGoodsId = orderGoodsId;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getGoods_size() {
                return goods_size;
            }

            public void setGoods_size(String goods_size) {
                this.goods_size = goods_size;
            }

            public int getQuantity() {
                return quantity;
            }

            public void setQuantity(int quantity) {
                this.quantity = quantity;
            }

            public String getGoods_cover() {
                return goods_cover;
            }

            public void setGoods_cover(String goods_cover) {
                this.goods_cover = goods_cover;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public int getOrder_id() {
                return order_id;
            }

            public void setOrder_id(int order_id) {
                this.order_id = order_id;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public void setOrder_sn(String order_sn) {
                this.order_sn = order_sn;
            }

            public DetailListEntity() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.orderGoodsId);
                dest.writeString(this.goods_name);
                dest.writeString(this.goods_size);
                dest.writeInt(this.quantity);
                dest.writeString(this.goods_cover);
                dest.writeDouble(this.price);
                dest.writeInt(this.order_id);
                dest.writeString(this.order_sn);
            }

            protected DetailListEntity(Parcel in) {
                this.orderGoodsId = in.readInt();
                this.goods_name = in.readString();
                this.goods_size = in.readString();
                this.quantity = in.readInt();
                this.goods_cover = in.readString();
                this.price = in.readDouble();
                this.order_id = in.readInt();
                this.order_sn = in.readString();
            }

            public static final Creator<DetailListEntity> CREATOR = new Creator<DetailListEntity>() {
                @Override
                public DetailListEntity createFromParcel(Parcel source) {
                    return new DetailListEntity(source);
                }

                @Override
                public DetailListEntity[] newArray(int size) {
                    return new DetailListEntity[size];
                }
            };
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(this.head, flags);
            dest.writeInt(this.canSC);
            dest.writeParcelable(this.orderAddress, flags);
            dest.writeInt(this.canWL);
            dest.writeInt(this.canSH);
            dest.writeInt(this.canQX);
            dest.writeInt(this.canPJ);
            dest.writeInt(this.canZF);
            // The two typed lists go last, items before logistics. Each is written as a size
            // followed by its elements, or -1 when the list is null.
            dest.writeTypedList(this.detailList);
            dest.writeTypedList(this.goodsLogistics);
        }

        public DataEntity() {
        }

        /**
         * Rebuilds the payload in the write order: header, canSC, address, the five remaining
         * flags, then the two lists.
         */
        protected DataEntity(Parcel in) {
            // HeadEntity here resolves to DataEntity.HeadEntity, the nested class with the
            // logistics fields, because the nested name hides any other.
            this.head = in.readParcelable(HeadEntity.class.getClassLoader());
            this.canSC = in.readInt();
            this.orderAddress = in.readParcelable(OrderAddressEntity.class.getClassLoader());
            this.canWL = in.readInt();
            this.canSH = in.readInt();
            this.canQX = in.readInt();
            this.canPJ = in.readInt();
            this.canZF = in.readInt();
            // Reads the size and then each element through the nested DetailListEntity's CREATOR.
            // A size of -1 yields null.
            this.detailList = in.createTypedArrayList(DetailListEntity.CREATOR);
            // Must come after detailList, because writeToParcel wrote goodsLogistics last. A null
            // list again comes back as null.
            this.goodsLogistics = in.createTypedArrayList(LogisticBean.CREATOR);
        }

        public static final Creator<OrderDetailBackBean.DataEntity> CREATOR = new Creator<OrderDetailBackBean.DataEntity>() {
            @Override
            public OrderDetailBackBean.DataEntity createFromParcel(Parcel source) {
                return new OrderDetailBackBean.DataEntity(source);
            }

            @Override
            public OrderDetailBackBean.DataEntity[] newArray(int size) {
                return new OrderDetailBackBean.DataEntity[size];
            }
        };

        /**
         * One logistics record of five strings. createTime is kept as text, with no date parsing.
         */
        public static class LogisticBean implements Parcelable {
            private String logistics_no;
            private String createTime;
            private String logistics_from_tel;
            private String logistics_from_name;
            private String logistics_company_name;

            public String getLogistics_no() {
                return logistics_no;
            }

            public void setLogistics_no(String logistics_no) {
                this.logistics_no = logistics_no;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getLogistics_from_tel() {
                return logistics_from_tel;
            }

            public void setLogistics_from_tel(String logistics_from_tel) {
                this.logistics_from_tel = logistics_from_tel;
            }

            public String getLogistics_from_name() {
                return logistics_from_name;
            }

            public void setLogistics_from_name(String logistics_from_name) {
                this.logistics_from_name = logistics_from_name;
            }

            public String getLogistics_company_name() {
                return logistics_company_name;
            }

            public void setLogistics_company_name(String logistics_company_name) {
                this.logistics_company_name = logistics_company_name;
            }

            public LogisticBean() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.logistics_no);
                dest.writeString(this.createTime);
                dest.writeString(this.logistics_from_tel);
                dest.writeString(this.logistics_from_name);
                dest.writeString(this.logistics_company_name);
            }

            /**
             * Reads the five strings in write order: number, time, sender telephone, sender name,
             * company name.
             */
            protected LogisticBean(Parcel in) {
                this.logistics_no = in.readString();
                this.createTime = in.readString();
                this.logistics_from_tel = in.readString();
                this.logistics_from_name = in.readString();
                this.logistics_company_name = in.readString();
            }

            public static final Creator<LogisticBean> CREATOR = new Creator<LogisticBean>() {
                @Override
                public LogisticBean createFromParcel(Parcel source) {
                    return new LogisticBean(source);
                }

                @Override
                public LogisticBean[] newArray(int size) {
                    return new LogisticBean[size];
                }
            };
        }
    }

    /**
     * Declared after the nested classes. Its position has no effect; readParcelable only needs a
     * public static field named CREATOR.
     */
    public static final Creator<OrderDetailBackBean> CREATOR = new Creator<OrderDetailBackBean>() {
        @Override
        public OrderDetailBackBean createFromParcel(Parcel source) {
            return new OrderDetailBackBean(source);
        }

        @Override
        public OrderDetailBackBean[] newArray(int size) {
            // Returns an array of the requested length holding nulls.
            return new OrderDetailBackBean[size];
        }
    };
}
