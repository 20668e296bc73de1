/*
 * Holds two strings, fpqqlsh and xsfNsrsbh, with plain accessors. Both start null and are stored
 * unchanged.
 */
package com.calderio.qjcode.json;

public class QueryBill {
    String fpqqlsh;
    String xsfNsrsbh;

    public String getFpqqlsh() {
        return fpqqlsh;
    }

    public void setFpqqlsh(String fpqqlsh) {
        this.fpqqlsh = fpqqlsh;
    }

    public String getXsfNsrsbh() {
        return xsfNsrsbh;
    }

    public void setXsfNsrsbh(String xsfNsrsbh) {
        this.xsfNsrsbh = xsfNsrsbh;
    }
}
