/*
 * Gathers the values for submitting an order. These are the item list, which reuses
 * AddShopCarParams, int codes for source, address and bill type, and free-text note and buyer
 * fields. Every field is set through its setter and none is checked.
 */
package com.calderio.qjcode.ui.mall.requestbean;

import java.util.List;

public class SubmitOrderParams {

    /**
     * The list reference is stored as given, so later changes to the caller's list show up here.
     */
    private List<AddShopCarParams> orderItems;
    /**
     * orderSource, addressId and billType are ints, so any of them left unset reads back as 0.
     */
    private int orderSource;
    private int addressId;
    private int billType;
    private String note;
    /**
     * buyerName and buyerTaxNo stay null unless they are set.
     */
    private String buyerName;
    private String buyerTaxNo;

    public List<AddShopCarParams> getOrderItems() {
        return orderItems;
    }

    public void setOrderItems(List<AddShopCarParams> orderItems) {
        this.orderItems = orderItems;
    }

    public int getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(int orderSource) {
        this.orderSource = orderSource;
    }

    public int getAddressId() {
        return addressId;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public int getBillType() {
        return billType;
    }

    public void setBillType(int billType) {
        this.billType = billType;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    public String getBuyerTaxNo() {
        return buyerTaxNo;
    }

    public void setBuyerTaxNo(String buyerTaxNo) {
        this.buyerTaxNo = buyerTaxNo;
    }

}
