/*
 * Goods list entry with an id, spu name, image URL, price and old price, and stock and sale
 * counts, using plain accessors and no logic.
 */
package com.calderio.qjcode.ui.mall.bean;

public class GoodBean {

    private int id;
    private String spuName;
    private String imageUrl;
    /**
     * Unlike CommanGoodBean and GoodDetailBean, both prices here are strings, so comparing or
     * adding them needs parsing first. For example, Double.parseDouble("9.90") gives 9.9. A null
     * value throws NullPointerException, and non-numeric text throws NumberFormatException.
     */
    private String price;
    private String oldPrice;
    private int stockNum;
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

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOldPrice() {
        return oldPrice;
    }

    public void setOldPrice(String oldPrice) {
        this.oldPrice = oldPrice;
    }

    public int getStockNum() {
        return stockNum;
    }

    public void setStockNum(int stockNum) {
        this.stockNum = stockNum;
    }

    public int getSaleNum() {
        return saleNum;
    }

    public void setSaleNum(int saleNum) {
        this.saleNum = saleNum;
    }

}
