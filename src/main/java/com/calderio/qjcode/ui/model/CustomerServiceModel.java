/*
 * A pair of name and contact number strings, each null until its setter runs; no format check is
 * made on the number.
 */
package com.calderio.qjcode.ui.model;

public class CustomerServiceModel {

    private String name;
    private String contactNumber;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

}
