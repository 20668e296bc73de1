/*
 * Carries one status record between Android components as a Parcelable; the record is made of
 * strings, an int status, a long createTime and a list of PropertyUser owners. writeToParcel
 * writes the thirteen fields in declaration order with a type-matching call for each. The Parcel
 * constructor, reached through CREATOR, reads them back in that order with the matching read
 * calls. Apart from that it is a mutable bean whose setters store values without checks.
 */
package com.calderio.qjcode.ui.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.calderio.qjcode.entity.PropertyUser;

import java.util.List;

public class TransferRenameStatus implements Parcelable {

    private String code;
    private String householderName;
    private String consAddr;
    private String addrSecret;
    private String infoType;
    /**
     * Primitive, so an instance built with the no-arg constructor reports 0 until setStatus is
     * called; the same holds for createTime.
     */
    private int status;
    private String qfAmt;
    private String comment;
    private String meterReading;
    private String meterReadingUrl;
    private String housePropertyUrl;
    private long createTime;
    private List<PropertyUser> userInfoOwners;

    public TransferRenameStatus() {
    }

    /**
     * Order and type must mirror writeToParcel exactly: readInt for status comes after infoType,
     * and readLong for createTime comes after housePropertyUrl. Reading a string where an int was
     * written, or skipping one field, misaligns every later read.
     */
    protected TransferRenameStatus(Parcel in) {
        this.code = in.readString();
        this.householderName = in.readString();
        this.consAddr = in.readString();
        this.addrSecret = in.readString();
        this.infoType = in.readString();
        this.status = in.readInt();
        this.qfAmt = in.readString();
        this.comment = in.readString();
        this.meterReading = in.readString();
        this.meterReadingUrl = in.readString();
        this.housePropertyUrl = in.readString();
        this.createTime = in.readLong();
        // Rebuilds the owners through PropertyUser.CREATOR, so PropertyUser must stay Parcelable.
        // A list written as null by writeTypedList comes back as null rather than empty.
        this.userInfoOwners = in.createTypedArrayList(PropertyUser.CREATOR);
    }

    public static final Creator<TransferRenameStatus> CREATOR = new Creator<TransferRenameStatus>() {
        @Override
        public TransferRenameStatus createFromParcel(Parcel in) {
            return new TransferRenameStatus(in);
        }

        @Override
        public TransferRenameStatus[] newArray(int size) {
            return new TransferRenameStatus[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.householderName);
        dest.writeString(this.consAddr);
        dest.writeString(this.addrSecret);
        dest.writeString(this.infoType);
        dest.writeInt(this.status);
        dest.writeString(this.qfAmt);
        dest.writeString(this.comment);
        dest.writeString(this.meterReading);
        dest.writeString(this.meterReadingUrl);
        dest.writeString(this.housePropertyUrl);
        dest.writeLong(this.createTime);
        // Each owner is flattened with its own writeToParcel. Adding a field to this class means
        // adding its write here and the matching read at the same position in the Parcel
        // constructor.
        dest.writeTypedList(this.userInfoOwners);
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getHouseholderName() {
        return householderName;
    }

    public void setHouseholderName(String householderName) {
        this.householderName = householderName;
    }

    public String getConsAddr() {
        return consAddr;
    }

    public void setConsAddr(String consAddr) {
        this.consAddr = consAddr;
    }

    public String getAddrSecret() {
        return addrSecret;
    }

    public void setAddrSecret(String addrSecret) {
        this.addrSecret = addrSecret;
    }

    public String getInfoType() {
        return infoType;
    }

    public void setInfoType(String infoType) {
        this.infoType = infoType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getQfAmt() {
        return qfAmt;
    }

    public void setQfAmt(String qfAmt) {
        this.qfAmt = qfAmt;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getMeterReading() {
        return meterReading;
    }

    public void setMeterReading(String meterReading) {
        this.meterReading = meterReading;
    }

    public String getMeterReadingUrl() {
        return meterReadingUrl;
    }

    public void setMeterReadingUrl(String meterReadingUrl) {
        this.meterReadingUrl = meterReadingUrl;
    }

    public String getHousePropertyUrl() {
        return housePropertyUrl;
    }

    public void setHousePropertyUrl(String housePropertyUrl) {
        this.housePropertyUrl = housePropertyUrl;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public List<PropertyUser> getUserInfoOwners() {
        return userInfoOwners;
    }

    public void setUserInfoOwners(List<PropertyUser> userInfoOwners) {
        this.userInfoOwners = userInfoOwners;
    }

}
