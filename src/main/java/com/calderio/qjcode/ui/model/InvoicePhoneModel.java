/*
 * Parcelable holder for four strings: a name secret, a mobile number, a mobile name and a phone
 * secret. writeToParcel writes them in declaration order, and the Parcel constructor, called by
 * CREATOR, reads them back in the same order, so both must change together.
 */
package com.calderio.qjcode.ui.model;

import android.os.Parcel;
import android.os.Parcelable;

public class InvoicePhoneModel implements Parcelable {
    private String consNameSecret;
    private String mobileno;
    private String mobilename;
    private String phoneSecret;

    public String getConsNameSecret() {
        return consNameSecret;
    }

    public void setConsNameSecret(String consNameSecret) {
        this.consNameSecret = consNameSecret;
    }

    public String getMobileno() {
        return mobileno;
    }

    public void setMobileno(String mobileno) {
        this.mobileno = mobileno;
    }

    public String getMobilename() {
        return mobilename;
    }

    public void setMobilename(String mobilename) {
        this.mobilename = mobilename;
    }

    public String getPhoneSecret() {
        return phoneSecret;
    }

    public void setPhoneSecret(String phoneSecret) {
        this.phoneSecret = phoneSecret;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    /**
     * All four values are strings, so a change in order would not fail at runtime. Instead it
     * would silently put, for example, mobileno's text into consNameSecret. Null values round-trip
     * as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.consNameSecret);
        dest.writeString(this.mobileno);
        dest.writeString(this.mobilename);
        dest.writeString(this.phoneSecret);
    }

    /**
     * Fields stay null until set.
     */
    public InvoicePhoneModel() {
    }

    /**
     * Reads the four strings in the order writeToParcel wrote them, and is reached through
     * CREATOR.
     */
    protected InvoicePhoneModel(Parcel in) {
        this.consNameSecret = in.readString();
        this.mobileno = in.readString();
        this.mobilename = in.readString();
        this.phoneSecret = in.readString();
    }

    /**
     * Android requires this public static CREATOR field to rebuild the type from a parcel.
     * newArray returns an array with every slot null.
     */
    public static final Creator<InvoicePhoneModel> CREATOR = new Creator<InvoicePhoneModel>() {
        @Override
        public InvoicePhoneModel createFromParcel(Parcel source) {
            return new InvoicePhoneModel(source);
        }

        @Override
        public InvoicePhoneModel[] newArray(int size) {
            return new InvoicePhoneModel[size];
        }
    };
}
