/*
 * Holds seven strings describing one record and implements Parcelable, so an instance can be put
 * into a Parcel and rebuilt from it. writeToParcel writes accountNo first and lastNum last, and
 * the Parcel constructor reads in that same order; CREATOR is how the framework calls that
 * constructor.
 */
package com.calderio.qjcode.ui.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ScanMeterBean implements Parcelable {

    private String accountNo;
    private String meterCode;
    private String meterType;
    private String name;
    private String address;
    /**
     * balance and lastNum are text like the other fields; no conversion or range check happens
     * here.
     */
    private String balance;
    private String lastNum;

    public ScanMeterBean() {
    }

    /**
     * Each readString must line up with the matching writeString in writeToParcel; adding a new
     * field in only one of the two places would, for example, hand the address value to name. Null
     * strings read back as null.
     */
    protected ScanMeterBean(Parcel in) {
        this.accountNo = in.readString();
        this.meterCode = in.readString();
        this.meterType = in.readString();
        this.name = in.readString();
        this.address = in.readString();
        this.balance = in.readString();
        this.lastNum = in.readString();
    }

    /**
     * CREATOR must stay public, static and named exactly CREATOR, because the framework looks it
     * up by that name when unparcelling.
     */
    public static final Creator<ScanMeterBean> CREATOR = new Creator<ScanMeterBean>() {
        @Override
        public ScanMeterBean createFromParcel(Parcel in) {
            return new ScanMeterBean(in);
        }

        @Override
        public ScanMeterBean[] newArray(int size) {
            return new ScanMeterBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.accountNo);
        dest.writeString(this.meterCode);
        dest.writeString(this.meterType);
        dest.writeString(this.name);
        dest.writeString(this.address);
        dest.writeString(this.balance);
        dest.writeString(this.lastNum);
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getMeterCode() {
        return meterCode;
    }

    public void setMeterCode(String meterCode) {
        this.meterCode = meterCode;
    }

    public String getMeterType() {
        return meterType;
    }

    public void setMeterType(String meterType) {
        this.meterType = meterType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getLastNum() {
        return lastNum;
    }

    public void setLastNum(String lastNum) {
        this.lastNum = lastNum;
    }

}
