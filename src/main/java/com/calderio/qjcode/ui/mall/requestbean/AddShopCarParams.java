/*
 * Request body for adding to the cart: a string id, an int skuId and an int num quantity, each
 * behind plain accessors.
 */
package com.calderio.qjcode.ui.mall.requestbean;

public class AddShopCarParams {

    private String id;
    private int skuId;
    /**
     * num is not checked, so zero or negative values pass through as set.
     */
    private int num;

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

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

}
