/*
 * Holds a summary of a repair request (title, phone, applicant, description, id, state code,
 * address) and flattens it to an Android Parcel. The protected Parcel constructor rebuilds it in
 * the same field order, and CREATOR is the entry point Android uses for that.
 */
package com.edu.community.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Summary of one repair request, parcelable.
 */
public class RepairBean implements Parcelable {

    private String repairTitle;//维修报修标题
    private String repairTel;//电话
    private String repairName;//申请人姓名
    private String repairDesc;//描述
    private int repairId;//维修id
    private int state;//维修状态（0未处理；1已受理，2处理中3处理完成）
    private String repairAddress;//维修地点

    public String getRepairTitle() {
        return repairTitle;
    }

    public void setRepairTitle(String repairTitle) {
        this.repairTitle = repairTitle;
    }

    public String getRepairTel() {
        return repairTel;
    }

    public void setRepairTel(String repairTel) {
        this.repairTel = repairTel;
    }

    public String getRepairName() {
        return repairName;
    }

    public void setRepairName(String repairName) {
        this.repairName = repairName;
    }

    public String getRepairDesc() {
        return repairDesc;
    }

    public void setRepairDesc(String repairDesc) {
        this.repairDesc = repairDesc;
    }

    public int getRepairId() {
        return repairId;
    }

    public void setRepairId(int repairId) {
        this.repairId = repairId;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getRepairAddress() {
        return repairAddress;
    }

    public void setRepairAddress(String repairAddress) {
        this.repairAddress = repairAddress;
    }

    public RepairBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes four strings, two ints and one final string. repairAddress is declared last and is
     * written last, after the two ints. The Parcel constructor follows that same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.repairTitle);
        dest.writeString(this.repairTel);
        dest.writeString(this.repairName);
        dest.writeString(this.repairDesc);
        dest.writeInt(this.repairId);
        dest.writeInt(this.state);
        dest.writeString(this.repairAddress);
    }

    /**
     * Reads fields in the sequence writeToParcel uses. state is taken as written, with no check
     * that it is one of the codes 0 to 3.
     */
    protected RepairBean(Parcel in) {
        this.repairTitle = in.readString();
        this.repairTel = in.readString();
        this.repairName = in.readString();
        this.repairDesc = in.readString();
        this.repairId = in.readInt();
        this.state = in.readInt();
        this.repairAddress = in.readString();
    }

    /**
     * Android locates this field by name to rebuild a RepairBean. newArray only allocates an array
     * of nulls.
     */
    public static final Parcelable.Creator<RepairBean> CREATOR = new Parcelable.Creator<RepairBean>() {
        @Override
        public RepairBean createFromParcel(Parcel source) {
            return new RepairBean(source);
        }

        @Override
        public RepairBean[] newArray(int size) {
            return new RepairBean[size];
        }
    };
}
