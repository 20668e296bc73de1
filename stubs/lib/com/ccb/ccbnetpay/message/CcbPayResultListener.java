// Stands in for the CCB (China Construction Bank) pay SDK's message.CcbPayResultListener: the payment result.
package com.ccb.ccbnetpay.message;

import java.util.Map;

public interface CcbPayResultListener {
    void onSuccess(Map<String, String> result);

    void onFailed(String errorInfo);
}
