/*
 * Invoice record that can be built through its setters and also passed between Android components
 * as a Parcelable. writeToParcel flattens all twenty-five fields in declaration order. The
 * protected Parcel constructor, reached through CREATOR, reads them back in exactly that order
 * with matching types: three ints, one double and twenty-one strings. A Parcel carries no field
 * names, so these two sequences are the only link between writer and reader. Any field added,
 * removed or retyped must change in both at the same position.
 */
package com.calderio.qjcode.ui.model;

import android.os.Parcel;
import android.os.Parcelable;

public class InvoiceOpenData implements Parcelable {

    private int id;
    private String createTime;
    private String modifyTime;
    private String code;
    private String mobile;
    private String groupConsNo;
    private String serviceCustNo;
    private String codeName;
    private String consAddress;
    /**
     * billAmount is the only double and is never rounded here.
     */
    private double billAmount;
    private String billType;
    private String state;
    private String billNo;
    private String ratepayerNo;
    private String serviceId;
    private int billSource;
    private String ratepayerName;
    private String checkPhone;
    private String pdfUrl;
    private String yearMonth;
    private String billName;
    /**
     * accountId is an int here, sent with writeInt in twenty-second position, whereas
     * InsuranceModel keeps its accountId as a String.
     */
    private int accountId;
    /**
     * phoneSecret, addrSecret and consNameSecret are ordinary strings stored independently of
     * mobile, consAddress and codeName. No method here derives or checks one from another.
     */
    private String phoneSecret;
    private String addrSecret;
    private String consNameSecret;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getGroupConsNo() {
        return groupConsNo;
    }

    public void setGroupConsNo(String groupConsNo) {
        this.groupConsNo = groupConsNo;
    }

    public String getServiceCustNo() {
        return serviceCustNo;
    }

    public void setServiceCustNo(String serviceCustNo) {
        this.serviceCustNo = serviceCustNo;
    }

    public String getCodeName() {
        return codeName;
    }

    public void setCodeName(String codeName) {
        this.codeName = codeName;
    }

    public String getConsAddress() {
        return consAddress;
    }

    public void setConsAddress(String consAddress) {
        this.consAddress = consAddress;
    }

    public double getBillAmount() {
        return billAmount;
    }

    public void setBillAmount(double billAmount) {
        this.billAmount = billAmount;
    }

    public String getBillType() {
        return billType;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getBillNo() {
        return billNo;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public String getRatepayerNo() {
        return ratepayerNo;
    }

    public void setRatepayerNo(String ratepayerNo) {
        this.ratepayerNo = ratepayerNo;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public int getBillSource() {
        return billSource;
    }

    public void setBillSource(int billSource) {
        this.billSource = billSource;
    }

    public String getRatepayerName() {
        return ratepayerName;
    }

    public void setRatepayerName(String ratepayerName) {
        this.ratepayerName = ratepayerName;
    }

    public String getCheckPhone() {
        return checkPhone;
    }

    public void setCheckPhone(String checkPhone) {
        this.checkPhone = checkPhone;
    }

    public String getPdfUrl() {
        return pdfUrl;
    }

    public void setPdfUrl(String pdfUrl) {
        this.pdfUrl = pdfUrl;
    }

    public String getYearMonth() {
        return yearMonth;
    }

    public void setYearMonth(String yearMonth) {
        this.yearMonth = yearMonth;
    }

    public String getBillName() {
        return billName;
    }

    public void setBillName(String billName) {
        this.billName = billName;
    }

    public int getAccountId() {
        return accountId;
    }

    public void setAccountId(int accountId) {
        this.accountId = accountId;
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

    /**
     * Returns 0 because none of the written fields is a file descriptor, so the
     * CONTENTS_FILE_DESCRIPTOR bit is not set.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is not used, and every field is written each time. Null strings are
     * allowed, since writeString records null and readString returns it as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order trace: id is written first as an int and read first by readInt, then createTime as
        // the first string. Swapping two lines here without swapping them in the constructor
        // would, for example, load createTime's text into modifyTime.
        dest.writeInt(this.id);
        dest.writeString(this.createTime);
        dest.writeString(this.modifyTime);
        dest.writeString(this.code);
        dest.writeString(this.mobile);
        dest.writeString(this.groupConsNo);
        dest.writeString(this.serviceCustNo);
        dest.writeString(this.codeName);
        dest.writeString(this.consAddress);
        // Written between consAddress and billType. Reading this slot with anything but readDouble
        // would shift every later field.
        dest.writeDouble(this.billAmount);
        dest.writeString(this.billType);
        dest.writeString(this.state);
        dest.writeString(this.billNo);
        dest.writeString(this.ratepayerNo);
        dest.writeString(this.serviceId);
        dest.writeInt(this.billSource);
        dest.writeString(this.ratepayerName);
        dest.writeString(this.checkPhone);
        dest.writeString(this.pdfUrl);
        dest.writeString(this.yearMonth);
        dest.writeString(this.billName);
        dest.writeInt(this.accountId);
        dest.writeString(this.phoneSecret);
        dest.writeString(this.addrSecret);
        dest.writeString(this.consNameSecret);
    }

    /**
     * Leaves every field at its default (0, 0.0 or null) until the setters run.
     */
    public InvoiceOpenData() {
    }

    /**
     * Must read exactly what writeToParcel wrote, in the same order and with matching read
     * methods. It is protected, so outside code rebuilds instances from a parcel through CREATOR.
     */
    protected InvoiceOpenData(Parcel in) {
        this.id = in.readInt();
        this.createTime = in.readString();
        this.modifyTime = in.readString();
        this.code = in.readString();
        this.mobile = in.readString();
        this.groupConsNo = in.readString();
        this.serviceCustNo = in.readString();
        this.codeName = in.readString();
        this.consAddress = in.readString();
        this.billAmount = in.readDouble();
        this.billType = in.readString();
        this.state = in.readString();
        this.billNo = in.readString();
        this.ratepayerNo = in.readString();
        this.serviceId = in.readString();
        this.billSource = in.readInt();
        this.ratepayerName = in.readString();
        this.checkPhone = in.readString();
        this.pdfUrl = in.readString();
        this.yearMonth = in.readString();
        this.billName = in.readString();
        this.accountId = in.readInt();
        this.phoneSecret = in.readString();
        this.addrSecret = in.readString();
        this.consNameSecret = in.readString();
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild instances from a parcel,
     * such as Intent extras or a Bundle. Without it, unmarshalling this type fails.
     */
    public static final Creator<InvoiceOpenData> CREATOR = new Creator<InvoiceOpenData>() {
        @Override
        public InvoiceOpenData createFromParcel(Parcel source) {
            return new InvoiceOpenData(source);
        }

        @Override
        public InvoiceOpenData[] newArray(int size) {
            return new InvoiceOpenData[size];
        }
    };
}
