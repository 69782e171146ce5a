/*
 * Wraps a list of fee history entries with a status code, a message and three counters, and makes
 * both the wrapper and each entry Parcelable. The wrapper writes its own scalar fields first and
 * then hands the list to writeTypedList, which writes each entry through
 * FeeHistoryBean.writeToParcel. On reading, createTypedArrayList uses FeeHistoryBean.CREATOR to
 * rebuild each entry at the matching position. Each entry also carries a selection flag that lives
 * only in memory and is not parceled.
 */
package com.edu.community.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class FeeHistoryBackBean implements Parcelable {

    private String code;
    private String message;
    /**
     * pageCount, pageNum and recordCount are stored as given; nothing here relates them to each
     * other or to the size of data.
     */
    private int pageCount;
    private int pageNum;
    private int recordCount;
    /**
     * May be null. writeTypedList records a null list as a length of -1 and createTypedArrayList
     * turns that back into null, while an empty list comes back as an empty ArrayList.
     */
    private List<FeeHistoryBean> data;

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

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getRecordCount() {
        return recordCount;
    }

    public void setRecordCount(int recordCount) {
        this.recordCount = recordCount;
    }

    public List<FeeHistoryBean> getData() {
        return data;
    }

    public void setData(List<FeeHistoryBean> data) {
        this.data = data;
    }

    /**
     * One fee history row. It holds two separate int pay flags, fee_is_pay and
     * daily_charge_is_pay, which this class only stores and parcels.
     */
    public static class FeeHistoryBean implements Parcelable {

        private int room_id;
        private double fee_amount;
        private String fee_count_end_time;
        private String create_time;
        private String payment_sn;
        private String fee_count_start_time;
        private int id;
        private int type;
        private String typedes;
        private String feeCycle;
        private String remark;
        private int fee_is_pay;

        /**
         * The backing field daily_charge_is_pay is declared below these accessors, which Java
         * allows. Its place in the parcel is set by writeToParcel, not by where it is declared.
         */
        public int getDaily_charge_is_pay() {
            return daily_charge_is_pay;
        }

        public void setDaily_charge_is_pay(int daily_charge_is_pay) {
            this.daily_charge_is_pay = daily_charge_is_pay;
        }

        private int daily_charge_is_pay;

        public int getFee_is_pay() {
            return fee_is_pay;
        }

        public void setFee_is_pay(int fee_is_pay) {
            this.fee_is_pay = fee_is_pay;
        }

        public int getRoom_id() {
            return room_id;
        }

        public void setRoom_id(int room_id) {
            this.room_id = room_id;
        }

        public double getFee_amount() {
            return fee_amount;
        }

        public void setFee_amount(double fee_amount) {
            this.fee_amount = fee_amount;
        }

        public String getFee_count_end_time() {
            return fee_count_end_time;
        }

        public void setFee_count_end_time(String fee_count_end_time) {
            this.fee_count_end_time = fee_count_end_time;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getPayment_sn() {
            return payment_sn;
        }

        public void setPayment_sn(String payment_sn) {
            this.payment_sn = payment_sn;
        }

        public String getFee_count_start_time() {
            return fee_count_start_time;
        }

        public void setFee_count_start_time(String fee_count_start_time) {
            this.fee_count_start_time = fee_count_start_time;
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

        public String getTypedes() {
            return typedes;
        }

        public void setTypedes(String typedes) {
            this.typedes = typedes;
        }

        public String getFeeCycle() {
            return feeCycle;
        }

        public void setFeeCycle(String feeCycle) {
            this.feeCycle = feeCycle;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        /**
         * fee_isSelected starts false and is left out of writeToParcel, so an entry rebuilt from a
         * parcel always has it false, whatever it held before. It is a boxed Boolean, so a caller
         * can set it to null and then get null back.
         */
        private Boolean fee_isSelected = false;

        public Boolean getFee_isSelected() {
            return fee_isSelected;
        }

        public void setFee_isSelected(Boolean fee_isSelected) {
            this.fee_isSelected = fee_isSelected;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Thirteen values go out in fixed order, from room_id through daily_charge_is_pay; the
            // constructor below must read the same thirteen with the same types in the same order.
            dest.writeInt(this.room_id);
            dest.writeDouble(this.fee_amount);
            dest.writeString(this.fee_count_end_time);
            dest.writeString(this.create_time);
            dest.writeString(this.payment_sn);
            dest.writeString(this.fee_count_start_time);
            dest.writeInt(this.id);
            dest.writeInt(this.type);
            dest.writeString(this.typedes);
            dest.writeString(this.feeCycle);
            dest.writeString(this.remark);
            dest.writeInt(this.fee_is_pay);
            // Both sides are positional, so any field added here must be read at the same position
            // in the constructor below.
            dest.writeInt(this.daily_charge_is_pay);
        }

        public FeeHistoryBean() {
        }

        /**
         * Called from CREATOR, which the outer class's createTypedArrayList uses for each row of
         * data.
         */
        protected FeeHistoryBean(Parcel in) {
            this.room_id = in.readInt();
            this.fee_amount = in.readDouble();
            this.fee_count_end_time = in.readString();
            this.create_time = in.readString();
            this.payment_sn = in.readString();
            this.fee_count_start_time = in.readString();
            this.id = in.readInt();
            this.type = in.readInt();
            this.typedes = in.readString();
            this.feeCycle = in.readString();
            this.remark = in.readString();
            this.fee_is_pay = in.readInt();
            this.daily_charge_is_pay = in.readInt();
        }

        public static final Creator<FeeHistoryBean> CREATOR = new Creator<FeeHistoryBean>() {
            @Override
            public FeeHistoryBean createFromParcel(Parcel source) {
                return new FeeHistoryBean(source);
            }

            @Override
            public FeeHistoryBean[] newArray(int size) {
                return new FeeHistoryBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.message);
        dest.writeInt(this.pageCount);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.recordCount);
        // Writes the list length followed by each entry's fields. The list must come after the
        // five scalars because the constructor reads it last.
        dest.writeTypedList(this.data);
    }

    public FeeHistoryBackBean() {
    }

    protected FeeHistoryBackBean(Parcel in) {
        this.code = in.readString();
        this.message = in.readString();
        this.pageCount = in.readInt();
        this.pageNum = in.readInt();
        this.recordCount = in.readInt();
        // createTypedArrayList reads the length written above and calls FeeHistoryBean.CREATOR
        // once per entry, producing a new ArrayList rather than the list instance that was
        // written.
        this.data = in.createTypedArrayList(FeeHistoryBean.CREATOR);
    }

    /**
     * Must keep this exact name and stay public static final, because Android finds it by name
     * when unparceling the wrapper by class.
     */
    public static final Parcelable.Creator<FeeHistoryBackBean> CREATOR = new Parcelable.Creator<FeeHistoryBackBean>() {
        @Override
        public FeeHistoryBackBean createFromParcel(Parcel source) {
            return new FeeHistoryBackBean(source);
        }

        @Override
        public FeeHistoryBackBean[] newArray(int size) {
            return new FeeHistoryBackBean[size];
        }
    };
}
