/*
 * Four strings about a company (image URL, contact address, contact number and info), each stored
 * and returned as given with no checks.
 */
package com.calderio.qjcode.ui.model;

public class CompanyInfo {

    private String imgUrl;
    private String contactAddres;
    private String contactNumber;
    private String info;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getContactAddres() {
        return contactAddres;
    }

    public void setContactAddres(String contactAddres) {
        this.contactAddres = contactAddres;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

}
