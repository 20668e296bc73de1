/*
 * Holds one record of eight strings and an int status and implements Parcelable, so an instance
 * can be put into an Intent or Bundle and rebuilt on the other side. writeToParcel writes the
 * fields in a fixed order, and the Parcel constructor reads them back in exactly that order.
 * CREATOR is the entry point the platform calls to rebuild single instances and arrays. The
 * getters and setters do no checking.
 */
package com.calderio.qjcode.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class HeatingApplyHistory implements Parcelable {

    private String consNo;
    private String linkName;
    private String linkMobile;
    private String linkAddress;
    private String identifyUrl1;
    private String identifyUrl2;
    private String createTime;
    private String failReason;
    /**
     * An int, so unlike the string fields it is never null and reads 0 when unset; it is also the
     * last value written to and read from the parcel.
     */
    private int businessStatus;

    public HeatingApplyHistory() {
    }

    /**
     * Must read in the order writeToParcel wrote; adding, removing or reordering a field in one
     * method without the other shifts every later value, for example putting a string's bytes into
     * businessStatus's slot. readString returns null where writeString wrote null, so null fields
     * survive the round trip.
     */
    protected HeatingApplyHistory(Parcel in) {
        this.consNo = in.readString();
        this.linkName = in.readString();
        this.linkMobile = in.readString();
        this.linkAddress = in.readString();
        this.identifyUrl1 = in.readString();
        this.identifyUrl2 = in.readString();
        this.createTime = in.readString();
        this.failReason = in.readString();
        this.businessStatus = in.readInt();
    }

    public static final Creator<HeatingApplyHistory> CREATOR = new Creator<HeatingApplyHistory>() {
        @Override
        public HeatingApplyHistory createFromParcel(Parcel in) {
            return new HeatingApplyHistory(in);
        }

        @Override
        public HeatingApplyHistory[] newArray(int size) {
            return new HeatingApplyHistory[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.consNo);
        dest.writeString(this.linkName);
        dest.writeString(this.linkMobile);
        dest.writeString(this.linkAddress);
        dest.writeString(this.identifyUrl1);
        dest.writeString(this.identifyUrl2);
        dest.writeString(this.createTime);
        dest.writeString(this.failReason);
        dest.writeInt(this.businessStatus);
    }

    public String getConsNo() {
        return consNo;
    }

    public void setConsNo(String consNo) {
        this.consNo = consNo;
    }

    public String getLinkName() {
        return linkName;
    }

    public void setLinkName(String linkName) {
        this.linkName = linkName;
    }

    public String getLinkMobile() {
        return linkMobile;
    }

    public void setLinkMobile(String linkMobile) {
        this.linkMobile = linkMobile;
    }

    public String getLinkAddress() {
        return linkAddress;
    }

    public void setLinkAddress(String linkAddress) {
        this.linkAddress = linkAddress;
    }

    public String getIdentifyUrl1() {
        return identifyUrl1;
    }

    public void setIdentifyUrl1(String identifyUrl1) {
        this.identifyUrl1 = identifyUrl1;
    }

    public String getIdentifyUrl2() {
        return identifyUrl2;
    }

    public void setIdentifyUrl2(String identifyUrl2) {
        this.identifyUrl2 = identifyUrl2;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getFailReason() {
        return failReason;
    }

    public void setFailReason(String failReason) {
        this.failReason = failReason;
    }

    public int getBusinessStatus() {
        return businessStatus;
    }

    public void setBusinessStatus(int businessStatus) {
        this.businessStatus = businessStatus;
    }

}
