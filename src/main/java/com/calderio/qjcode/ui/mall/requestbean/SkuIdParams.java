/*
 * Holds a single int skuId, a list of String ids, or both; each setter works without reference to
 * the other.
 */
package com.calderio.qjcode.ui.mall.requestbean;

import java.util.List;

public class SkuIdParams {

    /**
     * Stays 0 when only skuIds is set.
     */
    private int skuId;
    private List<String> skuIds;

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public List<String> getSkuIds() {
        return skuIds;
    }

    public void setSkuIds(List<String> skuIds) {
        this.skuIds = skuIds;
    }

}
