/*
 * Mutable holder of seven String fields, three of them URLs, each with a pass-through getter and
 * setter.
 */
package com.calderio.qjcode.json;

public class OpenAccount {

    String name;
    String tel;
    /**
     * Kept as a String, so its characters stay exactly as they were set.
     */
    String idCard;
    String address;
    /**
     * The three URL fields are independent of each other. Each stays null until its own setter is
     * called.
     */
    String idCardFrontUrl;
    String idCardBackUrl;
    String certificateUrl;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getIdCardFrontUrl() {
        return idCardFrontUrl;
    }

    public void setIdCardFrontUrl(String idCardFrontUrl) {
        this.idCardFrontUrl = idCardFrontUrl;
    }

    public String getIdCardBackUrl() {
        return idCardBackUrl;
    }

    public void setIdCardBackUrl(String idCardBackUrl) {
        this.idCardBackUrl = idCardBackUrl;
    }

    public String getCertificateUrl() {
        return certificateUrl;
    }

    public void setCertificateUrl(String certificateUrl) {
        this.certificateUrl = certificateUrl;
    }

}
