/*
 * Holds one domainResCode string, passed through its getter and setter without checks.
 */
package com.calderio.qjcode.json;

public class WarmRequestParam {
    String domainResCode;

    public String getDomainResCode() {
        return domainResCode;
    }

    public void setDomainResCode(String domainResCode) {
        this.domainResCode = domainResCode;
    }
}
