/*
 * Mutable holder for an application's fields, with a getter and setter for each. Only the remark
 * setter differs, because it converts its input.
 */
package com.calderio.qjcode.json;

public class BusinessApply {

    String linkman;
    String address;
    String phone;
    /**
     * typeId and typeName are set separately, and nothing keeps the two consistent.
     */
    int typeId;
    String typeName;
    String payCode;
    String remark;
    /**
     * Stored as plain text, and no date format is checked here.
     */
    String appointmentTime;
    String url;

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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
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

    public String getRemark() {
        return remark;
    }

    /**
     * Accepts any CharSequence, such as an Editable from a text field, and stores its String form.
     * A null input stays null instead of failing.
     */
    public void setRemark(CharSequence remark) {
        this.remark = remark == null ? null : remark.toString();
    }

    public String getAppointmentTime() {
        return appointmentTime;
    }

    public void setAppointmentTime(String appointmentTime) {
        this.appointmentTime = appointmentTime;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
