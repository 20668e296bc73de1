/*
 * A business record that implements Parcelable. writeToParcel writes three ints and thirteen
 * strings in field order, and the protected Parcel constructor, called through CREATOR, reads them
 * back in the same order. The rest of the class is getters and setters that store and return
 * values as given.
 */
package com.calderio.qjcode.ui.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BusinessModel implements Parcelable {

    /**
     * id, typeId and serviceStatus are the only int fields; everything else, times included, is
     * kept as text.
     */
    private int id;
    private int typeId;
    private String name;
    private String typeName;
    private String payCode;
    private String linkman;
    private String address;
    private String accountPhone;
    private String remark;
    /**
     * An int code held alongside the text statusName. The two are set separately, and nothing
     * keeps them in step.
     */
    private int serviceStatus;
    private String statusName;
    /**
     * createTime and reviewTime are strings, so no date parsing happens here.
     */
    private String createTime;
    private String reviewTime;
    private String declinedReason;
    private String evaluate;
    private String evaluateContent;

    /**
     * Creates an empty instance for filling through the setters; the ints start at 0 and the
     * strings at null.
     */
    public BusinessModel() {
    }

    /**
     * Must read in writeToParcel's order. serviceStatus sits between remark and statusName, so a
     * field added or moved on only one side would shift every later read and misassign or fail on
     * the type mismatch.
     */
    protected BusinessModel(Parcel in) {
        this.id = in.readInt();
        this.typeId = in.readInt();
        this.name = in.readString();
        this.typeName = in.readString();
        this.payCode = in.readString();
        this.linkman = in.readString();
        this.address = in.readString();
        this.accountPhone = in.readString();
        this.remark = in.readString();
        this.serviceStatus = in.readInt();
        this.statusName = in.readString();
        this.createTime = in.readString();
        this.reviewTime = in.readString();
        this.declinedReason = in.readString();
        this.evaluate = in.readString();
        this.evaluateContent = in.readString();
    }

    /**
     * Android looks up this public static CREATOR by name to rebuild objects and arrays from a
     * Parcel.
     */
    public static final Creator<BusinessModel> CREATOR = new Creator<BusinessModel>() {
        @Override
        public BusinessModel createFromParcel(Parcel in) {
            return new BusinessModel(in);
        }

        @Override
        public BusinessModel[] newArray(int size) {
            // newArray only allocates the array; its elements are null.
            return new BusinessModel[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcelled data contains no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in declaration order, which the Parcel constructor mirrors. Null strings survive
        // the round trip as null.
        dest.writeInt(this.id);
        dest.writeInt(this.typeId);
        dest.writeString(this.name);
        dest.writeString(this.typeName);
        dest.writeString(this.payCode);
        dest.writeString(this.linkman);
        dest.writeString(this.address);
        dest.writeString(this.accountPhone);
        dest.writeString(this.remark);
        dest.writeInt(this.serviceStatus);
        dest.writeString(this.statusName);
        dest.writeString(this.createTime);
        dest.writeString(this.reviewTime);
        dest.writeString(this.declinedReason);
        dest.writeString(this.evaluate);
        dest.writeString(this.evaluateContent);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getPayCode() {
        return payCode;
    }

    public void setPayCode(String payCode) {
        this.payCode = payCode;
    }

    public String getLinkman() {
        return linkman;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAccountPhone() {
        return accountPhone;
    }

    public void setAccountPhone(String accountPhone) {
        this.accountPhone = accountPhone;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getServiceStatus() {
        return serviceStatus;
    }

    public void setServiceStatus(int serviceStatus) {
        this.serviceStatus = serviceStatus;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getReviewTime() {
        return reviewTime;
    }

    public void setReviewTime(String reviewTime) {
        this.reviewTime = reviewTime;
    }

    public String getDeclinedReason() {
        return declinedReason;
    }

    public void setDeclinedReason(String declinedReason) {
        this.declinedReason = declinedReason;
    }

    public String getEvaluate() {
        return evaluate;
    }

    public void setEvaluate(String evaluate) {
        this.evaluate = evaluate;
    }

    public String getEvaluateContent() {
        return evaluateContent;
    }

    public void setEvaluateContent(String evaluateContent) {
        this.evaluateContent = evaluateContent;
    }

}
