package com.calderio.qjcode.security;

/**
 * Key/data pair of the key exchange (sec/serverKey): the request carries the app public key in
 * data; the reply carries the session secret in key and the server public key in data.
 */
public class ReqRsaKeyBean {
    private String key;
    private String data;

    public ReqRsaKeyBean() {
    }

    public ReqRsaKeyBean(String key, String data) {
        this.key = key;
        this.data = data;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
