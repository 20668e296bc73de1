/*
 * Holds three int switches, each read through a getter and set through a setter. Each starts at 0
 * until a setter runs; the class gives no meaning to particular values, so callers decide how each
 * number is read.
 */
package com.calderio.qjcode.ui.model;

public class MianConfigModel {

    private int isOpenPayment;
    private int isOpenServicePhone;
    private int isOpenConsultation;

    public int getIsOpenPayment() {
        return isOpenPayment;
    }

    public void setIsOpenPayment(int isOpenPayment) {
        this.isOpenPayment = isOpenPayment;
    }

    public int getIsOpenServicePhone() {
        return isOpenServicePhone;
    }

    public void setIsOpenServicePhone(int isOpenServicePhone) {
        this.isOpenServicePhone = isOpenServicePhone;
    }

    public int getIsOpenConsultation() {
        return isOpenConsultation;
    }

    public void setIsOpenConsultation(int isOpenConsultation) {
        this.isOpenConsultation = isOpenConsultation;
    }

}
