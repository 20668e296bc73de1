/*
 * Holds the order fields of an app payment, which Gson writes under the snake_case names in the
 * SerializedName annotations. product_code is fixed, and the constructor supplies the other three.
 */
package com.calderio.qjcode.pay.alipay;

import com.google.gson.annotations.SerializedName;

/**
 * Alipay's biz_content of an app payment, serialised by AlipayUtils.buildOrderParamMap.
 */
public class AlipayBean {
    @SerializedName("subject")
    private String subject;
    @SerializedName("out_trade_no")
    private String outTradeNo;
    @SerializedName("total_amount")
    private String totalAmount;
    @SerializedName("product_code")
    private String productCode = "QUICK_MSECURITY_PAY";

    /**
     * The amount is taken as a String, so its formatting reaches the JSON exactly as the caller
     * wrote it.
     */
    public AlipayBean(String subject, String outTradeNo, String totalAmount) {
        this.subject = subject;
        this.outTradeNo = outTradeNo;
        this.totalAmount = totalAmount;
    }
}
