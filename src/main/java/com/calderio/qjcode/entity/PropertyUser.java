/*
 * Holds one owner's name, phone, id number, the idPositive and idNegative strings and three secret
 * strings, and implements Android's Parcelable so it can be written into and rebuilt from a
 * Parcel, alone or inside TransferRenamEntity's owner list. Every getter returns an empty string
 * in place of null. writeToParcel and the Parcel constructor move the same eight strings in the
 * same order.
 */
package com.calderio.qjcode.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PropertyUser implements Parcelable {

    private String ownerName;
    private String ownerPhone;
    private String ownerId;
    private String idPositive;
    private String idNegative;
    /**
     * These three start as empty strings for objects made with the no-argument constructor; the
     * Parcel constructor replaces them with whatever was written, null included.
     */
    private String phoneSecret = "";
    private String addrSecret = "";
    private String consNameSecret = "";

    /**
     * Leaves the first five fields null; their getters still return empty strings.
     */
    public PropertyUser() {
    }

    public String getOwnerName() {
        return ownerName == null ? "" : ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getOwnerPhone() {
        return ownerPhone == null ? "" : ownerPhone;
    }

    public void setOwnerPhone(String ownerPhone) {
        this.ownerPhone = ownerPhone;
    }

    public String getOwnerId() {
        return ownerId == null ? "" : ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public String getIdPositive() {
        return idPositive == null ? "" : idPositive;
    }

    public void setIdPositive(String idPositive) {
        this.idPositive = idPositive;
    }

    public String getIdNegative() {
        return idNegative == null ? "" : idNegative;
    }

    public void setIdNegative(String idNegative) {
        this.idNegative = idNegative;
    }

    public String getPhoneSecret() {
        return phoneSecret == null ? "" : phoneSecret;
    }

    public void setPhoneSecret(String phoneSecret) {
        this.phoneSecret = phoneSecret;
    }

    public String getAddrSecret() {
        return addrSecret == null ? "" : addrSecret;
    }

    public void setAddrSecret(String addrSecret) {
        this.addrSecret = addrSecret;
    }

    public String getConsNameSecret() {
        return consNameSecret == null ? "" : consNameSecret;
    }

    public void setConsNameSecret(String consNameSecret) {
        this.consNameSecret = consNameSecret;
    }

    /**
     * Writes the eight strings in a fixed order that the Parcel constructor reads back one for
     * one; adding, removing or reordering a field here without the same change there shifts every
     * later value into the wrong field. A null field is written as null and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ownerName);
        dest.writeString(this.ownerPhone);
        dest.writeString(this.ownerId);
        dest.writeString(this.idPositive);
        dest.writeString(this.idNegative);
        dest.writeString(this.phoneSecret);
        dest.writeString(this.addrSecret);
        dest.writeString(this.consNameSecret);
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads in exactly the order writeToParcel writes, so the two must always change together.
     */
    protected PropertyUser(Parcel in) {
        this.ownerName = in.readString();
        this.ownerPhone = in.readString();
        this.ownerId = in.readString();
        this.idPositive = in.readString();
        this.idNegative = in.readString();
        this.phoneSecret = in.readString();
        this.addrSecret = in.readString();
        this.consNameSecret = in.readString();
    }

    /**
     * Android finds this through the field name CREATOR when rebuilding the object, including for
     * owner lists read with createTypedArrayList; newArray returns an array of nulls of the
     * requested size.
     */
    public static final Creator<PropertyUser> CREATOR = new Creator<PropertyUser>() {
        @Override
        public PropertyUser createFromParcel(Parcel source) {
            return new PropertyUser(source);
        }

        @Override
        public PropertyUser[] newArray(int size) {
            return new PropertyUser[size];
        }
    };
}
