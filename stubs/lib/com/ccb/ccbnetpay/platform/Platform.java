// Stands in for the CCB (China Construction Bank) pay SDK's platform.Platform: the payment styles.
package com.ccb.ccbnetpay.platform;

public class Platform {
    public enum PayStyle {
        APP_OR_H5_PAY
    }
}
