/*
 * Holds one activity row: id, type code, title, participant count and picture, as ints and
 * strings. It implements Parcelable by writing these five fields in a fixed order and reading them
 * back in that same order. HomeActivityBackBean rebuilds its list of activities through the
 * CREATOR here.
 */
package com.edu.community.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One community activity in the home list.
 */
public class HomeActivityBean implements Parcelable {

    /**
     * A primitive, so an activity with no id set is parcelled as 0, not null.
     */
    private int id;
    // 1 questionnaire, 2 vote, 3 sign-up
    private int activityType;
    private String activityTitle;
    // number of participants
    private int signUpNum;
    // picture URL
    private String activityPic;

    public HomeActivityBean() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getActivityType() {
        return activityType;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public String getActivityTitle() {
        return activityTitle;
    }

    public void setActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
    }

    public int getSignUpNum() {
        return signUpNum;
    }

    public void setSignUpNum(int signUpNum) {
        this.signUpNum = signUpNum;
    }

    public String getActivityPic() {
        return activityPic;
    }

    public void setActivityPic(String activityPic) {
        this.activityPic = activityPic;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order int, int, String, int, String must be matched exactly by the constructor;
        // reading an int where a string was written shifts every later field.
        dest.writeInt(this.id);
        dest.writeInt(this.activityType);
        dest.writeString(this.activityTitle);
        dest.writeInt(this.signUpNum);
        dest.writeString(this.activityPic);
    }

    /**
     * Reads id, type, title, signUpNum and pic in the order writeToParcel wrote them.
     */
    protected HomeActivityBean(Parcel in) {
        this.id = in.readInt();
        this.activityType = in.readInt();
        this.activityTitle = in.readString();
        this.signUpNum = in.readInt();
        this.activityPic = in.readString();
    }

    /**
     * Used by HomeActivityBackBean to build each activity in its list.
     */
    public static final Parcelable.Creator<HomeActivityBean> CREATOR = new Parcelable.Creator<HomeActivityBean>() {
        @Override
        public HomeActivityBean createFromParcel(Parcel source) {
            return new HomeActivityBean(source);
        }

        @Override
        public HomeActivityBean[] newArray(int size) {
            return new HomeActivityBean[size];
        }
    };
}
