/*
 * Carries a tracking reply in three nested Parcelable levels: the outer status code and message, a
 * LogisticsBean with the tracking number and a list of steps, and each LogisticsMessageBean with
 * its text and time. Each level writes its fields to a Parcel in a fixed order, and its protected
 * Parcel constructor reads them back in the same order. The nested CREATOR objects build the inner
 * levels. The outer level stores its single child with writeParcelable, while the middle level
 * stores its list with writeTypedList, so the steps are read back through
 * LogisticsMessageBean.CREATOR rather than by class lookup.
 */
package com.edu.community.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Reply of getDetailLogistics: data is the tracking of one order.
 */
public class LogisticsBackBean implements Parcelable {

    // "200" ok, "911" no data, "1500" token invalid, else error
    private String code;
    private String message;
    private LogisticsBean data;

    public LogisticsBackBean() {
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

    public LogisticsBean getData() {
        return data;
    }

    public void setData(LogisticsBean data) {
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
        dest.writeParcelable(this.data, flags);
    }

    protected LogisticsBackBean(Parcel in) {
        this.code = in.readString();
        this.message = in.readString();
        // LogisticsBean's class loader lets readParcelable resolve the nested class written by
        // writeParcelable; a null data comes back null.
        this.data = in.readParcelable(LogisticsBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<LogisticsBackBean> CREATOR = new Parcelable.Creator<LogisticsBackBean>() {
        @Override
        public LogisticsBackBean createFromParcel(Parcel source) {
            return new LogisticsBackBean(source);
        }

        @Override
        public LogisticsBackBean[] newArray(int size) {
            return new LogisticsBackBean[size];
        }
    };

    /**
     * Tracking of one parcel. Parcelable: OrderDetailActivity passes it to LogisticsActivity.
     */
    public static class LogisticsBean implements Parcelable {

        // tracking number (may be absent)
        private String nu;
        // tracking steps, newest first
        private List<LogisticsMessageBean> data;

        /**
         * The empty constructor lets the bean be created first and then filled through its
         * setters.
         */
        public LogisticsBean() {
        }

        public String getNu() {
            return nu;
        }

        public void setNu(String nu) {
            this.nu = nu;
        }

        public List<LogisticsMessageBean> getData() {
            return data;
        }

        public void setData(List<LogisticsMessageBean> data) {
            this.data = data;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.nu);
            // writeTypedList writes the list size and then each element through its own
            // writeToParcel; a null list is written as a negative size and read back as null
            // rather than as an empty list.
            dest.writeTypedList(this.data);
        }

        protected LogisticsBean(Parcel in) {
            this.nu = in.readString();
            // createTypedArrayList needs the element CREATOR passed in because writeTypedList
            // stores no class names; it returns a new ArrayList, so a list read from a Parcel is
            // an ArrayList whatever list type was written.
            this.data = in.createTypedArrayList(LogisticsMessageBean.CREATOR);
        }

        public static final Parcelable.Creator<LogisticsBean> CREATOR = new Parcelable.Creator<LogisticsBean>() {
            @Override
            public LogisticsBean createFromParcel(Parcel source) {
                return new LogisticsBean(source);
            }

            @Override
            public LogisticsBean[] newArray(int size) {
                return new LogisticsBean[size];
            }
        };

        /**
         * One tracking step; its two strings are written and read in the same order, context then
         * time, and a null string survives the trip as null.
         */
        public static class LogisticsMessageBean implements Parcelable {

            // what happened
            private String context;
            private String time;

            public LogisticsMessageBean() {
            }

            public String getContext() {
                return context;
            }

            public void setContext(String context) {
                this.context = context;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.context);
                dest.writeString(this.time);
            }

            protected LogisticsMessageBean(Parcel in) {
                this.context = in.readString();
                this.time = in.readString();
            }

            public static final Parcelable.Creator<LogisticsMessageBean> CREATOR = new Parcelable.Creator<LogisticsMessageBean>() {
                @Override
                public LogisticsMessageBean createFromParcel(Parcel source) {
                    return new LogisticsMessageBean(source);
                }

                @Override
                public LogisticsMessageBean[] newArray(int size) {
                    return new LogisticsMessageBean[size];
                }
            };
        }
    }
}
