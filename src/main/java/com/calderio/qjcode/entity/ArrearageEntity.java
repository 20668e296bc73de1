package com.calderio.qjcode.entity;

public class ArrearageEntity {

    private String arrearageName;
    private double arrearageFee;
    private boolean check;
    private boolean canle;
    private int type;
    private int flag;

    /**
     * A row of the gas payment screen. It starts checked; canle tells whether the user may uncheck it.
     */
    public ArrearageEntity(String arrearageName, double arrearageFee, boolean canle, int flag) {
        this.arrearageName = arrearageName;
        this.arrearageFee = arrearageFee;
        this.canle = canle;
        this.flag = flag;
        this.type = flag;
        this.check = true;
    }

    /**
     * A row of the card payment screen, where every row may be unchecked; type is added up to tell
     * which fees are paid.
     */
    public ArrearageEntity(String arrearageName, double arrearageFee, int type) {
        this(arrearageName, arrearageFee, true, type);
    }

    public String getArrearageName() {
        return arrearageName;
    }

    public void setArrearageName(String arrearageName) {
        this.arrearageName = arrearageName;
    }

    public double getArrearageFee() {
        return arrearageFee;
    }

    public void setArrearageFee(double arrearageFee) {
        this.arrearageFee = arrearageFee;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public boolean isCanle() {
        return canle;
    }

    public void setCanle(boolean canle) {
        this.canle = canle;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

}
