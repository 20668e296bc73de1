/*
 * Serializable snapshot of one order: its id and code, a numeric status with a separate display
 * text, a money total, an SKU count, the list of line items, the delivery contact and address
 * parts, a note, a bill type text and a creation time kept as a string. OrderBigBean wraps a list
 * of these as its content. Fields are set and read only through plain accessors, with no
 * validation or derivation, so nothing here ties money or skuNum to the items in orderItems.
 */
package com.calderio.qjcode.ui.mall.bean;

import java.io.Serializable;
import java.util.List;

public class BuyNowBean implements Serializable {

    private int id;
    private String orderCode;
    /**
     * status is a bare int and orderStatusDesc is a separate string, and the bean does not derive
     * one from the other.
     */
    private int status;
    private String orderStatusDesc;
    /**
     * money is a double, so sums carry binary rounding: adding 0.1 and 0.2 directly gives
     * 0.30000000000000004.
     */
    private double money;
    private int skuNum;
    /**
     * Serializing this bean also serializes each BuyNowItemBean in the list. That works only
     * because BuyNowItemBean is Serializable as well and the list object itself is serializable.
     */
    private List<BuyNowItemBean> orderItems;
    private String contact;
    private String phone;
    private String province;
    private String city;
    private String county;
    private String street;
    private String address;
    private String note;
    private String billTypeDesc;
    /**
     * The creation time is kept as the text it was given, and nothing here parses it.
     */
    private String createTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getOrderStatusDesc() {
        return orderStatusDesc;
    }

    public void setOrderStatusDesc(String orderStatusDesc) {
        this.orderStatusDesc = orderStatusDesc;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public int getSkuNum() {
        return skuNum;
    }

    public void setSkuNum(int skuNum) {
        this.skuNum = skuNum;
    }

    public List<BuyNowItemBean> getOrderItems() {
        return orderItems;
    }

    public void setOrderItems(List<BuyNowItemBean> orderItems) {
        this.orderItems = orderItems;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getBillTypeDesc() {
        return billTypeDesc;
    }

    public void setBillTypeDesc(String billTypeDesc) {
        this.billTypeDesc = billTypeDesc;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

}
