/*
 * Holds the full detail of one repair: contact and location text, a fee and a payment flag, a
 * state code and its description, times kept as strings, a list of picture strings, and nested
 * action, receiver and material data. writeToParcel flattens all 21 fields in declaration order,
 * and the Parcel constructor reads them back in that exact sequence. Nested lists are rebuilt
 * through their element types' CREATOR fields. The material entries are defined here as
 * RepairMaterielBean.
 */
package com.edu.community.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RepairDetailBean implements Parcelable {

    private String repairTitle;
    private String repairTel;
    private String repairName;
    private double repairFee;
    private int repairIsPay;
    private String repairDes;
    private int state;
    private String repairAddress;
    /**
     * Plain strings are parcelled with writeStringList and createStringArrayList, so this list
     * needs no CREATOR.
     */
    private List<String> repairPicList;
    /**
     * The element type has to be Parcelable, because the list is written with writeTypedList and
     * rebuilt through RepairActionBean.CREATOR.
     */
    private List<RepairActionBean> repairActionList;
    /**
     * A single nested object. It is written with writeParcelable, which stores its class name, so
     * a null receiverInfo is preserved.
     */
    private ReceiverInfoBean receiverInfo;

    private int repairType;        // 	维修类型
    private String repairSn;        // 	报修单号
    private int repairId;        // 	主键
    private String stateDes;        // 	状态描述
    private int tenantId;        // 	租户id
    /**
     * Times are kept as strings exactly as set. Nothing in this class parses or compares them.
     */
    private String addRepairTime;        // 	添加报修时间
    private int receiveStaffId;        // 	受理员工id
    private String startTime;        // 	开始维修时间
    private String endTime;        // 	维修结束时间
    private List<RepairMaterielBean> repairMaterielList;
    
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

    public double getRepairFee() {
        return repairFee;
    }

    public void setRepairFee(double repairFee) {
        this.repairFee = repairFee;
    }

    public int getRepairIsPay() {
        return repairIsPay;
    }

    public void setRepairIsPay(int repairIsPay) {
        this.repairIsPay = repairIsPay;
    }

    public String getRepairDes() {
        return repairDes;
    }

    public void setRepairDes(String repairDes) {
        this.repairDes = repairDes;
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

    public List<String> getRepairPicList() {
        return repairPicList;
    }

    public void setRepairPicList(List<String> repairPicList) {
        this.repairPicList = repairPicList;
    }

    public List<RepairActionBean> getRepairActionList() {
        return repairActionList;
    }

    public void setRepairActionList(List<RepairActionBean> repairActionList) {
        this.repairActionList = repairActionList;
    }

    /**
     * Leaves every field at its Java default (null, 0 or 0.0) until the setters fill it in.
     */
    public RepairDetailBean() {
    }

    public int getRepairType() {
        return repairType;
    }

    public void setRepairType(int repairType) {
        this.repairType = repairType;
    }

    public String getRepairSn() {
        return repairSn;
    }


    public void setRepairSn(String repairSn) {
        this.repairSn = repairSn;
    }

    public int getRepairId() {
        return repairId;
    }

    public void setRepairId(int repairId) {
        this.repairId = repairId;
    }

    public String getStateDes() {
        return stateDes;
    }

    public void setStateDes(String stateDes) {
        this.stateDes = stateDes;
    }

    public int getTenantId() {
        return tenantId;
    }

    public void setTenantId(int tenantId) {
        this.tenantId = tenantId;
    }

    public String getAddRepairTime() {
        return addRepairTime;
    }

    public void setAddRepairTime(String addRepairTime) {
        this.addRepairTime = addRepairTime;
    }

    public int getReceiveStaffId() {
        return receiveStaffId;
    }

    public void setReceiveStaffId(int receiveStaffId) {
        this.receiveStaffId = receiveStaffId;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public List<RepairMaterielBean> getRepairMaterielList() {
        return repairMaterielList;
    }

    public void setRepairMaterielList(List<RepairMaterielBean> repairMaterielList) {
        this.repairMaterielList = repairMaterielList;
    }


    public ReceiverInfoBean getReceiverInfo() {
        return receiverInfo;
    }

    public void setReceiverInfo(ReceiverInfoBean receiverInfo) {
        this.receiverInfo = receiverInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the 21 values in field-declaration order. Numbers go through writeInt or writeDouble,
     * strings through writeString, the picture list as a string list, the two bean lists as typed
     * lists, and receiverInfo as a parcelable. A new field must go in at the same position here
     * and in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.repairTitle);
        dest.writeString(this.repairTel);
        dest.writeString(this.repairName);
        dest.writeDouble(this.repairFee);
        dest.writeInt(this.repairIsPay);
        dest.writeString(this.repairDes);
        dest.writeInt(this.state);
        dest.writeString(this.repairAddress);
        dest.writeStringList(this.repairPicList);
        dest.writeTypedList(this.repairActionList);
        dest.writeParcelable(this.receiverInfo, flags);
        dest.writeInt(this.repairType);
        dest.writeString(this.repairSn);
        dest.writeInt(this.repairId);
        dest.writeString(this.stateDes);
        dest.writeInt(this.tenantId);
        dest.writeString(this.addRepairTime);
        dest.writeInt(this.receiveStaffId);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        dest.writeTypedList(this.repairMaterielList);
    }

    /**
     * Reads the 21 values back in written order. createStringArrayList and createTypedArrayList
     * return null for a list that was written as null. readParcelable needs ReceiverInfoBean's
     * class loader to resolve the stored class name.
     */
    protected RepairDetailBean(Parcel in) {
        this.repairTitle = in.readString();
        this.repairTel = in.readString();
        this.repairName = in.readString();
        this.repairFee = in.readDouble();
        this.repairIsPay = in.readInt();
        this.repairDes = in.readString();
        this.state = in.readInt();
        this.repairAddress = in.readString();
        this.repairPicList = in.createStringArrayList();
        this.repairActionList = in.createTypedArrayList(RepairActionBean.CREATOR);
        this.receiverInfo = in.readParcelable(ReceiverInfoBean.class.getClassLoader());
        this.repairType = in.readInt();
        this.repairSn = in.readString();
        this.repairId = in.readInt();
        this.stateDes = in.readString();
        this.tenantId = in.readInt();
        this.addRepairTime = in.readString();
        this.receiveStaffId = in.readInt();
        this.startTime = in.readString();
        this.endTime = in.readString();
        this.repairMaterielList = in.createTypedArrayList(RepairMaterielBean.CREATOR);
    }

    /**
     * Android looks up this static field to rebuild a RepairDetailBean. RepairDetailBackBean
     * reaches it through readParcelable.
     */
    public static final Creator<RepairDetailBean> CREATOR = new Creator<RepairDetailBean>() {
        @Override
        public RepairDetailBean createFromParcel(Parcel source) {
            return new RepairDetailBean(source);
        }

        @Override
        public RepairDetailBean[] newArray(int size) {
            return new RepairDetailBean[size];
        }
    };

    /**
     * One material used in a repair, with its quantity, price and spec. It is Parcelable so that
     * RepairDetailBean can store a list of them with writeTypedList.
     */
    public static class RepairMaterielBean implements Parcelable {

        private int repair_id;            //  	主键
        private String materiel_name;            //  	材料名
        private int materiel_id;            //  	报修材料id
        private int materiel_quantity;
        private double materiel_price;            //  	金额
        private String materiel_spec;            //  	规格型号

        public int getRepair_id() {
            return repair_id;
        }

        public void setRepair_id(int repair_id) {
            this.repair_id = repair_id;
        }

        public String getMateriel_name() {
            return materiel_name;
        }

        public void setMateriel_name(String materiel_name) {
            this.materiel_name = materiel_name;
        }

        public int getMateriel_id() {
            return materiel_id;
        }

        public void setMateriel_id(int materiel_id) {
            this.materiel_id = materiel_id;
        }

        public int getMateriel_quantity() {
            return materiel_quantity;
        }

        public void setMateriel_quantity(int materiel_quantity) {
            this.materiel_quantity = materiel_quantity;
        }

        public double getMateriel_price() {
            return materiel_price;
        }

        public void setMateriel_price(double materiel_price) {
            this.materiel_price = materiel_price;
        }

        public String getMateriel_spec() {
            return materiel_spec;
        }

        public void setMateriel_spec(String materiel_spec) {
            this.materiel_spec = materiel_spec;
        }

        public RepairMaterielBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes six values in the order int, string, int, int, double, string. The Parcel
         * constructor reads them in the same order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.repair_id);
            dest.writeString(this.materiel_name);
            dest.writeInt(this.materiel_id);
            dest.writeInt(this.materiel_quantity);
            dest.writeDouble(this.materiel_price);
            dest.writeString(this.materiel_spec);
        }

        /**
         * Mirrors writeToParcel field by field. Reading the double before the int quantity, for
         * example, would corrupt every value that follows.
         */
        protected RepairMaterielBean(Parcel in) {
            this.repair_id = in.readInt();
            this.materiel_name = in.readString();
            this.materiel_id = in.readInt();
            this.materiel_quantity = in.readInt();
            this.materiel_price = in.readDouble();
            this.materiel_spec = in.readString();
        }

        /**
         * RepairDetailBean's Parcel constructor passes this to createTypedArrayList to rebuild
         * each material in the list.
         */
        public static final Creator<RepairMaterielBean> CREATOR = new Creator<RepairMaterielBean>() {
            @Override
            public RepairMaterielBean createFromParcel(Parcel source) {
                return new RepairMaterielBean(source);
            }

            @Override
            public RepairMaterielBean[] newArray(int size) {
                return new RepairMaterielBean[size];
            }
        };
    }
}
