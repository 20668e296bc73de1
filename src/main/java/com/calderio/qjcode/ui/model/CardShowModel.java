/*
 * Generic Parcelable that groups three lists of T (datas, favorites, cars) under one domain id and
 * name. Lists are written with writeList and read back with readArrayList. As a result, the
 * element type T is lost across a parcel, and each element must be a type that Parcel can write as
 * a value.
 */
package com.calderio.qjcode.ui.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CardShowModel<T> implements Parcelable {

    private int domainId;
    private String domainName;
    private List<T> datas;
    private List<T> favorites;
    private List<T> cars;

    @Override
    public String toString() {
        return "CardShowModel{" +
                "domainId='" + domainId + '\'' +
                ", domainName='" + domainName + '\'' +
                ", datas='" + datas + '\'' +
                ", favorites='" + favorites + '\'' +
                ", cars='" + cars + '\'' +
                '}';
    }

    public CardShowModel() {
    }
    /**
     * Uses the raw CardShowModel type because the element type T cannot be recovered from a
     * parcel.
     */
    public static final Creator<CardShowModel> CREATOR = new Creator<CardShowModel>() {
        @Override
        public CardShowModel createFromParcel(Parcel in) {
            return new CardShowModel(in);
        }

        @Override
        public CardShowModel[] newArray(int size) {
            return new CardShowModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order here must match the Parcel constructor: one int, one String, then the three lists.
        dest.writeInt(this.domainId);
        dest.writeString(this.domainName);
        // writeList writes each element with Parcel's value writer, so an element type it cannot
        // handle fails at runtime; a null list is recorded as null.
        dest.writeList(this.datas);
        dest.writeList(this.favorites);
        dest.writeList(this.cars);
    }

    protected CardShowModel(Parcel in) {
        this.domainId = in.readInt();
        this.domainName = in.readString();
        // readArrayList uses this class's loader to resolve parcelable element classes and returns
        // an untyped ArrayList, assigned unchecked to List<T>; a list written as null comes back
        // null.
        this.datas = in.readArrayList(CardShowModel.class.getClassLoader());
        this.favorites = in.readArrayList(CardShowModel.class.getClassLoader());
        this.cars = in.readArrayList(CardShowModel.class.getClassLoader());
    }
    
    public int getDomainId() {
        return domainId;
    }

    public void setDomainId(int domainId) {
        this.domainId = domainId;
    }

    public String getDomainName() {
        return domainName;
    }

    public void setDomainName(String domainName) {
        this.domainName = domainName;
    }

    public List<T> getDatas() {
        return datas;
    }

    public void setDatas(List<T> datas) {
        this.datas = datas;
    }

    public List<T> getFavorites() {
        return favorites;
    }

    public void setFavorites(List<T> favorites) {
        this.favorites = favorites;
    }

    public List<T> getCars() {
        return cars;
    }

    public void setCars(List<T> cars) {
        this.cars = cars;
    }
}
