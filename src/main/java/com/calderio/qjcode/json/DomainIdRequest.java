/*
 * Wraps one String domainId, which is given at construction and can be changed later through the
 * setter.
 */
package com.calderio.qjcode.json;

public class DomainIdRequest {

    String domainId;

    public DomainIdRequest(String domainId) {
        this.domainId = domainId;
    }

    public String getDomainId() {
        return domainId;
    }

    public void setDomainId(String domainId) {
        this.domainId = domainId;
    }

}
