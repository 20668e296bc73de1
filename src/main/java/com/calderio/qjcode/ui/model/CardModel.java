/*
 * Parcelable record for one card or account entry, holding identity strings, a domain id, a
 * balance and a selectable flag. With the no-arg constructor, every String field except isCache
 * starts as an empty string. writeToParcel and the Parcel constructor move fourteen fields as a
 * matched pair. The pair must agree on field order and on read and write types. isClick lives only
 * in memory: it is not parceled and does not appear in toString.
 */
package com.calderio.qjcode.ui.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CardModel implements Parcelable {

    /**
     * The empty-string defaults apply only to objects built with the no-arg constructor or before
     * a setter runs; the Parcel constructor replaces them with whatever was written, including
     * null.
     */
    private String certNum = "";
    private String certType = "";
    private String consAddr = "";
    private String consName = "";
    private String consNo = "";
    private int domainId;
    private String gasTypeCode = "";
    /**
     * Has no default, so isCache is null until it is set or read from a parcel.
     */
    private String isCache;
    private int isOften;
    private String levGqSum = "";
    private String mobile = "";
    private double presBalance;
    private String phoneSecret = "";
    private String addrSecret = "";
    private String consNameSecret = "";

    /**
     * Not written to the parcel, so a copy rebuilt by CREATOR always starts with isClick true,
     * whatever the sender held.
     */
    private boolean isClick = true;

    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    public CardModel() {
    }

    @Override
    public String toString() {
        // Prints every field except isClick, including the three *Secret values.
        return "CardModel{" +
                "certNum='" + certNum + '\'' +
                ", certType='" + certType + '\'' +
                ", consAddr='" + consAddr + '\'' +
                ", consName='" + consName + '\'' +
                ", consNo='" + consNo + '\'' +
                ", domainId=" + domainId +
                ", gasTypeCode='" + gasTypeCode + '\'' +
                ", isCache='" + isCache + '\'' +
                ", isOften=" + isOften +
                ", levGqSum='" + levGqSum + '\'' +
                ", mobile='" + mobile + '\'' +
                ", presBalance=" + presBalance +
                ", phoneSecret='" + phoneSecret + '\'' +
                ", addrSecret='" + addrSecret + '\'' +
                ", consNameSecret='" + consNameSecret + '\'' +
                '}';
    }

    public String getPhoneSecret() {
        return phoneSecret;
    }

    public void setPhoneSecret(String phoneSecret) {
        this.phoneSecret = phoneSecret;
    }

    public String getAddrSecret() {
        return addrSecret;
    }

    public void setAddrSecret(String addrSecret) {
        this.addrSecret = addrSecret;
    }

    public String getConsNameSecret() {
        return consNameSecret;
    }

    public void setConsNameSecret(String consNameSecret) {
        this.consNameSecret = consNameSecret;
    }

    public String getCertNum() {
        return certNum;
    }

    public void setCertNum(String certNum) {
        this.certNum = certNum;
    }

    public String getCertType() {
        return certType;
    }

    public void setCertType(String certType) {
        this.certType = certType;
    }

    public String getConsAddr() {
        return consAddr;
    }


    public void setConsAddr(String consAddr) {
        this.consAddr = consAddr;
    }

    public String getConsName() {
        return consName;
    }

    public double getPresBalance() {
        return presBalance;
    }

    public void setPresBalance(double presBalance) {
        this.presBalance = presBalance;
    }

    public void setConsName(String consName) {
        this.consName = consName;
    }

    public String getConsNo() {
        return consNo;
    }

    public void setConsNo(String consNo) {
        this.consNo = consNo;
    }

    public int getDomainId() {
        return domainId;
    }

    public void setDomainId(int domainId) {
        this.domainId = domainId;
    }

    public String getGasTypeCode() {
        return gasTypeCode;
    }

    public void setGasTypeCode(String gasTypeCode) {
        this.gasTypeCode = gasTypeCode;
    }

    public String getIsCache() {
        return isCache;
    }

    public void setIsCache(String isCache) {
        this.isCache = isCache;
    }

    public int getIsOften() {
        return isOften;
    }

    public void setIsOften(int isOften) {
        this.isOften = isOften;
    }

    public String getLevGqSum() {
        return levGqSum;
    }

    public void setLevGqSum(String levGqSum) {
        this.levGqSum = levGqSum;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }


    /**
     * Android uses CREATOR to rebuild a CardModel from a Parcel; newArray lets the framework
     * allocate typed arrays.
     */
    public static final Creator<CardModel> CREATOR = new Creator<CardModel>() {
        @Override
        public CardModel createFromParcel(Parcel in) {
            return new CardModel(in);
        }

        @Override
        public CardModel[] newArray(int size) {
            return new CardModel[size];
        }
    };

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering
     * a field in one method without the other shifts every later read. For example, an extra
     * string written before domainId would be read back as domainId with readInt.
     */
    protected CardModel(Parcel in) {
        certNum = in.readString();
        certType = in.readString();
        consAddr = in.readString();
        consName = in.readString();
        consNo = in.readString();
        domainId = in.readInt();
        gasTypeCode = in.readString();
        isCache = in.readString();
        isOften = in.readInt();
        levGqSum = in.readString();
        mobile = in.readString();
        presBalance = in.readDouble();
        phoneSecret = in.readString();
        addrSecret = in.readString();
        consNameSecret = in.readString();

    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are carried in the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor: nine Strings, two ints and one double,
        // interleaved as listed.
        dest.writeString(certNum);
        dest.writeString(certType);
        dest.writeString(consAddr);
        dest.writeString(consName);
        dest.writeString(consNo);
        dest.writeInt(domainId);
        dest.writeString(gasTypeCode);
        dest.writeString(isCache);
        dest.writeInt(isOften);
        dest.writeString(levGqSum);
        dest.writeString(mobile);
        dest.writeDouble(presBalance);
        dest.writeString(phoneSecret);
        dest.writeString(addrSecret);
        dest.writeString(consNameSecret);

    }
}
