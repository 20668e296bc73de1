/*
 * Holds one list of integer SKU ids; the setter stores the given list reference as it is, without
 * copying it.
 */
package com.calderio.qjcode.ui.mall.requestbean;

import java.util.List;

public class RemoveShopCarParams {

    private List<Integer> skuIds;

    public List<Integer> getSkuIds() {
        return skuIds;
    }

    public void setSkuIds(List<Integer> skuIds) {
        this.skuIds = skuIds;
    }

}
