/*
 * Mutable holder of seven String fields, with getters and setters that store values unchanged.
 * Nothing checks their format or whether they are present.
 */
package com.calderio.qjcode.json;

public class HeatingCertify {

    /**
     * Kept as text, so leading zeros are preserved exactly.
     */
    String cardNum;
    String cardName;
    String linkName;
    String linkMobile;
    String linkAddress;
    /**
     * identifyUrl1 and identifyUrl2 are independent fields. Setting one leaves the other as it
     * was, which is null if it was never set.
     */
    String identifyUrl1;
    String identifyUrl2;

    public String getCardNum() {
        return cardNum;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getLinkName() {
        return linkName;
    }

    public void setLinkName(String linkName) {
        this.linkName = linkName;
    }

    public String getLinkMobile() {
        return linkMobile;
    }

    public void setLinkMobile(String linkMobile) {
        this.linkMobile = linkMobile;
    }

    public String getLinkAddress() {
        return linkAddress;
    }

    public void setLinkAddress(String linkAddress) {
        this.linkAddress = linkAddress;
    }

    public String getIdentifyUrl1() {
        return identifyUrl1;
    }

    public void setIdentifyUrl1(String identifyUrl1) {
        this.identifyUrl1 = identifyUrl1;
    }

    public String getIdentifyUrl2() {
        return identifyUrl2;
    }

    public void setIdentifyUrl2(String identifyUrl2) {
        this.identifyUrl2 = identifyUrl2;
    }

}
