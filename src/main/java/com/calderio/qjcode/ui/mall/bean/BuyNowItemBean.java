/*
 * Serializable line item of an order, held in BuyNowBean.orderItems. It carries the item id, the
 * spu id and code, the sku code and name, an image URL, current and old price, and a quantity. It
 * has plain accessors only and computes no per-line total.
 */
package com.calderio.qjcode.ui.mall.bean;

import java.io.Serializable;

public class BuyNowItemBean implements Serializable {

    private int id;
    private int spuId;
    private String spu;
    private String sku;
    private String skuName;
    private String imgUrl;
    /**
     * price and oldPrice are independent doubles, so a line total such as 2 x 9.9 = 19.8 is left
     * to callers.
     */
    private double price;
    private double oldPrice;
    private int num;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getOldPrice() {
        return oldPrice;
    }

    public void setOldPrice(double oldPrice) {
        this.oldPrice = oldPrice;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

}
