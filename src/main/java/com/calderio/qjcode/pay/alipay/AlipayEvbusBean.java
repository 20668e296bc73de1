/*
 * Copies the three entries of a payment result map into fields and derives flag from resultStatus
 * once, in the constructor. The getters and toString only read them afterwards.
 */
package com.calderio.qjcode.pay.alipay;

import java.util.Map;

/**
 * The result PayTask.payV2 hands back: resultStatus ("9000" paid, "8000" pending, "4000", "5000",
 * "6001", "6002" not paid), result and memo. flag is 1 for a paid order.
 */
public class AlipayEvbusBean {
    private String resultStatus;
    private String result;
    private String memo;
    private int flag;

    public AlipayEvbusBean(Map<String, String> rawResult) {
        // A null map leaves all three strings null, which then gives flag 0.
        if (rawResult != null) {
            resultStatus = rawResult.get("resultStatus");
            result = rawResult.get("result");
            memo = rawResult.get("memo");
        }
        // Calling equals on the literal keeps a null status from throwing. {resultStatus=9000}
        // gives 1, while {resultStatus=8000} or a missing key gives 0.
        flag = "9000".equals(resultStatus) ? 1 : 0;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }

    public int getFlag() {
        return flag;
    }

    @Override
    public String toString() {
        return "AlipayEvbusBean{" + "resultStatus='" + resultStatus + '\'' + ", result='" + result + '\''
                + ", memo='" + memo + '\'' + ", flag=" + flag + '}';
    }
}
