/*
 * Plain holder of consNo, userName and an int domainId, each with a getter and setter and no
 * checks.
 */
package com.calderio.qjcode.json;

public class CardCode {

    String consNo;
    String userName;
    /**
     * An int here, so an unset value reads 0.
     */
    int domainId;

    public String getConsNo() {
        return consNo;
    }

    public void setConsNo(String consNo) {
        this.consNo = consNo;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getDomainId() {
        return domainId;
    }

    public void setDomainId(int domainId) {
        this.domainId = domainId;
    }

}
