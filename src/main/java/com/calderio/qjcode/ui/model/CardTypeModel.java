/*
 * Parcelable account record for one customer, holding codes, contact data, two balances, a meter
 * class code and three customer-kind flags. writeToParcel and the Parcel constructor move all
 * twelve fields in one shared order. Each boolean travels as a single byte. The code keeps the
 * three flags independent: it does not require exactly one of them to be true.
 */
package com.calderio.qjcode.ui.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CardTypeModel implements Parcelable {

    /**
     * Starts at -1 for objects built with the no-arg constructor or not yet given an id; the
     * Parcel constructor overwrites it.
     */
    private int id= -1;
    private String userCode;
    private String userName;
    private int compId;
    private String gasAddress;
    private String mobile;
    private double presBalance;
    private double lastBalance;
    /**
     * Independent flags: nothing here stops several of them, or none, from being true at once.
     */
    private boolean icCustomer;
    private boolean mulMeterCustomer;
    private boolean ordinaryCustomer;
    private String meterClassCode;

    public CardTypeModel() {
    }

    /**
     * Reads in the same order writeToParcel writes; moving a field in one method and not the other
     * misreads every field after it.
     */
    protected CardTypeModel(Parcel in) {
        id = in.readInt();
        userCode = in.readString();
        userName = in.readString();
        compId = in.readInt();
        gasAddress = in.readString();
        mobile = in.readString();
        presBalance = in.readDouble();
        lastBalance = in.readDouble();
        // Any non-zero byte reads as true; writeToParcel writes only 1 or 0.
        icCustomer = in.readByte() != 0;
        mulMeterCustomer = in.readByte() != 0;
        ordinaryCustomer = in.readByte() != 0;
        meterClassCode = in.readString();
    }

    /**
     * Android calls createFromParcel to rebuild the object and newArray to allocate typed arrays.
     */
    public static final Creator<CardTypeModel> CREATOR = new Creator<CardTypeModel>() {
        @Override
        public CardTypeModel createFromParcel(Parcel in) {
            return new CardTypeModel(in);
        }

        @Override
        public CardTypeModel[] newArray(int size) {
            return new CardTypeModel[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getCompId() {
        return compId;
    }

    public void setCompId(int compId) {
        this.compId = compId;
    }

    public String getGasAddress() {
        return gasAddress;
    }

    public void setGasAddress(String gasAddress) {
        this.gasAddress = gasAddress;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public double getPresBalance() {
        return presBalance;
    }

    public void setPresBalance(double presBalance) {
        this.presBalance = presBalance;
    }

    public double getLastBalance() {
        return lastBalance;
    }

    public void setLastBalance(double lastBalance) {
        this.lastBalance = lastBalance;
    }

    public boolean isIcCustomer() {
        return icCustomer;
    }

    public void setIcCustomer(boolean icCustomer) {
        this.icCustomer = icCustomer;
    }

    public boolean isMulMeterCustomer() {
        return mulMeterCustomer;
    }

    public void setMulMeterCustomer(boolean mulMeterCustomer) {
        this.mulMeterCustomer = mulMeterCustomer;
    }

    public boolean isOrdinaryCustomer() {
        return ordinaryCustomer;
    }

    public void setOrdinaryCustomer(boolean ordinaryCustomer) {
        this.ordinaryCustomer = ordinaryCustomer;
    }

    public String getMeterClassCode() {
        return meterClassCode;
    }

    public void setMeterClassCode(String meterClassCode) {
        this.meterClassCode = meterClassCode;
    }

    /**
     * 0 means no file descriptors are carried in the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(userCode);
        dest.writeString(userName);
        dest.writeInt(compId);
        dest.writeString(gasAddress);
        dest.writeString(mobile);
        dest.writeDouble(presBalance);
        dest.writeDouble(lastBalance);
        // Each boolean goes out as one byte, 1 for true and 0 for false, because the reader reads
        // a byte and compares it with zero.
        dest.writeByte((byte) (icCustomer ? 1 : 0));
        dest.writeByte((byte) (mulMeterCustomer ? 1 : 0));
        dest.writeByte((byte) (ordinaryCustomer ? 1 : 0));
        dest.writeString(meterClassCode);
    }
}
