/*
 * Wraps one int businessType, which reads 0 until setBusinessType is called.
 */
package com.calderio.qjcode.json;

public class BusinessType {
    int businessType;

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }
}
