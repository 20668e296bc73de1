/*
 * Holds one site's six string fields and implements Parcelable, so an instance can be carried in
 * an Android Parcel. writeToParcel writes orgName first and lat last, and the Parcel constructor
 * reads them back in that same order through CREATOR.
 */
package com.calderio.qjcode.ui.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ServiceSite implements Parcelable {

    private String orgName;
    private String addr;
    private String phone;
    private String serviceTime;
    /**
     * lng and lat are kept as strings; nothing here parses them, so a caller that needs numbers
     * must convert them and handle null or malformed text.
     */
    private String lng;
    private String lat;

    public ServiceSite() {
    }

    /**
     * Reads the six strings in declaration order to match writeToParcel; swapping two reads, such
     * as lng and lat, would silently exchange their values, because both are strings.
     */
    protected ServiceSite(Parcel in) {
        this.orgName = in.readString();
        this.addr = in.readString();
        this.phone = in.readString();
        this.serviceTime = in.readString();
        this.lng = in.readString();
        this.lat = in.readString();
    }

    public static final Creator<ServiceSite> CREATOR = new Creator<ServiceSite>() {
        @Override
        public ServiceSite createFromParcel(Parcel in) {
            return new ServiceSite(in);
        }

        @Override
        public ServiceSite[] newArray(int size) {
            return new ServiceSite[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means no file descriptors are among the contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.orgName);
        dest.writeString(this.addr);
        dest.writeString(this.phone);
        dest.writeString(this.serviceTime);
        dest.writeString(this.lng);
        dest.writeString(this.lat);
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public void setServiceTime(String serviceTime) {
        this.serviceTime = serviceTime;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

}
