/*
 * Detail record for one goods SKU: the ids of the SKU and its SPU, names and an alias, current and
 * old price, a main image plus an imageUrls string, status, sale and stock counts, a service text,
 * location parts, a note, a param string, two flags, and a list of other records of the same type.
 * Every field sits behind a plain getter and setter that neither checks nor derives anything.
 * Because others holds GoodDetailBean instances, records can nest, so code walking that list must
 * handle a null list as well as nested entries.
 */
package com.calderio.qjcode.ui.mall.bean;

import java.util.List;

public class GoodDetailBean {

    private int id;
    private int spuId;
    private String spuName;
    private String skuName;
    private String skuAlias;
    private double price;
    private double oldPrice;
    private String imageUrl;
    /**
     * imageUrls is one string kept beside the single imageUrl, and this class never splits it.
     */
    private String imageUrls;
    private int status;
    private int saleNum;
    private int stockNum;
    private String serverProvide;
    private String province;
    private String city;
    private String county;
    private String street;
    private String address;
    private String note;
    private String param;
    /**
     * These two booleans use the usual bean accessor names, isFavorite/setFavorite and
     * isSelect/setSelect. Tools that work from accessors therefore see the properties as favorite
     * and select rather than by the field names.
     */
    private boolean isFavorite;
    /**
     * A stored flag only; nothing here keeps it consistent with the same flag on the entries of
     * others.
     */
    private boolean isSelect;
    /**
     * Holds records of this same type, so the structure is recursive. The list is stored as passed
     * and may be null.
     */
    private List<GoodDetailBean> others;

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

    public String getSpuName() {
        return spuName;
    }

    public void setSpuName(String spuName) {
        this.spuName = spuName;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public String getSkuAlias() {
        return skuAlias;
    }

    public void setSkuAlias(String skuAlias) {
        this.skuAlias = skuAlias;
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

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrls() {
        return imageUrls;
    }

    public void setImageUrls(String imageUrls) {
        this.imageUrls = imageUrls;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSaleNum() {
        return saleNum;
    }

    public void setSaleNum(int saleNum) {
        this.saleNum = saleNum;
    }

    public int getStockNum() {
        return stockNum;
    }

    public void setStockNum(int stockNum) {
        this.stockNum = stockNum;
    }

    public String getServerProvide() {
        return serverProvide;
    }

    public void setServerProvide(String serverProvide) {
        this.serverProvide = serverProvide;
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

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public void setFavorite(boolean isFavorite) {
        this.isFavorite = isFavorite;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public List<GoodDetailBean> getOthers() {
        return others;
    }

    public void setOthers(List<GoodDetailBean> others) {
        this.others = others;
    }

}
