/*
 * Holds one order as a header, a list of line items and six integer flags, and moves it between
 * Android components through a Parcel. OrderBean.writeToParcel writes the header through
 * HeadEntity's own writeToParcel, then the six flags, then each item through DetailListEntity. The
 * protected Parcel constructors, reached through each CREATOR, read the same values back in the
 * same sequence. Each class keeps its read order identical to its write order, because a Parcel
 * carries no field names and one mismatch would shift every later value.
 */
package com.edu.community.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A plain mutable holder: after the no-argument constructor every flag is 0 and head and
 * detailList are null, and setters or the Parcel constructor fill them in.
 */
public class OrderBean implements Parcelable{
    private int canSC;
    private int canZF;
    private int canQX;
    private int canPJ;
    private int canWL;
    private int canSH;
    /**
     * May be null: writeParcelable then writes a null marker, and readParcelable in the Parcel
     * constructor hands null back.
     */
    private HeadEntity head;
    /**
     * getDetailList returns this same list object, so changes made through it alter the bean. A
     * null list survives parceling, because writeTypedList writes a -1 size that
     * createTypedArrayList turns back into null.
     */
    private List<DetailListEntity> detailList;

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

    public List<DetailListEntity> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<DetailListEntity> detailList) {
        this.detailList = detailList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The header goes first. writeParcelable also records its class name, so the reader must
        // call readParcelable at the same position.
        dest.writeParcelable(this.head, flags);
        // The flags go out in the order SC, WL, SH, QX, PJ, ZF, not in the order the fields are
        // declared. Only this sequence matters, and the constructor below reads in exactly this
        // order.
        dest.writeInt(this.canSC);
        dest.writeInt(this.canWL);
        dest.writeInt(this.canSH);
        dest.writeInt(this.canQX);
        dest.writeInt(this.canPJ);
        dest.writeInt(this.canZF);
        // writeTypedList writes the size and then each element's own writeToParcel output without
        // class names. That is why the reader has to supply DetailListEntity.CREATOR itself.
        dest.writeTypedList(this.detailList);
    }

    public OrderBean() {
    }

    protected OrderBean(Parcel in) {
        this.head = in.readParcelable(HeadEntity.class.getClassLoader());
        this.canSC = in.readInt();
        this.canWL = in.readInt();
        this.canSH = in.readInt();
        this.canQX = in.readInt();
        this.canPJ = in.readInt();
        this.canZF = in.readInt();
        // Builds a new ArrayList from the stored size, so a round trip gives a separate list
        // holding separate element objects, not the sender's list.
        this.detailList = in.createTypedArrayList(DetailListEntity.CREATOR);
    }

    /**
     * The Android Parcelable contract requires a public static field named exactly CREATOR.
     * readParcelable and similar calls find it by that name.
     */
    public static final Creator<OrderBean> CREATOR = new Creator<OrderBean>() {
        @Override
        public OrderBean createFromParcel(Parcel source) {
            return new OrderBean(source);
        }

        @Override
        public OrderBean[] newArray(int size) {
            // Returns an array of nulls of the requested length, which is used when an array of
            // these beans is unmarshalled.
            return new OrderBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 declares that the parceled contents include no file descriptors.
        return 0;
    }
    /**
     * One line item. Its eight fields go out as int, String, String, int, String, double, int,
     * String. OrderDetailBackBean.DataEntity.DetailListEntity uses the same types in the same
     * order, but the two are separate classes.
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
            // writeDouble stores all 64 bits, so a price such as 19.9 comes back as exactly the
            // same double.
            dest.writeDouble(this.price);
            dest.writeInt(this.order_id);
            dest.writeString(this.order_sn);
        }

        /**
         * Must mirror writeToParcel step for step. For example, reading price before goods_cover
         * would misread the string's bytes as a double.
         */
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
    /**
     * Order header. postage is an int here, while the HeadEntity nested in
     * OrderDetailBackBean.DataEntity has a double postage and three extra strings, so their parcel
     * layouts differ.
     */
    public static class HeadEntity implements Parcelable {
        private String stateDes;
        private int postage;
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

        public int getPostage() {
            return postage;
        }

        public void setPostage(int postage) {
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
            // Written as String, int, double, int, String, String, int, String. writeString
            // accepts null, and readString returns that null.
            dest.writeString(this.stateDes);
            dest.writeInt(this.postage);
            dest.writeDouble(this.amount);
            dest.writeInt(this.orderId);
            dest.writeString(this.orderSn);
            dest.writeString(this.orderPayTime);
            dest.writeInt(this.state);
            dest.writeString(this.createTimeDes);
        }

        /**
         * Reads in the same eight steps as writeToParcel above. postage must be read with readInt,
         * because it was written as an int.
         */
        protected HeadEntity(Parcel in) {
            this.stateDes = in.readString();
            this.postage = in.readInt();
            this.amount = in.readDouble();
            this.orderId = in.readInt();
            this.orderSn = in.readString();
            this.orderPayTime = in.readString();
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
}
