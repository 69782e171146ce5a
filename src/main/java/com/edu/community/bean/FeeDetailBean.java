/*
 * Holds one fee record behind plain getters and setters and lets Android pass it between
 * components as a Parcelable. writeToParcel lays the ten fields out in a fixed sequence, and the
 * Parcel constructor, reached through CREATOR, reads them back in the same sequence. No field
 * carries a tag, so position alone links a write to its read. Fields never set stay at their Java
 * defaults (0, 0.0 or null), and a null string is written as null and read back as null.
 */
package com.edu.community.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One bill, parcelable. Every field is flattened by hand, so a new
 * field needs both a write and a matching read.
 */
public class FeeDetailBean implements Parcelable {
    private double amount;
    private String tenantName;
    private int tenantId;
    /**
     * feeIsPay is an int flag; this class gives its values no meaning and passes them through
     * unchanged.
     */
    private int feeIsPay;
    private String remark;
    private int id;
    private int type;
    private String roomName;// 房间名
    private String typeDes;// 费用类型
    private String feeCycle;

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getTenantName() {
        return tenantName;
    }

    public void setTenantName(String tenantName) {
        this.tenantName = tenantName;
    }

    public int getTenantId() {
        return tenantId;
    }

    public void setTenantId(int tenantId) {
        this.tenantId = tenantId;
    }

    public int getFeeIsPay() {
        return feeIsPay;
    }

    public void setFeeIsPay(int feeIsPay) {
        this.feeIsPay = feeIsPay;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getTypeDes() {
        return typeDes;
    }

    public void setTypeDes(String typeDes) {
        this.typeDes = typeDes;
    }

    public String getFeeCycle() {
        return feeCycle;
    }

    public void setFeeCycle(String feeCycle) {
        this.feeCycle = feeCycle;
    }

    @Override
    public int describeContents() {
        // 0 means the flattened form holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the wire layout. tenantId and feeIsPay are both ints, so swapping them
        // on one side only would raise no error but would hand each field the other's value.
        dest.writeDouble(this.amount);
        dest.writeString(this.tenantName);
        dest.writeInt(this.tenantId);
        dest.writeInt(this.feeIsPay);
        dest.writeString(this.remark);
        dest.writeInt(this.id);
        dest.writeInt(this.type);
        dest.writeString(this.roomName);
        dest.writeString(this.typeDes);
        dest.writeString(this.feeCycle);
    }

    public FeeDetailBean() {
    }

    /**
     * Reads consume the parcel from its current position, so this must mirror writeToParcel
     * exactly; reading the wrong type at any step would misread every later field.
     */
    protected FeeDetailBean(Parcel in) {
        this.amount = in.readDouble();
        this.tenantName = in.readString();
        this.tenantId = in.readInt();
        this.feeIsPay = in.readInt();
        this.remark = in.readString();
        this.id = in.readInt();
        this.type = in.readInt();
        this.roomName = in.readString();
        this.typeDes = in.readString();
        this.feeCycle = in.readString();
    }

    /**
     * Android finds this field by its exact name when it unparcels by class, so it must stay
     * public static final and be called CREATOR.
     */
    public static final Parcelable.Creator<FeeDetailBean> CREATOR = new Parcelable.Creator<FeeDetailBean>() {
        @Override
        public FeeDetailBean createFromParcel(Parcel source) {
            return new FeeDetailBean(source);
        }

        @Override
        public FeeDetailBean[] newArray(int size) {
            // newArray only allocates a null-filled array of the given size; the Parcel fills it
            // when it reads arrays of this type.
            return new FeeDetailBean[size];
        }
    };
}
