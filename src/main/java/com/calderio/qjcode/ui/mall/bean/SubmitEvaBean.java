/*
 * Data for one evaluation to submit: order id and code, sku id, name and code, spu id and code, a
 * head URL, an int level, a note, a list of image objects and an imgUrls string. Each is a plain
 * property with no validation.
 */
package com.calderio.qjcode.ui.mall.bean;

import java.util.ArrayList;
import java.util.List;

public class SubmitEvaBean {

    private int orderId;
    private String orderCode;
    private int skuId;
    private String skuName;
    private String sku;
    private int spuId;
    private String spu;
    private String headUrl;
    /**
     * level is any int, and this class does not bound it to a range.
     */
    private int level;
    private String note;
    /**
     * Typed as an ArrayList of Object, so it can hold entries of any type. The getter and setter
     * pass the same list object, not a copy.
     */
    private ArrayList<Object> imgList;
    /**
     * imgList and imgUrls are independent fields. Nothing here fills one from the other, so code
     * that needs imgUrls must set it itself.
     */
    private String imgUrls;

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public int getSpuId() {
        return spuId;
    }

    public void setSpuId(int spuId) {
        this.spuId = spuId;
    }

    public String getSpu() {
        return spu;
    }

    public void setSpu(String spu) {
        this.spu = spu;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public ArrayList<Object> getImgList() {
        return imgList;
    }

    public void setImgList(ArrayList<Object> imgList) {
        this.imgList = imgList;
    }

    public String getImgUrls() {
        return imgUrls;
    }

    public void setImgUrls(String imgUrls) {
        this.imgUrls = imgUrls;
    }

}
