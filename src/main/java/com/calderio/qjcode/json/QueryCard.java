/*
 * Holds the consName, mobile and certNum strings. The Gson @SerializedName annotations make
 * consName appear as userName and mobile as userPhone in JSON, while certNum keeps its own field
 * name.
 */
package com.calderio.qjcode.json;

import com.google.gson.annotations.SerializedName;

public class QueryCard {

    @SerializedName("userName")
    private String consName;
    @SerializedName("userPhone")
    private String mobile;
    private String certNum;

    public String getConsName() {
        return consName;
    }

    public void setConsName(String consName) {
        this.consName = consName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCertNum() {
        return certNum;
    }

    public void setCertNum(String certNum) {
        this.certNum = certNum;
    }
}
