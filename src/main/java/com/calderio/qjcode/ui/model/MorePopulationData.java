/*
 * Carries one household registration record (codes, contact fields, address, image links, review
 * fields and a list of member entries) so it can be written to and rebuilt from an Android Parcel.
 * writeToParcel writes the seventeen scalar fields and then the member list. The Parcel
 * constructor reads them back in exactly that order, and MorePopulationUser.CREATOR rebuilds each
 * member. Every String getter and getMembersData turn a null field into an empty value, so callers
 * can read any field without a null check. Setters store what they are given, null included.
 */
package com.calderio.qjcode.ui.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class MorePopulationData implements Parcelable {

    private String codeName;//码内容
    private String code;//码标识
    private String consNo;//联网id
    private String mobile;//手机号
    private String consAddr;//门牌地址
    private String identifyUrl1;//身份证正面图片地址
    private String identifyUrl2;
    private String residenceUrl;
    private String imgType;

    private String allName;//户主名字
    private String allCardNo;//户主身份证号码
    private String registerType;
    private String proposer;//申请人
    private String state;//审核状态
    private String comment;//备注
    private String finishState;
    /**
     * Stays 0 when never set. It is stored separately from membersData, and nothing here keeps it
     * equal to the list's size.
     */
    private int quantity;//所住人数
    /**
     * May be null. writeTypedList and createTypedArrayList carry a null list through a Parcel as
     * null, not as an empty list.
     */
    private List<MorePopulationUser> membersData;

    @Override
    public String toString() {
        return "MorePopulationData{" +
                "codeName='" + codeName + '\'' +
                ", code='" + code + '\'' +
                ", consNo='" + consNo + '\'' +
                ", mobile='" + mobile + '\'' +
                ", consAddr='" + consAddr + '\'' +
                ", identifyUrl1='" + identifyUrl1 + '\'' +
                ", identifyUrl2='" + identifyUrl2 + '\'' +
                ", residenceUrl='" + residenceUrl + '\'' +
                ", imgType='" + imgType + '\'' +
                ", proposer='" + proposer + '\'' +
                ", state='" + state + '\'' +
                ", comment='" + comment + '\'' +
                ", finishState='" + finishState + '\'' +
                ", quantity=" + quantity +
                ", allName='" + allName + '\'' +
                ", allCardNo='" + allCardNo + '\'' +
                ", registerType='" + registerType + '\'' +
                ", membersData=" + membersData +
                '}';
    }

    public String getCodeName() {
        // Returns "" instead of null, and every String getter in this class does the same. An
        // empty result therefore cannot tell an unset field from one set to an empty string.
        return codeName ==null?"":codeName;
    }

    public void setCodeName(String codeName) {
        this.codeName = codeName;
    }

    public String getCode() {
        return code == null ?"": code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getConsNo() {
        return consNo ==null?"":consNo;
    }

    public void setConsNo(String consNo) {
        this.consNo = consNo;
    }

    public String getMobile() {
        return mobile ==null?"":mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getConsAddr() {
        return consAddr ==null?"":consAddr;
    }

    public void setConsAddr(String consAddr) {
        this.consAddr = consAddr;
    }

    public String getIdentifyUrl1() {
        return identifyUrl1 ==null?"":identifyUrl1;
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

    public String getImgType() {
        return imgType==null?"":imgType;
    }

    public void setImgType(String imgType) {
        this.imgType = imgType;
    }

    public String getProposer() {
        return proposer==null?"":proposer;
    }

    public void setProposer(String proposer) {
        this.proposer = proposer;
    }

    public String getState() {
        return state==null?"":state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getComment() {
        return comment==null?"":comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getFinishState() {
        return finishState==null?"":finishState;
    }

    public void setFinishState(String finishState) {
        this.finishState = finishState;
    }

    public int getQuantity() {
        // A primitive int has no null case and reads 0 when unset.
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getAllName() {
        return allName==null?"":allName;
    }

    public void setAllName(String allName) {
        this.allName = allName;
    }

    public String getAllCardNo() {
        return allCardNo==null?"":allCardNo;
    }

    public void setAllCardNo(String allCardNo) {
        this.allCardNo = allCardNo;
    }

    public String getRegisterType() {
        return registerType==null?"":registerType;
    }

    public void setRegisterType(String registerType) {
        this.registerType = registerType;
    }

    public List<MorePopulationUser> getMembersData() {
        // For a null field this builds a new empty list on each call without storing it, so items
        // added to the returned list are not kept; call setMembersData to attach a list. When the
        // field is set, the stored list itself is returned, and changes to it show up in this
        // object.
        if (membersData == null){
            return new ArrayList<>();
        }
        return membersData;
    }

    public void setMembersData(List<MorePopulationUser> membersData) {
        this.membersData = membersData;
    }

    @Override
    public int describeContents() {
        // 0 means the flattened form holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.codeName);
        dest.writeString(this.code);
        dest.writeString(this.consNo);
        dest.writeString(this.mobile);
        dest.writeString(this.consAddr);
        dest.writeString(this.identifyUrl1);
        dest.writeString(this.identifyUrl2);
        dest.writeString(this.residenceUrl);
        dest.writeString(this.imgType);
        dest.writeString(this.proposer);
        dest.writeString(this.state);
        dest.writeString(this.comment);
        dest.writeString(this.finishState);
        // The only int sits between finishState and allName. Reading it as a string, or at another
        // position, would shift every value after it.
        dest.writeInt(this.quantity);
        dest.writeString(this.allName);
        dest.writeString(this.allCardNo);
        dest.writeString(this.registerType);
        // Writes a count followed by each member through MorePopulationUser.writeToParcel, so that
        // class's layout is nested inside this one.
        dest.writeTypedList(this.membersData);
    }

    /**
     * No-argument constructor for building an empty record and filling it with setters.
     */
    public MorePopulationData() {
    }

    protected MorePopulationData(Parcel in) {
        // Mirrors writeToParcel. readString returns null for a string written as null, and the
        // getters then turn that into "".
        this.codeName = in.readString();
        this.code = in.readString();
        this.consNo = in.readString();
        this.mobile = in.readString();
        this.consAddr = in.readString();
        this.identifyUrl1 = in.readString();
        this.identifyUrl2 = in.readString();
        this.residenceUrl = in.readString();
        this.imgType = in.readString();
        this.proposer = in.readString();
        this.state = in.readString();
        this.comment = in.readString();
        this.finishState = in.readString();
        this.quantity = in.readInt();
        this.allName = in.readString();
        this.allCardNo = in.readString();
        this.registerType = in.readString();
        // Needs the same class whose writeToParcel wrote the members. A null list written earlier
        // comes back as null here.
        this.membersData = in.createTypedArrayList(MorePopulationUser.CREATOR);
    }

    /**
     * Android looks up this static field by name to unmarshal the class, so it must stay public,
     * static and named CREATOR.
     */
    public static final Creator<MorePopulationData> CREATOR = new Creator<MorePopulationData>() {
        @Override
        public MorePopulationData createFromParcel(Parcel source) {
            return new MorePopulationData(source);
        }

        @Override
        public MorePopulationData[] newArray(int size) {
            // Allocates an array of the given length filled with nulls, used when arrays of this
            // type are read from a Parcel.
            return new MorePopulationData[size];
        }
    };
}
