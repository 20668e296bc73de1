/*
 * Extends ReadMeterModel, so an instance carries that class's mrDate, lastNum, thisNum and
 * gasAmount fields in addition to six of its own. It is not Parcelable and adds no logic; every
 * added member is a plain field with accessors.
 */
package com.calderio.qjcode.ui.model;

/** readMeter/lastNum: the last reading (lastNum/thisNum of ReadMeterModel, which TransferPresenter reads it as) and the self-reading state. */
public class SelfReadModel extends ReadMeterModel {

    /**
     * status is an int starting at 0 and moreMeter a boolean starting false; neither is
     * interpreted here.
     */
    private int status;
    private boolean moreMeter;
    private String gmCode;
    /**
     * lastMrNum and lastMrDate are separate from the inherited lastNum and mrDate; setting one
     * pair does not update the other.
     */
    private String lastMrNum;
    private String lastMrDate;
    private String thisYmd;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isMoreMeter() {
        return moreMeter;
    }

    public void setMoreMeter(boolean moreMeter) {
        this.moreMeter = moreMeter;
    }

    public String getGmCode() {
        return gmCode;
    }

    public void setGmCode(String gmCode) {
        this.gmCode = gmCode;
    }

    public String getLastMrNum() {
        return lastMrNum;
    }

    public void setLastMrNum(String lastMrNum) {
        this.lastMrNum = lastMrNum;
    }

    public String getLastMrDate() {
        return lastMrDate;
    }

    public void setLastMrDate(String lastMrDate) {
        this.lastMrDate = lastMrDate;
    }

    public String getThisYmd() {
        return thisYmd;
    }

    public void setThisYmd(String thisYmd) {
        this.thisYmd = thisYmd;
    }

}
