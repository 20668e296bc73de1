/*
 * Holds six strings for one staff entry and lets them cross Android component or process
 * boundaries as a Parcelable. writeToParcel flattens the fields into a Parcel in a fixed order,
 * and CREATOR rebuilds an instance through the Parcel constructor, which reads them back in that
 * same order. Outside parceling it is a plain mutable bean whose getters and setters store and
 * return values without checks.
 */
package com.calderio.qjcode.ui.model;

import android.os.Parcel;
import android.os.Parcelable;

public class StaffsModel implements Parcelable {

    private String name;
    private String picUrl;
    private String jobNumber;
    private String orgName;
    private String showPostName;
    private String statusName;

    public StaffsModel() {
    }

    /**
     * Reads must follow writeToParcel field by field, because a Parcel stores values without
     * names; swapping two lines here would put, say, picUrl into name. A null written by
     * writeString reads back as null.
     */
    protected StaffsModel(Parcel in) {
        this.name = in.readString();
        this.picUrl = in.readString();
        this.jobNumber = in.readString();
        this.orgName = in.readString();
        this.showPostName = in.readString();
        this.statusName = in.readString();
    }

    /**
     * Android finds this through the public static final field named CREATOR when it unparcels an
     * instance.
     */
    public static final Creator<StaffsModel> CREATOR = new Creator<StaffsModel>() {
        @Override
        public StaffsModel createFromParcel(Parcel in) {
            return new StaffsModel(in);
        }

        @Override
        public StaffsModel[] newArray(int size) {
            return new StaffsModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.picUrl);
        dest.writeString(this.jobNumber);
        dest.writeString(this.orgName);
        dest.writeString(this.showPostName);
        dest.writeString(this.statusName);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getJobNumber() {
        return jobNumber;
    }

    public void setJobNumber(String jobNumber) {
        this.jobNumber = jobNumber;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getShowPostName() {
        return showPostName;
    }

    public void setShowPostName(String showPostName) {
        this.showPostName = showPostName;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

}
