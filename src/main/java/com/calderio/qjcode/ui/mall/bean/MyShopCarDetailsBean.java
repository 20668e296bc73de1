/*
 * Cart line item that implements Parcelable, so one instance or a list of them can go into a
 * Bundle or Intent. writeToParcel writes the twelve fields in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order. The two sides must
 * change together, because a field added to only one side shifts every value after it. The
 * remaining members are plain getters and setters.
 */
package com.calderio.qjcode.ui.mall.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MyShopCarDetailsBean implements Parcelable {

    private String id;
    private int skuId;
    private String spuName;
    private String skuName;
    private String skuAlias;
    private String imgUrl;
    private double price;
    private double oldPrice;
    private int num;
    private String status;
    private boolean isSelect;
    private boolean isShowDel;

    /**
     * The no-arg constructor leaves every field at its default: null strings, 0 numbers and false
     * flags.
     */
    public MyShopCarDetailsBean() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: a string, an int, four strings, two
     * doubles, an int, a string, then two bytes.
     */
    protected MyShopCarDetailsBean(Parcel in) {
        this.id = in.readString();
        this.skuId = in.readInt();
        this.spuName = in.readString();
        this.skuName = in.readString();
        this.skuAlias = in.readString();
        this.imgUrl = in.readString();
        this.price = in.readDouble();
        this.oldPrice = in.readDouble();
        this.num = in.readInt();
        this.status = in.readString();
        // Any nonzero byte counts as true, which matches the 1 or 0 that writeToParcel stores.
        this.isSelect = in.readByte() != 0;
        this.isShowDel = in.readByte() != 0;
    }

    /**
     * Android finds this public static field by the name CREATOR when unparcelling.
     * createFromParcel builds one bean, and newArray sizes arrays for typed lists.
     */
    public static final Creator<MyShopCarDetailsBean> CREATOR = new Creator<MyShopCarDetailsBean>() {
        @Override
        public MyShopCarDetailsBean createFromParcel(Parcel in) {
            return new MyShopCarDetailsBean(in);
        }

        @Override
        public MyShopCarDetailsBean[] newArray(int size) {
            return new MyShopCarDetailsBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeInt(this.skuId);
        dest.writeString(this.spuName);
        dest.writeString(this.skuName);
        dest.writeString(this.skuAlias);
        dest.writeString(this.imgUrl);
        dest.writeDouble(this.price);
        dest.writeDouble(this.oldPrice);
        dest.writeInt(this.num);
        dest.writeString(this.status);
        // Each flag goes out as one byte, 1 for true and 0 for false, so the constructor's
        // readByte order must match.
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isShowDel ? (byte) 1 : (byte) 0);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public boolean isShowDel() {
        return isShowDel;
    }

    public void setShowDel(boolean isShowDel) {
        this.isShowDel = isShowDel;
    }

}
