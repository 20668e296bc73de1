/*
 * Parcelable record of a sku id, name, image URL, current and old price, and two flags, isSelect
 * and visble. writeToParcel and the Parcel constructor handle the seven fields in one shared
 * order, and CREATOR connects that constructor to Android's unparcelling. The remaining members
 * are plain accessors.
 */
package com.calderio.qjcode.ui.mall.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MyStarDetailBean implements Parcelable {

    private int skuId;
    private String skuName;
    private String imgUrl;
    private double price;
    private double oldPrice;
    private boolean isSelect;
    /**
     * Kept under the name visble with the accessors isVisble and setVisble, and it travels through
     * the parcel just as isSelect does.
     */
    private boolean visble;

    public MyStarDetailBean() {
    }

    /**
     * Reads an int, two strings, two doubles and two bytes. This must mirror writeToParcel
     * exactly, or values land in the wrong fields.
     */
    protected MyStarDetailBean(Parcel in) {
        this.skuId = in.readInt();
        this.skuName = in.readString();
        this.imgUrl = in.readString();
        this.price = in.readDouble();
        this.oldPrice = in.readDouble();
        this.isSelect = in.readByte() != 0;
        // Only byte 0 gives false; writeToParcel writes 1 for true.
        this.visble = in.readByte() != 0;
    }

    /**
     * Android looks up this exact public static name when it rebuilds the bean from a Parcel.
     */
    public static final Creator<MyStarDetailBean> CREATOR = new Creator<MyStarDetailBean>() {
        @Override
        public MyStarDetailBean createFromParcel(Parcel in) {
            return new MyStarDetailBean(in);
        }

        @Override
        public MyStarDetailBean[] newArray(int size) {
            return new MyStarDetailBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.skuId);
        dest.writeString(this.skuName);
        dest.writeString(this.imgUrl);
        dest.writeDouble(this.price);
        dest.writeDouble(this.oldPrice);
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
        dest.writeByte(this.visble ? (byte) 1 : (byte) 0);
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

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public boolean isVisble() {
        return visble;
    }

    public void setVisble(boolean visble) {
        this.visble = visble;
    }

}
