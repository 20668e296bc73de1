/*
 * Wraps one phone string, which is null until setPhone is called.
 */
package com.calderio.qjcode.ui.model;

public class PhoneModel {

    private String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

}
