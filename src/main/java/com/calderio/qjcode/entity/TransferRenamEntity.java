/*
 * Holds one record of code, codeName, mobile, consAddr, infoType, meterReading, identifyNum, four
 * URL strings, householderName and a list of PropertyUser owners. It implements Parcelable so the
 * whole record, owners included, can be written to and rebuilt from a Parcel. Every getter maps
 * null to an empty string or, for the owner list, to a new empty list. The fields have no access
 * modifier, so code in the same package can read and write them directly, bypassing that mapping.
 */
package com.calderio.qjcode.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class TransferRenamEntity implements Parcelable {

    String code;
    String codeName;
    String mobile;
    String consAddr;
    String infoType;
    String meterReading;
    String identifyNum;
    String identifyUrl1;
    String identifyUrl2;
    String housePropertyUrl;
    String meterReadingUrl;
    String householderName;
    /**
     * Stays null until setUserInfoOwners runs or a Parcel holding a non-null list is read.
     */
    List<PropertyUser> userInfoOwners;

    /**
     * When null, returns a new empty list that is not stored, so owners added to it are dropped;
     * use setUserInfoOwners to keep them. Otherwise the stored list itself is returned and changes
     * to it show in this object.
     */
    public List<PropertyUser> getUserInfoOwners() {
        if (userInfoOwners == null) {
            return new ArrayList<>();
        }
        return userInfoOwners;
    }

    public void setUserInfoOwners(List<PropertyUser> userInfoOwners) {
        this.userInfoOwners = userInfoOwners;
    }

    public String getHouseholderName() {
        return householderName == null ? "" : householderName;
    }

    public void setHouseholderName(String householderName) {
        this.householderName = householderName;
    }

    public String getCode() {
        return code == null ? "" : code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCodeName() {
        return codeName == null ? "" : codeName;
    }

    public void setCodeName(String codeName) {
        this.codeName = codeName;
    }

    public String getMobile() {
        return mobile == null ? "" : mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getConsAddr() {
        return consAddr == null ? "" : consAddr;
    }

    public void setConsAddr(String consAddr) {
        this.consAddr = consAddr;
    }

    public String getInfoType() {
        return infoType == null ? "" : infoType;
    }

    public void setInfoType(String infoType) {
        this.infoType = infoType;
    }

    public String getMeterReading() {
        return meterReading == null ? "" : meterReading;
    }

    public void setMeterReading(String meterReading) {
        this.meterReading = meterReading;
    }

    public String getIdentifyNum() {
        return identifyNum == null ? "" : identifyNum;
    }

    public void setIdentifyNum(String identifyNum) {
        this.identifyNum = identifyNum;
    }

    public String getIdentifyUrl1() {
        return identifyUrl1 == null ? "" : identifyUrl1;
    }

    public void setIdentifyUrl1(String identifyUrl1) {
        this.identifyUrl1 = identifyUrl1;
    }

    public String getIdentifyUrl2() {
        return identifyUrl2 == null ? "" : identifyUrl2;
    }

    public void setIdentifyUrl2(String identifyUrl2) {
        this.identifyUrl2 = identifyUrl2;
    }

    public String getHousePropertyUrl() {
        return housePropertyUrl == null ? "" : housePropertyUrl;
    }

    public void setHousePropertyUrl(String housePropertyUrl) {
        this.housePropertyUrl = housePropertyUrl;
    }

    public String getMeterReadingUrl() {
        return meterReadingUrl == null ? "" : meterReadingUrl;
    }

    public void setMeterReadingUrl(String meterReadingUrl) {
        this.meterReadingUrl = meterReadingUrl;
    }

    /**
     * Writes twelve strings and then the owner list, in the order the Parcel constructor reads
     * them, so the two must change together. writeTypedList writes each PropertyUser through its
     * own writeToParcel, and a null list is written as a marker that reads back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.codeName);
        dest.writeString(this.mobile);
        dest.writeString(this.consAddr);
        dest.writeString(this.infoType);
        dest.writeString(this.meterReading);
        dest.writeString(this.identifyNum);
        dest.writeString(this.identifyUrl1);
        dest.writeString(this.identifyUrl2);
        dest.writeString(this.housePropertyUrl);
        dest.writeString(this.meterReadingUrl);
        dest.writeString(this.householderName);
        dest.writeTypedList(this.userInfoOwners);
    }

    /**
     * Leaves every field null; the getters still return an empty string or an empty list.
     */
    public TransferRenamEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must mirror writeToParcel field for field; a missing or extra read shifts every later value,
     * and the owner list, read last, would then be parsed from the wrong data.
     */
    protected TransferRenamEntity(Parcel in) {
        this.code = in.readString();
        this.codeName = in.readString();
        this.mobile = in.readString();
        this.consAddr = in.readString();
        this.infoType = in.readString();
        this.meterReading = in.readString();
        this.identifyNum = in.readString();
        this.identifyUrl1 = in.readString();
        this.identifyUrl2 = in.readString();
        this.housePropertyUrl = in.readString();
        this.meterReadingUrl = in.readString();
        this.householderName = in.readString();
        // Uses PropertyUser.CREATOR to rebuild each owner into a new ArrayList, or yields null
        // when a null list was written.
        this.userInfoOwners = in.createTypedArrayList(PropertyUser.CREATOR);
    }

    /**
     * Looked up by the name CREATOR when the record is read back from a Parcel; newArray returns
     * an array of nulls of the given size.
     */
    public static final Creator<TransferRenamEntity> CREATOR = new Creator<TransferRenamEntity>() {
        @Override
        public TransferRenamEntity createFromParcel(Parcel source) {
            return new TransferRenamEntity(source);
        }

        @Override
        public TransferRenamEntity[] newArray(int size) {
            return new TransferRenamEntity[size];
        }
    };
}
