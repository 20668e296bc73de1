/*
 * Mutable bean of three strings that implements Serializable, so it can be put into an Intent or
 * Bundle as is. No serialVersionUID is declared, so the JVM derives one from the class's shape.
 */
package com.calderio.qjcode.ui.model;

import java.io.Serializable;

public class UserCardInfo implements Serializable {

    private String consNo;
    private String userName;
    private String addrSecret;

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

    public String getAddrSecret() {
        return addrSecret;
    }

    public void setAddrSecret(String addrSecret) {
        this.addrSecret = addrSecret;
    }

}
