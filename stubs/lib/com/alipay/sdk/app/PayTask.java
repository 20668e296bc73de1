// Plain stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask: no payment service is reached; payV2 answers
// unpaid (resultStatus 6001, cancelled) for any order.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "支付宝支付不可用，订单未支付");
        return result;
    }
}
