/*
 * Holds the move-out progress reply as three nested Parcelable classes. The outer reply carries
 * code, message and one DataEntity; the DataEntity carries the state text and a list of ListEntity
 * steps. Each class writes its fields to a Parcel in a fixed order, and its protected Parcel
 * constructor reads them back in that same order. The outer class hands its data to DataEntity,
 * which hands each step to ListEntity. Adding or reordering a field means changing both the write
 * method and the constructor of that class together.
 */
package com.edu.community.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Reply of getListCheckoutAction: data holds the move-out state and its steps.
 */
public class ReturnRoomProgressBackBean implements Parcelable {

    // "200" ok, "911" no data, "1500" token invalid, else error
    private String code;
    private String message;
    private DataEntity data;

    /**
     * Leaves all three fields null until the setters fill them. writeToParcel copes with that: a
     * null string or a null parcelable is written as a null marker and read back as null.
     */
    public ReturnRoomProgressBackBean() {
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
        // Zero, because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order (code, message, data) is the order the Parcel constructor reads in. A
        // mismatch would shift every later value.
        dest.writeString(this.code);
        dest.writeString(this.message);
        // Writes the class name of data and then its contents, passing flags on to DataEntity.
        dest.writeParcelable(this.data, flags);
    }

    protected ReturnRoomProgressBackBean(Parcel in) {
        this.code = in.readString();
        this.message = in.readString();
        // The class loader lets the read resolve DataEntity from the class name written above. A
        // null marker comes back as null data.
        this.data = in.readParcelable(DataEntity.class.getClassLoader());
    }

    /**
     * Android finds this public static field by the name CREATOR when it rebuilds the object from
     * a Parcel.
     */
    public static final Parcelable.Creator<ReturnRoomProgressBackBean> CREATOR = new Parcelable.Creator<ReturnRoomProgressBackBean>() {
        @Override
        public ReturnRoomProgressBackBean createFromParcel(Parcel source) {
            return new ReturnRoomProgressBackBean(source);
        }

        @Override
        public ReturnRoomProgressBackBean[] newArray(int size) {
            // Returns an array of the given size with every slot null, as the Creator contract
            // asks.
            return new ReturnRoomProgressBackBean[size];
        }
    };

    /**
     * The reply's payload, a state description and the ordered list of steps. It is parceled
     * nested inside the outer reply.
     */
    public static class DataEntity implements Parcelable {

        private String stateDes;
        private List<ListEntity> list;

        public DataEntity() {
        }

        public String getStateDes() {
            return stateDes;
        }

        public void setStateDes(String stateDes) {
            this.stateDes = stateDes;
        }

        public List<ListEntity> getList() {
            return list;
        }

        public void setList(List<ListEntity> list) {
            // Stores the caller's list itself, so later changes to that list show through getList.
            this.list = list;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.stateDes);
            // Writes the list length, or a null marker for a null list, and then writes each step
            // through ListEntity.writeToParcel.
            dest.writeTypedList(this.list);
        }

        protected DataEntity(Parcel in) {
            this.stateDes = in.readString();
            // Rebuilds the steps with ListEntity.CREATOR. A list written as null comes back null,
            // and an empty list comes back as an empty ArrayList.
            this.list = in.createTypedArrayList(ListEntity.CREATOR);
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
         * One step: who made it, what was done and when. All three are kept as strings, so the
         * time is not parsed here.
         */
        public static class ListEntity implements Parcelable {

            private String createBy;
            private String actionContent;
            private String createTime;

            public ListEntity() {
            }

            public String getCreateBy() {
                return createBy;
            }

            public void setCreateBy(String createBy) {
                this.createBy = createBy;
            }

            public String getActionContent() {
                return actionContent;
            }

            public void setActionContent(String actionContent) {
                this.actionContent = actionContent;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The three strings go out as createBy, actionContent, createTime, and the
                // constructor below must read them in that order. Since all three are strings, a
                // swap would not fail; it would put each value in the wrong field.
                dest.writeString(this.createBy);
                dest.writeString(this.actionContent);
                dest.writeString(this.createTime);
            }

            protected ListEntity(Parcel in) {
                this.createBy = in.readString();
                this.actionContent = in.readString();
                this.createTime = in.readString();
            }

            public static final Parcelable.Creator<ListEntity> CREATOR = new Parcelable.Creator<ListEntity>() {
                @Override
                public ListEntity createFromParcel(Parcel source) {
                    return new ListEntity(source);
                }

                @Override
                public ListEntity[] newArray(int size) {
                    return new ListEntity[size];
                }
            };
        }
    }
}
