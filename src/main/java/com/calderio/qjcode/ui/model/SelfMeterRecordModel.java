/*
 * Holds one record of four strings and an int businessStatus, and implements Parcelable so it can
 * be sent inside an Android Parcel. The Parcel constructor and writeToParcel handle the fields in
 * the same order, with businessStatus in the third slot as an int between strings.
 */
package com.calderio.qjcode.ui.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SelfMeterRecordModel implements Parcelable {

    private String payCode;
    private String meterNumber;
    /**
     * A primitive int, so a record built with the empty constructor reads 0; the class attaches no
     * meaning to particular numbers.
     */
    private int businessStatus;
    private String createTime;
    private String meterPhoto1;

    public SelfMeterRecordModel() {
    }

    /**
     * The third read is readInt because writeToParcel writes businessStatus with writeInt in that
     * slot; replacing either call with a string call, or moving it, would throw off every field
     * after it.
     */
    protected SelfMeterRecordModel(Parcel in) {
        this.payCode = in.readString();
        this.meterNumber = in.readString();
        this.businessStatus = in.readInt();
        this.createTime = in.readString();
        this.meterPhoto1 = in.readString();
    }

    public static final Creator<SelfMeterRecordModel> CREATOR = new Creator<SelfMeterRecordModel>() {
        @Override
        public SelfMeterRecordModel createFromParcel(Parcel in) {
            return new SelfMeterRecordModel(in);
        }

        @Override
        public SelfMeterRecordModel[] newArray(int size) {
            return new SelfMeterRecordModel[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 tells the framework that no file descriptors are inside.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.payCode);
        dest.writeString(this.meterNumber);
        dest.writeInt(this.businessStatus);
        dest.writeString(this.createTime);
        dest.writeString(this.meterPhoto1);
    }

    public String getPayCode() {
        return payCode;
    }

    public void setPayCode(String payCode) {
        this.payCode = payCode;
    }

    public String getMeterNumber() {
        return meterNumber;
    }

    public void setMeterNumber(String meterNumber) {
        this.meterNumber = meterNumber;
    }

    public int getBusinessStatus() {
        return businessStatus;
    }

    public void setBusinessStatus(int businessStatus) {
        this.businessStatus = businessStatus;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getMeterPhoto1() {
        return meterPhoto1;
    }

    public void setMeterPhoto1(String meterPhoto1) {
        this.meterPhoto1 = meterPhoto1;
    }

}
