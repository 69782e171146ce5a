/*
 * Holds a move-out reply: a status code, a message and a nested DataEntity of nine strings and
 * three ints about a tenant's room and its move-out state. Both levels are Parcelable. The outer
 * level writes its strings and then the entity through writeParcelable. The entity writes its
 * twelve fields in a fixed order that its Parcel constructor reads back in the same order. The
 * strings (writeString) and the ints (writeInt) are interleaved, so the reader must repeat the
 * exact sequence or every later field is read at the wrong offset.
 */
package com.edu.community.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reply of getDetailRoomCheckout: data is the tenant's room and move-out state.
 */
public class ReturnRoomBackBean implements Parcelable {

    // "200" ok, "911" no data, "1500" token invalid, else error
    private String code;
    private String message;
    private DataEntity data;

    public ReturnRoomBackBean() {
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
        // The entity is written together with its class, and a null entity reads back as null.
        dest.writeParcelable(this.data, flags);
    }

    protected ReturnRoomBackBean(Parcel in) {
        this.code = in.readString();
        this.message = in.readString();
        // DataEntity's class loader lets readParcelable find the nested class and its CREATOR.
        this.data = in.readParcelable(DataEntity.class.getClassLoader());
    }

    /**
     * Looked up by name when a ReturnRoomBackBean is unparcelled, so it must stay public static
     * final and named CREATOR.
     */
    public static final Parcelable.Creator<ReturnRoomBackBean> CREATOR = new Parcelable.Creator<ReturnRoomBackBean>() {
        @Override
        public ReturnRoomBackBean createFromParcel(Parcel source) {
            return new ReturnRoomBackBean(source);
        }

        @Override
        public ReturnRoomBackBean[] newArray(int size) {
            return new ReturnRoomBackBean[size];
        }
    };

    /**
     * Room and move-out state. Parcelable: passed to ApplyForReturnRoomActivity.
     */
    public static class DataEntity implements Parcelable {

        private String name;
        private String tel;
        private String stateDes;
        private String address;
        // contract period
        private String rentDate;
        /**
         * A string, not a number; it is carried as given and never parsed here.
         */
        private String deposit;
        // number of residents
        private int liveNum;
        // shown as text, e.g. "有" / "无"
        private String hasParking;
        private String parkingSpace;
        private String remark;
        // 0 = no application yet (may apply), else applied
        private int state;
        // id of the move-out application (cancelRoomCheckout)
        private int checkOutId;

        /**
         * Public empty constructor; the fields are filled later through the setters.
         */
        public DataEntity() {
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getStateDes() {
            return stateDes;
        }

        public void setStateDes(String stateDes) {
            this.stateDes = stateDes;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getRentDate() {
            return rentDate;
        }

        public void setRentDate(String rentDate) {
            this.rentDate = rentDate;
        }

        public String getDeposit() {
            return deposit;
        }

        public void setDeposit(String deposit) {
            this.deposit = deposit;
        }

        public int getLiveNum() {
            return liveNum;
        }

        public void setLiveNum(int liveNum) {
            this.liveNum = liveNum;
        }

        public String getHasParking() {
            return hasParking;
        }

        public void setHasParking(String hasParking) {
            this.hasParking = hasParking;
        }

        public String getParkingSpace() {
            return parkingSpace;
        }

        public void setParkingSpace(String parkingSpace) {
            this.parkingSpace = parkingSpace;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        /**
         * Returns the raw int with no check; since an int field defaults to 0, an entity whose
         * state was never set reports the same value as one with no application.
         */
        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        /**
         * checkOutId is an int, so an entity without one reports 0 rather than null.
         */
        public int getCheckOutId() {
            return checkOutId;
        }

        public void setCheckOutId(int checkOutId) {
            this.checkOutId = checkOutId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name);
            dest.writeString(this.tel);
            dest.writeString(this.stateDes);
            dest.writeString(this.address);
            dest.writeString(this.rentDate);
            dest.writeString(this.deposit);
            // liveNum is the first int; it falls between deposit and hasParking in both the writer
            // and the reader.
            dest.writeInt(this.liveNum);
            dest.writeString(this.hasParking);
            dest.writeString(this.parkingSpace);
            dest.writeString(this.remark);
            // The last two values are both ints, state then checkOutId; swapping them on one side
            // only would not fail but would swap the numbers.
            dest.writeInt(this.state);
            dest.writeInt(this.checkOutId);
        }

        /**
         * Reads the twelve fields in the writer's order, using readInt exactly where writeInt was
         * used.
         */
        protected DataEntity(Parcel in) {
            this.name = in.readString();
            this.tel = in.readString();
            this.stateDes = in.readString();
            this.address = in.readString();
            this.rentDate = in.readString();
            this.deposit = in.readString();
            this.liveNum = in.readInt();
            this.hasParking = in.readString();
            this.parkingSpace = in.readString();
            this.remark = in.readString();
            this.state = in.readInt();
            this.checkOutId = in.readInt();
        }

        /**
         * readParcelable in the outer constructor calls this CREATOR to rebuild the entity from
         * the Parcel.
         */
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
    }
}
