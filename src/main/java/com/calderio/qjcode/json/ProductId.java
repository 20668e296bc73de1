/*
 * Holds productIds as a single String. Any list inside it is not split here.
 */
package com.calderio.qjcode.json;

public class ProductId {
    String productIds;

    public String getProductIds() {
        return productIds;
    }

    public void setProductIds(String productIds) {
        this.productIds = productIds;
    }
}
