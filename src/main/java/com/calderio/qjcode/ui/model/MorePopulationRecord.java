/*
 * Holds one record of ten fields, a long id plus nine strings, and implements Parcelable so the
 * record can be passed inside an Android Parcel. writeToParcel and the Parcel constructor must
 * walk the fields in the same order, id first and createTime last; CREATOR is the entry the
 * framework uses to rebuild an instance.
 */
package com.calderio.qjcode.ui.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MorePopulationRecord implements Parcelable {

    /**
     * A primitive long, so an instance made with the empty constructor has id 0 rather than null.
     */
    private long id;
    private String consNo;
    private String codeName;
    private String addrSecret;
    private String proposer;
    private String phoneSecret;
    /**
     * quantity and state are strings, not numbers; nothing here converts or validates them.
     */
    private String quantity;
    private String state;
    private String comment;
    private String createTime;

    public MorePopulationRecord() {
    }

    /**
     * Mirrors writeToParcel step by step: readLong for id, then readString for each of the nine
     * strings in declaration order. Reading id with readString, or swapping any two reads, would
     * misassign every later field, because a Parcel carries no field names.
     */
    protected MorePopulationRecord(Parcel in) {
        this.id = in.readLong();
        this.consNo = in.readString();
        this.codeName = in.readString();
        this.addrSecret = in.readString();
        this.proposer = in.readString();
        this.phoneSecret = in.readString();
        this.quantity = in.readString();
        this.state = in.readString();
        this.comment = in.readString();
        this.createTime = in.readString();
    }

    public static final Creator<MorePopulationRecord> CREATOR = new Creator<MorePopulationRecord>() {
        @Override
        public MorePopulationRecord createFromParcel(Parcel in) {
            return new MorePopulationRecord(in);
        }

        @Override
        public MorePopulationRecord[] newArray(int size) {
            return new MorePopulationRecord[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the contents include no file descriptors.
        return 0;
    }

    /**
     * flags does not change the output, since only a long and strings are written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.consNo);
        dest.writeString(this.codeName);
        dest.writeString(this.addrSecret);
        dest.writeString(this.proposer);
        dest.writeString(this.phoneSecret);
        dest.writeString(this.quantity);
        dest.writeString(this.state);
        dest.writeString(this.comment);
        dest.writeString(this.createTime);
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getConsNo() {
        return consNo;
    }

    public void setConsNo(String consNo) {
        this.consNo = consNo;
    }

    public String getCodeName() {
        return codeName;
    }

    public void setCodeName(String codeName) {
        this.codeName = codeName;
    }

    public String getAddrSecret() {
        return addrSecret;
    }

    public void setAddrSecret(String addrSecret) {
        this.addrSecret = addrSecret;
    }

    public String getProposer() {
        return proposer;
    }

    public void setProposer(String proposer) {
        this.proposer = proposer;
    }

    public String getPhoneSecret() {
        return phoneSecret;
    }

    public void setPhoneSecret(String phoneSecret) {
        this.phoneSecret = phoneSecret;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

}
