/*
 * Pairs a resCode string with a hasFromDomain flag. The flag starts true, so only an explicit
 * setHasFromDomain(false) turns it off.
 */
package com.calderio.qjcode.json;

public class ResourceDomain {
    String resCode;

    boolean hasFromDomain = true;

    public boolean isHasFromDomain() {
        return hasFromDomain;
    }

    public void setHasFromDomain(boolean hasFromDomain) {
        this.hasFromDomain = hasFromDomain;
    }

    public String getResCode() {
        return resCode;
    }

    public void setResCode(String resCode) {
        this.resCode = resCode;
    }
}
