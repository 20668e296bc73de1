/*
 * Holds one household member's entry (an identifier, image links, name, card number, data type and
 * householder marker) and writes it to an Android Parcel, so that MorePopulationData can carry a
 * list of these. writeToParcel writes nine strings in a fixed order, and the Parcel constructor
 * reads them back in that same order. CREATOR is what Android, and the MorePopulationData Parcel
 * constructor, use to rebuild an instance. String getters replace null with "", while setters
 * store whatever they receive.
 */
package com.calderio.qjcode.ui.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MorePopulationUser implements Parcelable {
    /**
     * morePopulationId : d48d4196-e6c2-4783-a25b-74ea9edcb6c6
     * identifyUrl1 : 身份证正面图片地址***21
     * identifyUrl2 : 身份证反面图片地址***22
     * residenceUrl : 户口簿图片地址***1
     * memberName : ***1
     * cardNo : ***22
     * dataType : QR
     */

    private String morePopulationId;
    private String identifyUrl1;
    private String identifyUrl2;
    private String residenceUrl;
    /**
     * Second residence image link, carried through the Parcel like the other fields.
     */
    private String residenceUrl2;
    private String memberName;
    private String cardNo;
    private String dataType;
    /**
     * Kept as a String, not a boolean, so its getter yields "" when unset rather than false.
     */
    private String isHouseHolder;

    @Override
    public String toString() {
        return "MorePopulationUser{" +
                "morePopulationId='" + morePopulationId + '\'' +
                ", identifyUrl1='" + identifyUrl1 + '\'' +
                ", identifyUrl2='" + identifyUrl2 + '\'' +
                ", residenceUrl='" + residenceUrl + '\'' +
                ", memberName='" + memberName + '\'' +
                ", cardNo='" + cardNo + '\'' +
                ", dataType='" + dataType + '\'' +
                ", isHouseHolder='" + isHouseHolder + '\'' +
                '}';
    }

    public String getIsHouseHolder() {
        // Only a null check is done. The value is returned as stored, with no conversion to a
        // boolean.
        return isHouseHolder==null?"":isHouseHolder;
    }

    public void setIsHouseHolder(String isHouseHolder) {
        this.isHouseHolder = isHouseHolder;
    }

    public String getMorePopulationId() {
        return morePopulationId==null?"":morePopulationId;
    }

    public void setMorePopulationId(String morePopulationId) {
        this.morePopulationId = morePopulationId;
    }

    public String getIdentifyUrl1() {
        return identifyUrl1==null?"":identifyUrl1;
    }

    public void setIdentifyUrl1(String identifyUrl1) {
        this.identifyUrl1 = identifyUrl1;
    }

    public String getIdentifyUrl2() {
        return identifyUrl2==null?"":identifyUrl2;
    }

    public void setIdentifyUrl2(String identifyUrl2) {
        this.identifyUrl2 = identifyUrl2;
    }

    public String getResidenceUrl() {
        return residenceUrl==null?"":residenceUrl;
    }

    public void setResidenceUrl(String residenceUrl) {
        this.residenceUrl = residenceUrl;
    }

    public String getMemberName() {
        return memberName==null?"":memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getCardNo() {
        return cardNo==null?"":cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getDataType() {
        return dataType==null?"":dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getResidenceUrl2() {
        return residenceUrl2 == null?"":residenceUrl2;
    }

    public void setResidenceUrl2(String residenceUrl2) {
        this.residenceUrl2 = residenceUrl2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.morePopulationId);
        dest.writeString(this.identifyUrl1);
        dest.writeString(this.identifyUrl2);
        dest.writeString(this.residenceUrl);
        dest.writeString(this.residenceUrl2);
        dest.writeString(this.memberName);
        dest.writeString(this.cardNo);
        dest.writeString(this.dataType);
        dest.writeString(this.isHouseHolder);
    }

    public MorePopulationUser() {
    }

    protected MorePopulationUser(Parcel in) {
        // Reads the nine strings by position. A string written as null comes back as null, and the
        // getters later turn it into "".
        this.morePopulationId = in.readString();
        this.identifyUrl1 = in.readString();
        this.identifyUrl2 = in.readString();
        this.residenceUrl = in.readString();
        this.residenceUrl2 = in.readString();
        this.memberName = in.readString();
        this.cardNo = in.readString();
        this.dataType = in.readString();
        this.isHouseHolder = in.readString();
    }

    /**
     * MorePopulationData passes this to createTypedArrayList. Renaming it or making it non-public
     * breaks rebuilding of that member list as well as of standalone instances.
     */
    public static final Creator<MorePopulationUser> CREATOR = new Creator<MorePopulationUser>() {
        @Override
        public MorePopulationUser createFromParcel(Parcel source) {
            return new MorePopulationUser(source);
        }

        @Override
        public MorePopulationUser[] newArray(int size) {
            return new MorePopulationUser[size];
        }
    };
}
