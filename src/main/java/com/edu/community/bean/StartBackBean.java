/*
 * Holds a parsed server reply made of a code, a message and a data payload, and lets the whole
 * object tree pass between Android components as a Parcelable. StartBackBean wraps a DataEntity,
 * which holds a StoreEntity, a CommunityBean and a list of AdvsEntity. Each level writes its own
 * fields and hands nested objects to their own writeToParcel, and each Parcel constructor reads
 * the same fields back in the same order. Setters only store values and nothing here checks input,
 * so after a round trip any object or String field can be null and the int can be 0.
 */
package com.edu.community.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class StartBackBean implements Parcelable {


    /**
     * code : 200
     * message :
     * data : {"advs":[{"img":"说明","name":"标题","url":"url"}],"store":{"store":1,"store_url":"小区商城地址"}}
     */

    private String code;
    private String message;
    private DataEntity data;

    /**
     * Returns the status code as text. A check against the int Constant.SUCCESS_CODE needs a
     * conversion, while Constant.TOKEN_INVALID_CODE and Constant.NO_DATA are already Strings and
     * compare with equals.
     */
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

    /**
     * Writes code, message and then data, and the Parcel constructor below must read them in
     * exactly this order. A Parcel stores no field names, so swapping two lines on one side only
     * would hand values to the wrong fields. writeParcelable also records the class name of data,
     * which is why the reading side has to supply a class loader.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.message);
        dest.writeParcelable(this.data, flags);
    }

    public StartBackBean() {
    }

    /**
     * Rebuilds an instance from a Parcel filled by writeToParcel. DataEntity's class loader is
     * passed because the framework's default loader cannot see app classes, and readParcelable
     * then finds DataEntity.CREATOR through it.
     */
    protected StartBackBean(Parcel in) {
        this.code = in.readString();
        this.message = in.readString();
        this.data = in.readParcelable(DataEntity.class.getClassLoader());
    }

    /**
     * Android finds this field by its exact name when it unparcels, so it has to stay a public
     * static field called CREATOR. newArray is used when an array of this type is read.
     */
    public static final Parcelable.Creator<StartBackBean> CREATOR = new Parcelable.Creator<StartBackBean>() {
        @Override
        public StartBackBean createFromParcel(Parcel source) {
            return new StartBackBean(source);
        }

        @Override
        public StartBackBean[] newArray(int size) {
            return new StartBackBean[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor. Every nested class below does the same
     * for the same reason.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The reply's payload. The sample in the comment below lists advs and store, and the community
     * object is also parceled, between those two.
     */
    public static class DataEntity implements Parcelable {
        /**
         * advs : [{"img":"说明","name":"标题","url":"url"}]
         * store : {"store":1,"store_url":"小区商城地址"}
         */

        private StoreEntity store;
        private CommunityBean community;
        private List<AdvsEntity> advs;

        public StoreEntity getStore() {
            return store;
        }

        public void setStore(StoreEntity store) {
            this.store = store;
        }

        public List<AdvsEntity> getAdvs() {
            return advs;
        }

        public void setAdvs(List<AdvsEntity> advs) {
            this.advs = advs;
        }

        public CommunityBean getCommunity() {
            return community;
        }

        public void setCommunity(CommunityBean community) {
            this.community = community;
        }

        public DataEntity() {
        }

        /**
         * The order is store, community, then advs. writeTypedList writes the element count and
         * then each element without its class name, so the reader must know the element type and
         * rebuild the list with AdvsEntity.CREATOR.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(this.store, flags);
            dest.writeParcelable(this.community, flags);
            dest.writeTypedList(this.advs);
        }

        protected DataEntity(Parcel in) {
            this.store = in.readParcelable(StoreEntity.class.getClassLoader());
            this.community = in.readParcelable(CommunityBean.class.getClassLoader());
            // createTypedArrayList returns a new list, or null when a null list was written, so
            // callers of getAdvs must handle null as well as an empty list.
            this.advs = in.createTypedArrayList(AdvsEntity.CREATOR);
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

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * One advs entry made of three Strings, img, name and url, which are parceled and read
         * back in that order.
         */
        public static class AdvsEntity implements Parcelable {
            /**
             * img : 说明
             * name : 标题
             * url : url
             */

            private String img;
            private String name;
            private String url;

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.img);
                dest.writeString(this.name);
                dest.writeString(this.url);
            }

            public AdvsEntity() {
            }

            protected AdvsEntity(Parcel in) {
                this.img = in.readString();
                this.name = in.readString();
                this.url = in.readString();
            }

            public static final Parcelable.Creator<AdvsEntity> CREATOR = new Parcelable.Creator<AdvsEntity>() {
                @Override
                public AdvsEntity createFromParcel(Parcel source) {
                    return new AdvsEntity(source);
                }

                @Override
                public AdvsEntity[] newArray(int size) {
                    return new AdvsEntity[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }
        }

        /**
         * Pairs the int store with the String store_url. An int that was never set reads as 0, and
         * writeInt carries no null marker, unlike the String.
         */
        public static class StoreEntity implements Parcelable {
            /**
             * store : 1
             * store_url : 小区商城地址
             */

            private int store;
            private String store_url;

            public int getStore() {
                return store;
            }

            public void setStore(int store) {
                this.store = store;
            }

            public String getStore_url() {
                return store_url;
            }

            public void setStore_url(String store_url) {
                this.store_url = store_url;
            }

            /**
             * The write order is int first, then String, and the Parcel constructor below reads
             * them in the same order.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.store);
                dest.writeString(this.store_url);
            }

            public StoreEntity() {
            }

            protected StoreEntity(Parcel in) {
                this.store = in.readInt();
                this.store_url = in.readString();
            }

            public static final Parcelable.Creator<StoreEntity> CREATOR = new Parcelable.Creator<StoreEntity>() {
                @Override
                public StoreEntity createFromParcel(Parcel source) {
                    return new StoreEntity(source);
                }

                @Override
                public StoreEntity[] newArray(int size) {
                    return new StoreEntity[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }
        }
            /**
             * Holds only tel. Its CREATOR is typed with the short name Creator, which is the same
             * Parcelable.Creator type inherited through the interface.
             */
            public static class CommunityBean implements Parcelable {

                /**
                 * tel : 11111
                 */

                private String tel;

                public String getTel() {
                    return tel;
                }

                public void setTel(String tel) {
                    this.tel = tel;
                }

                public CommunityBean() {
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.tel);
                }

                protected CommunityBean(Parcel in) {
                    this.tel = in.readString();
                }

                /**
                 * DataEntity's Parcel constructor reaches this through readParcelable with
                 * CommunityBean's class loader.
                 */
                public static final Creator<CommunityBean> CREATOR = new Creator<CommunityBean>() {
                    @Override
                    public CommunityBean createFromParcel(Parcel source) {
                        return new CommunityBean(source);
                    }

                    @Override
                    public CommunityBean[] newArray(int size) {
                        return new CommunityBean[size];
                    }
                };

                @Override
                public int describeContents() {
                    return 0;
                }
            }
        }
    }
