/*
 * Goods summary with an id, spu name, image URL, current and old price as doubles, and a sale
 * count, each behind a plain getter and setter. Unlike the order beans it is neither Serializable
 * nor Parcelable, so it cannot go into a Bundle as it is.
 */
package com.calderio.qjcode.ui.mall.bean;

public class CommanGoodBean {

    private int id;
    private String spuName;
    private String imgUrl;
    private double price;
    private double oldPrice;
    private int saleNum;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSpuName() {
        return spuName;
    }

    public void setSpuName(String spuName) {
        this.spuName = spuName;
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

    public int getSaleNum() {
        return saleNum;
    }

    public void setSaleNum(int saleNum) {
        this.saleNum = saleNum;
    }

}
