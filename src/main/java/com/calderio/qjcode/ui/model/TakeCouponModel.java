/*
 * Wraps a list of coupon entries. Each CouponList holds amounts, ids, dates, titles and several
 * boolean flags behind plain getters and setters. getList never returns null; it gives a fresh
 * empty list when the field is unset. CouponList is an inner, non-static class, so every instance
 * is tied to an enclosing TakeCouponModel and must be created through one, as in model.new
 * CouponList().
 */
package com.calderio.qjcode.ui.model;

import java.util.ArrayList;

public class TakeCouponModel {

    /**
     * Package-private, so classes in this package can read or replace it directly, bypassing the
     * getter's null replacement.
     */
    ArrayList<CouponList> list;

    public ArrayList<CouponList> getList() {
        // The empty list returned for a null field is not stored, so adding to it leaves this
        // model unchanged; use setList to attach a list.
        return list == null?new ArrayList<>():list;
    }

    public void setList(ArrayList<CouponList> list) {
        this.list = list;
    }

    /**
     * Because it is non-static, it keeps a hidden reference to the TakeCouponModel that created it
     * and cannot be built with a bare new CouponList() from a static context.
     */
    public class CouponList {
        /**
         * amount : 30
         * remark :
         * couponId : 6
         * couponTheme : 2018燃气公司刮刮卡优惠券
         * chargeMo : 0
         * activityId : 7
         * fla : true
         * chargeDate : 2018-04-03 17:03:48.0
         * tittle : 二维码测试
         */

        private double amount;
        private String remark;
        private int couponId;
        private String consNo;
        private String couponTheme;
        /**
         * A double like amount, and it reads 0.0 when unset.
         */
        private double chargeMo;
        private int activityId;
        private String orgNo;
        private String chargeId;
        private boolean fla;
        private String chargeDate;
        private String tittle;
        private String unclaimedCoupon;
        /**
         * fla, flag and isGetCoupon are separate booleans that all start false. Nothing in this
         * class sets one from another.
         */
        private boolean flag;
        private boolean isGetCoupon;
        private String theme;

        public String getTheme() {
            // theme is the only field here whose getter turns null into "". Every other String
            // getter in this class returns null when unset.
            return theme == null?"":theme;
        }

        public void setTheme(String theme) {
            this.theme = theme;
        }

        public boolean isGetCoupon() {
            // Reads the field isGetCoupon. Its matching setter is setGetCoupon, which writes the
            // same field.
            return isGetCoupon;
        }

        public void setGetCoupon(boolean getCoupon) {
            isGetCoupon = getCoupon;
        }

        public boolean isFlag() {
            return flag;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }

        public String getUnclaimedCoupon() {
            return unclaimedCoupon;
        }

        public void setUnclaimedCoupon(String unclaimedCoupon) {
            this.unclaimedCoupon = unclaimedCoupon;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getCouponId() {
            return couponId;
        }

        public void setCouponId(int couponId) {
            this.couponId = couponId;
        }

        public String getConsNo() {
            return consNo;
        }

        public void setConsNo(String consNo) {
            this.consNo = consNo;
        }

        public String getCouponTheme() {
            return couponTheme;
        }

        public void setCouponTheme(String couponTheme) {
            this.couponTheme = couponTheme;
        }

        public double getChargeMo() {
            return chargeMo;
        }

        public void setChargeMo(double chargeMo) {
            this.chargeMo = chargeMo;
        }

        public int getActivityId() {
            return activityId;
        }

        public void setActivityId(int activityId) {
            this.activityId = activityId;
        }

        public String getOrgNo() {
            return orgNo;
        }

        public void setOrgNo(String orgNo) {
            this.orgNo = orgNo;
        }

        public String getChargeId() {
            return chargeId;
        }

        public void setChargeId(String chargeId) {
            this.chargeId = chargeId;
        }

        public boolean isFla() {
            return fla;
        }

        public void setFla(boolean fla) {
            this.fla = fla;
        }

        public String getChargeDate() {
            return chargeDate;
        }

        public void setChargeDate(String chargeDate) {
            this.chargeDate = chargeDate;
        }

        public String getTittle() {
            return tittle;
        }

        public void setTittle(String tittle) {
            this.tittle = tittle;
        }
    }
}
