package com.calderio.qjcode.interfaces;

/**
 * Payment dialog confirmed: type 1 WeChat, 2 Alipay; amount in yuan.
 */
public interface IPaymentListener {
    void onPaymentClick(int type, double amount);
}
