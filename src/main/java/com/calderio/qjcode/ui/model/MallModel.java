/*
 * Describes one item with text fields, two boolean flags and two nested lists: ImgsBean entries
 * each carry one url, and ParameterBean entries each pair a name with a value. Every member is a
 * plain field with a getter and setter, and no method checks or converts what it stores.
 */
package com.calderio.qjcode.ui.model;

import java.util.List;

public class MallModel {

    private int id;
    private String name;
    private String type;
    private String descript;
    private String phone;
    /**
     * Kept as text rather than a number; nothing here parses or validates it, so any arithmetic
     * falls to the caller.
     */
    private String priceNum;
    /**
     * Both booleans start false and change only through their setters.
     */
    private boolean favorites;
    private boolean select;
    /**
     * Both list getters return the stored list itself, so a caller that adds or removes elements
     * changes this object; each list is null until its setter runs.
     */
    private List<ImgsBean> imgs;
    private List<ParameterBean> list;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDescript() {
        return descript;
    }

    public void setDescript(String descript) {
        this.descript = descript;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPriceNum() {
        return priceNum;
    }

    public void setPriceNum(String priceNum) {
        this.priceNum = priceNum;
    }

    public boolean isFavorites() {
        return favorites;
    }

    public void setFavorites(boolean favorites) {
        this.favorites = favorites;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public List<ImgsBean> getImgs() {
        return imgs;
    }

    public void setImgs(List<ImgsBean> imgs) {
        this.imgs = imgs;
    }

    public List<ParameterBean> getList() {
        return list;
    }

    public void setList(List<ParameterBean> list) {
        this.list = list;
    }

    public static class ImgsBean {

        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

    }

    public static class ParameterBean {

        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

    }
}
