/*
 * Holds a vote reply in three levels. The outer level is code and message. DataEntity holds the
 * vote's title, description text, HTML content, options and the tenant's choice.
 * VoteItemListEntity holds each option's name and id. Each level writes and reads its Parcel
 * fields in one shared order: the outer reply nests DataEntity by class name, and DataEntity
 * writes its options as a typed list.
 */
package com.edu.community.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Reply of getDetailActivityVote: data is the vote and the tenant's choice.
 */
public class VoteBackBean implements Parcelable {

    // "200" ok, "911" no data, "1500" token invalid, else error
    private String code;
    private String message;
    private DataEntity data;

    public VoteBackBean() {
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
        // Writes DataEntity's class name and then its fields, passing flags on. A null data
        // becomes a null marker.
        dest.writeParcelable(this.data, flags);
    }

    protected VoteBackBean(Parcel in) {
        this.code = in.readString();
        this.message = in.readString();
        // DataEntity's class loader resolves the class name written above.
        this.data = in.readParcelable(DataEntity.class.getClassLoader());
    }

    public static final Parcelable.Creator<VoteBackBean> CREATOR = new Parcelable.Creator<VoteBackBean>() {
        @Override
        public VoteBackBean createFromParcel(Parcel source) {
            return new VoteBackBean(source);
        }

        @Override
        public VoteBackBean[] newArray(int size) {
            return new VoteBackBean[size];
        }
    };

    /**
     * The vote itself. Its parceled form is three strings, the option list, one byte for hasVote
     * and an int for the chosen id, in that order.
     */
    public static class DataEntity implements Parcelable {

        private String activityTitle;
        private String dataDes;
        // HTML
        private String activityContent;
        /**
         * The options in the order given. The list stays null if never set.
         */
        private List<VoteItemListEntity> voteItemList;
        // true once the tenant has voted
        private boolean hasVote;
        // the tenant's choice when hasVote
        private int resultVoteItemId;

        /**
         * Leaves the strings and the list null, hasVote false and resultVoteItemId 0 until the
         * setters run.
         */
        public DataEntity() {
        }

        public String getActivityTitle() {
            return activityTitle;
        }

        public void setActivityTitle(String activityTitle) {
            this.activityTitle = activityTitle;
        }

        public String getDataDes() {
            return dataDes;
        }

        public void setDataDes(String dataDes) {
            this.dataDes = dataDes;
        }

        public String getActivityContent() {
            return activityContent;
        }

        public void setActivityContent(String activityContent) {
            this.activityContent = activityContent;
        }

        public List<VoteItemListEntity> getVoteItemList() {
            return voteItemList;
        }

        public void setVoteItemList(List<VoteItemListEntity> voteItemList) {
            this.voteItemList = voteItemList;
        }

        public boolean isHasVote() {
            return hasVote;
        }

        public void setHasVote(boolean hasVote) {
            this.hasVote = hasVote;
        }

        /**
         * The stored id is returned whether or not hasVote is true. If it was never set, the
         * result is 0.
         */
        public int getResultVoteItemId() {
            return resultVoteItemId;
        }

        public void setResultVoteItemId(int resultVoteItemId) {
            this.resultVoteItemId = resultVoteItemId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.activityTitle);
            dest.writeString(this.dataDes);
            dest.writeString(this.activityContent);
            // Writes the option count, or a null marker, and then each option through
            // VoteItemListEntity.writeToParcel.
            dest.writeTypedList(this.voteItemList);
            // hasVote goes out as a single byte, 1 for true and 0 for false.
            dest.writeByte(this.hasVote ? (byte) 1 : (byte) 0);
            // resultVoteItemId is written last and read last. Moving it ahead of the byte would
            // make the constructor read the wrong bytes for both fields.
            dest.writeInt(this.resultVoteItemId);
        }

        protected DataEntity(Parcel in) {
            this.activityTitle = in.readString();
            this.dataDes = in.readString();
            this.activityContent = in.readString();
            // Rebuilds the options with VoteItemListEntity.CREATOR before the byte and the int,
            // matching the write order.
            this.voteItemList = in.createTypedArrayList(VoteItemListEntity.CREATOR);
            // Any nonzero byte becomes true, so the 1 written for true reads back as true and 0 as
            // false.
            this.hasVote = in.readByte() != 0;
            this.resultVoteItemId = in.readInt();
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
         * One option of the vote: a display name and a numeric id.
         */
        public static class VoteItemListEntity implements Parcelable {

            private String itemName;
            private int voteItemId;

            public VoteItemListEntity() {
            }

            public String getItemName() {
                return itemName;
            }

            public void setItemName(String itemName) {
                this.itemName = itemName;
            }

            public int getVoteItemId() {
                return voteItemId;
            }

            public void setVoteItemId(int voteItemId) {
                this.voteItemId = voteItemId;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.itemName);
                // The name string first, then the int id. The constructor below must read them in
                // this order. An unset id is written as 0.
                dest.writeInt(this.voteItemId);
            }

            protected VoteItemListEntity(Parcel in) {
                this.itemName = in.readString();
                this.voteItemId = in.readInt();
            }

            public static final Parcelable.Creator<VoteItemListEntity> CREATOR = new Parcelable.Creator<VoteItemListEntity>() {
                @Override
                public VoteItemListEntity createFromParcel(Parcel source) {
                    return new VoteItemListEntity(source);
                }

                @Override
                public VoteItemListEntity[] newArray(int size) {
                    return new VoteItemListEntity[size];
                }
            };
        }
    }
}
