/*
 * Carries four strings, payment, consNo, payBussinType and arrearsPay, each with a getter and
 * setter. Money and type values stay as text, so nothing is parsed, checked or defaulted here.
 * Every field is null until its setter runs.
 */
package com.calderio.qjcode.json;

public class PayRecord {
    String payment;
    String consNo;
    String payBussinType;
    String arrearsPay;

    public String getConsNo() {
        return consNo;
    }

    public void setConsNo(String consNo) {
        this.consNo = consNo;
    }


    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public String getPayBussinType() {
        return payBussinType;
    }

    public void setPayBussinType(String payBussinType) {
        this.payBussinType = payBussinType;
    }

    public String getArrearsPay() {
        return arrearsPay;
    }

    public void setArrearsPay(String arrearsPay) {
        this.arrearsPay = arrearsPay;
    }
}
