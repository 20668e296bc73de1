/*
 * Bundles five strings, imei, appOs, afterVersion, beforeVersion and networkType, each with a
 * plain getter and setter. Every field starts null and is stored exactly as given, so version
 * values are neither parsed nor compared here, and any formatting rule for them sits outside this
 * class.
 */
package com.calderio.qjcode.json;

public class DownloadNum {
    String imei;
    String appOs;
    String afterVersion;
    String beforeVersion;
    String networkType;

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getAppOs() {
        return appOs;
    }

    public void setAppOs(String appOs) {
        this.appOs = appOs;
    }

    public String getAfterVersion() {
        return afterVersion;
    }

    public void setAfterVersion(String afterVersion) {
        this.afterVersion = afterVersion;
    }

    public String getBeforeVersion() {
        return beforeVersion;
    }

    public void setBeforeVersion(String beforeVersion) {
        this.beforeVersion = beforeVersion;
    }

    public String getNetworkType() {
        return networkType;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }
}
