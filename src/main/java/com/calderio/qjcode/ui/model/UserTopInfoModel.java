/*
 * Plain mutable bean of one string, oweMoney, and five int counters that are only stored and
 * returned. Unset ints read as 0, and nothing links the Res and Total pairs. A caller computing a
 * ratio such as businessRes over businessTotal must guard against a zero total itself.
 */
package com.calderio.qjcode.ui.model;

public class UserTopInfoModel {

    private String oweMoney;
    private int businessRes;
    private int businessTotal;
    private int timeLimit;
    private int troubleRes;
    private int troubleTotal;

    public String getOweMoney() {
        return oweMoney;
    }

    public void setOweMoney(String oweMoney) {
        this.oweMoney = oweMoney;
    }

    public int getBusinessRes() {
        return businessRes;
    }

    public void setBusinessRes(int businessRes) {
        this.businessRes = businessRes;
    }

    public int getBusinessTotal() {
        return businessTotal;
    }

    public void setBusinessTotal(int businessTotal) {
        this.businessTotal = businessTotal;
    }

    public int getTimeLimit() {
        return timeLimit;
    }

    public void setTimeLimit(int timeLimit) {
        this.timeLimit = timeLimit;
    }

    public int getTroubleRes() {
        return troubleRes;
    }

    public void setTroubleRes(int troubleRes) {
        this.troubleRes = troubleRes;
    }

    public int getTroubleTotal() {
        return troubleTotal;
    }

    public void setTroubleTotal(int troubleTotal) {
        this.troubleTotal = troubleTotal;
    }

}
