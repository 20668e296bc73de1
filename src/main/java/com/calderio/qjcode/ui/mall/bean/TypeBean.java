/*
 * Parcelable category entry with an int id, a category name, an image URL and a check flag.
 * writeToParcel and the Parcel constructor move these four values in the same order: an int, two
 * strings, then a byte.
 */
package com.calderio.qjcode.ui.mall.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TypeBean implements Parcelable {

    private int id;
    private String categoryName;
    private String imgUrl;
    /**
     * isCheck travels in the parcel, so a checked state survives being passed in a Bundle.
     */
    private boolean isCheck;

    /**
     * Leaves the id at 0, the strings null and isCheck false.
     */
    public TypeBean() {
    }

    protected TypeBean(Parcel in) {
        this.id = in.readInt();
        this.categoryName = in.readString();
        this.imgUrl = in.readString();
        this.isCheck = in.readByte() != 0;
    }

    public static final Creator<TypeBean> CREATOR = new Creator<TypeBean>() {
        @Override
        public TypeBean createFromParcel(Parcel in) {
            return new TypeBean(in);
        }

        @Override
        public TypeBean[] newArray(int size) {
            return new TypeBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Changing this order requires the same change in TypeBean(Parcel), or values are read
        // into the wrong fields.
        dest.writeInt(this.id);
        dest.writeString(this.categoryName);
        dest.writeString(this.imgUrl);
        dest.writeByte(this.isCheck ? (byte) 1 : (byte) 0);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

}
