/*
 * Holds one domainId string, which is null until setDomainId is called.
 */
package com.calderio.qjcode.json;

public class LoginOut {
    String domainId;

    public String getDomainId() {
        return domainId;
    }

    public void setDomainId(String domainId) {
        this.domainId = domainId;
    }
}
