/*
 * Mutable, serializable holder for one address record: contact name and phone, an area code,
 * province, city, county, street, a free-text address line, a default flag and two lists. Every
 * field is private and is reached only through a plain getter and setter that does no checking, so
 * any field may be null or zero until it is set. Because the class implements Serializable, a
 * whole instance, lists included, can travel through Java serialization, for example as an Intent
 * extra.
 */
package com.calderio.qjcode.ui.mall.bean;

import java.io.Serializable;
import java.util.List;

public class AddressBean implements Serializable {

    /**
     * Numeric id, an int, so it reads 0 when it was never set.
     */
    private int id;
    private String contacts;
    private String phone;
    private String areaCode;
    private String province;
    private String city;
    private String county;
    private String street;
    private String address;
    /**
     * Stored as an int, not a boolean, and the setter accepts any value.
     */
    private int defaultAble;
    /**
     * The list setters keep the caller's own list, not a copy, so later changes to that list show
     * through the getters. For serialization to succeed, the list object itself must be
     * serializable.
     */
    private List<String> codes;
    private List<Integer> pos;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContacts() {
        return contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getDefaultAble() {
        return defaultAble;
    }

    public void setDefaultAble(int defaultAble) {
        this.defaultAble = defaultAble;
    }

    public List<String> getCodes() {
        return codes;
    }

    public void setCodes(List<String> codes) {
        this.codes = codes;
    }

    public List<Integer> getPos() {
        return pos;
    }

    public void setPos(List<Integer> pos) {
        this.pos = pos;
    }

}
