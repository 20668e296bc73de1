// Plain stand-in for the CCB (China Construction Bank) pay SDK's platform.CcbPayPlatform: no bank is reached;
// pay() reports the payment as not completed (SUCCESS "false") through the app's listener.
package com.ccb.ccbnetpay.platform;

import android.app.Activity;

import com.ccb.ccbnetpay.message.CcbPayResultListener;

import java.util.HashMap;
import java.util.Map;

public class CcbPayPlatform {
    private final Activity activity;
    private final CcbPayResultListener listener;
    private final String params;

    private CcbPayPlatform(Builder builder) {
        activity = builder.activity;
        listener = builder.listener;
        params = builder.params;
    }

    public void pay() {
        Map<String, String> result = new HashMap<>();
        result.put("SUCCESS", "false");
        result.put("ERRCODE", "CCBSTUB");
        result.put("ERRORMSG", "建行支付不可用，订单未支付");
        result.put("ERRMSG", "建行支付不可用，订单未支付");
        if (listener == null) {
            return;
        }
        if (params == null || params.isEmpty()) {
            activity.runOnUiThread(() -> listener.onFailed("支付参数为空"));
        } else {
            activity.runOnUiThread(() -> listener.onSuccess(result));
        }
    }

    public static class Builder {
        private Activity activity;
        private CcbPayResultListener listener;
        private String params;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setListener(CcbPayResultListener listener) {
            this.listener = listener;
            return this;
        }

        /** The payment URL / parameter string from the server. */
        public Builder setParams(String params) {
            this.params = params;
            return this;
        }

        /**
         * The style is ignored and pay() behaves the same whatever is passed, whereas the bank's
         * SDK uses it to choose how the payment is made.
         */
        public Builder setPayStyle(Platform.PayStyle payStyle) {
            return this;
        }

        public CcbPayPlatform build() {
            return new CcbPayPlatform(this);
        }
    }
}
