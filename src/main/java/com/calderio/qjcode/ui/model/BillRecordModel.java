/*
 * A bill record that can be written to a Parcel and rebuilt from one. writeToParcel writes the
 * long id and six strings, and the Parcel constructor, reached through CREATOR, reads them back.
 * The two must keep the same order and types.
 */
package com.calderio.qjcode.ui.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BillRecordModel implements Parcelable {

    /**
     * The only long field; the rest are strings, so amounts and the period stay as text.
     */
    private long billId;
    private String consNo;
    private String ym;
    private String gasAmount;
    private String settleFlag;
    private String arreasGasFee;
    private String payableGasFee;

    /**
     * Creates an empty instance that is filled through the setters.
     */
    public BillRecordModel() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: the long first, then the
     * six strings. A new field must go at the same position in both, or every later read shifts.
     */
    protected BillRecordModel(Parcel in) {
        this.billId = in.readLong();
        this.consNo = in.readString();
        this.ym = in.readString();
        this.gasAmount = in.readString();
        this.settleFlag = in.readString();
        this.arreasGasFee = in.readString();
        this.payableGasFee = in.readString();
    }

    /**
     * Android looks up this public static CREATOR to rebuild single objects and arrays from a
     * Parcel.
     */
    public static final Creator<BillRecordModel> CREATOR = new Creator<BillRecordModel>() {
        @Override
        public BillRecordModel createFromParcel(Parcel in) {
            return new BillRecordModel(in);
        }

        @Override
        public BillRecordModel[] newArray(int size) {
            return new BillRecordModel[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcelled data contains no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null string is written as null and read back as null by readString.
        dest.writeLong(this.billId);
        dest.writeString(this.consNo);
        dest.writeString(this.ym);
        dest.writeString(this.gasAmount);
        dest.writeString(this.settleFlag);
        dest.writeString(this.arreasGasFee);
        dest.writeString(this.payableGasFee);
    }

    public long getBillId() {
        return billId;
    }

    public void setBillId(long billId) {
        this.billId = billId;
    }

    public String getConsNo() {
        return consNo;
    }

    public void setConsNo(String consNo) {
        this.consNo = consNo;
    }

    public String getYm() {
        return ym;
    }

    public void setYm(String ym) {
        this.ym = ym;
    }

    public String getGasAmount() {
        return gasAmount;
    }

    public void setGasAmount(String gasAmount) {
        this.gasAmount = gasAmount;
    }

    public String getSettleFlag() {
        return settleFlag;
    }

    public void setSettleFlag(String settleFlag) {
        this.settleFlag = settleFlag;
    }

    public String getArreasGasFee() {
        return arreasGasFee;
    }

    public void setArreasGasFee(String arreasGasFee) {
        this.arreasGasFee = arreasGasFee;
    }

    public String getPayableGasFee() {
        return payableGasFee;
    }

    public void setPayableGasFee(String payableGasFee) {
        this.payableGasFee = payableGasFee;
    }

}
