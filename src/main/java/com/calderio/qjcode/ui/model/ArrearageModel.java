/*
 * Plain data holder for the result of an arrears query, with no logic beyond getters and setters.
 * Top-level values sit beside two lists. meterList holds MeterList entries, and periods holds
 * PeriodsBean entries, each carrying a list of PeriodBean. Every PeriodBean in turn holds a list
 * of QbdjBean. Money-like values are mixed: some are String (balance, amt, ywFee, allFee) and
 * others double (zqf, zje, zwyj, lastBalance, ycye), so callers must parse the String ones
 * themselves.
 */
package com.calderio.qjcode.ui.model;

import java.util.List;

/**
 * 查询欠费返回数据
 */

public class ArrearageModel {

    /**
     * Each String field stays null until its setter is called.
     */
    private String yhmc;
    private String yhdz;
    private String lxdh;
    private String ywFee;
    private String yhwd;
    private String allFee;
    private String yhbm;
    private String balance;
    private String resultCode;
    private String errInfo;
    /**
     * Numeric fields default to 0 and boolean fields to false, so an unset value cannot be told
     * apart from a real zero or false.
     */
    private double zqf;
    private String amt;
    private boolean heating;
    private String gsdm;
    private int gasAddrId;
    private int bankWart;
    private double lastBalance;
    private double zje;
    private int zljf;
    private int zywf;
    private double zwyj;
    private String yhgy;
    /**
     * Null until set; the getter hands back the stored list itself, so changes made by a caller
     * change this model.
     */
    private List<MeterList> meterList;
    private int jflx;
    private double ycye;
    private List<PeriodsBean> periods;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getAmt() {
        return amt;
    }

    public void setAmt(String amt) {
        this.amt = amt;
    }

    public String getYwFee() {
        return ywFee;
    }

    public void setYwFee(String ywFee) {
        this.ywFee = ywFee;
    }

    public String getAllFee() {
        return allFee;
    }

    public void setAllFee(String allFee) {
        this.allFee = allFee;
    }

    public boolean isHeating() {
        return heating;
    }

    public void setHeating(boolean heating) {
        this.heating = heating;
    }

    public List<MeterList> getMeterList() {
        return meterList;
    }

    public void setMeterList(List<MeterList> meterList) {
        this.meterList = meterList;
    }

    public double getLastBalance() {
        return lastBalance;
    }

    public void setLastBalance(double lastBalance) {
        this.lastBalance = lastBalance;
    }



    public String getLxdh() {
        return lxdh;
    }

    public void setLxdh(String lxdh) {
        this.lxdh = lxdh;
    }

    public String getYhbm() {
        return yhbm;
    }

    public void setYhbm(String yhbm) {
        this.yhbm = yhbm;
    }



    /**
     * The accessor pair is named IsBankWart while the field is bankWart, so anything that matches
     * properties by accessor name sees isBankWart rather than bankWart.
     */
    public int getIsBankWart() {
        return bankWart;
    }

    public void setIsBankWart(int bankWart) {
        this.bankWart = bankWart;
    }

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public double getZwyj() {
        return zwyj;
    }

    public void setZwyj(double zwyj) {
        this.zwyj = zwyj;
    }

    public double getZje() {
        return zje;
    }

    public void setZje(double zje) {
        this.zje = zje;
    }

    public String getYhwd() {
        return yhwd;
    }

    public void setYhwd(String yhwd) {
        this.yhwd = yhwd;
    }

    public String getErrInfo() {
        return errInfo;
    }

    public void setErrInfo(String errInfo) {
        this.errInfo = errInfo;
    }

    public double getZqf() {
        return zqf;
    }

    public void setZqf(double zqf) {
        this.zqf = zqf;
    }

    public String getYhmc() {
        return yhmc;
    }

    public void setYhmc(String yhmc) {
        this.yhmc = yhmc;
    }

    public int getZljf() {
        return zljf;
    }

    public void setZljf(int zljf) {
        this.zljf = zljf;
    }

    public String getGsdm() {
        return gsdm;
    }

    public void setGsdm(String gsdm) {
        this.gsdm = gsdm;
    }

    public int getGasAddrId() {
        return gasAddrId;
    }

    public void setGasAddrId(int gasAddrId) {
        this.gasAddrId = gasAddrId;
    }

    public double getYcye() {
        return ycye;
    }

    public void setYcye(double ycye) {
        this.ycye = ycye;
    }

    public String getYhgy() {
        return yhgy;
    }

    public void setYhgy(String yhgy) {
        this.yhgy = yhgy;
    }

    public int getZywf() {
        return zywf;
    }

    public void setZywf(int zywf) {
        this.zywf = zywf;
    }

    public int getJflx() {
        return jflx;
    }

    public void setJflx(int jflx) {
        this.jflx = jflx;
    }

    public String getYhdz() {
        return yhdz;
    }

    public void setYhdz(String yhdz) {
        this.yhdz = yhdz;
    }

    public List<PeriodsBean> getPeriods() {
        return periods;
    }

    public void setPeriods(List<PeriodsBean> periods) {
        this.periods = periods;
    }

    /**
     * Static nested class, so instances can be created without an ArrearageModel.
     */
    public static class PeriodsBean {

        private String qfyskId;
        private String ny;
        private double byys;
        private double bywyj;
        /**
         * Holds the PeriodBean entries for this PeriodsBean; null until set.
         */
        private List<PeriodBean> period;

        public String getQfyskId() {
            return qfyskId;
        }

        public void setQfyskId(String qfyskId) {
            this.qfyskId = qfyskId;
        }

        public double getByys() {
            return byys;
        }

        public void setByys(double byys) {
            this.byys = byys;
        }

        public double getBywyj() {
            return bywyj;
        }

        public void setBywyj(double bywyj) {
            this.bywyj = bywyj;
        }

        public String getNy() {
            return ny;
        }

        public void setNy(String ny) {
            this.ny = ny;
        }

        public List<PeriodBean> getPeriod() {
            return period;
        }

        public void setPeriod(List<PeriodBean> period) {
            this.period = period;
        }

        /**
         * Static nested inside PeriodsBean; like its parent, it needs no enclosing instance.
         */
        public static class PeriodBean {

            private String gasFeeId;
            private int byds;
            private String yqxz;
            private int byyq;
            private int syds;
            /**
             * A list field named qbdj whose elements are QbdjBean, which also has a double field
             * named qbdj; the two names refer to different things at different levels.
             */
            private List<QbdjBean> qbdj;

            public String getYqxz() {
                return yqxz;
            }

            public void setYqxz(String yqxz) {
                this.yqxz = yqxz;
            }

            public int getByyq() {
                return byyq;
            }

            public void setByyq(int byyq) {
                this.byyq = byyq;
            }

            public int getByds() {
                return byds;
            }

            public void setByds(int byds) {
                this.byds = byds;
            }

            public String getGasFeeId() {
                return gasFeeId;
            }

            public void setGasFeeId(String gasFeeId) {
                this.gasFeeId = gasFeeId;
            }

            public int getSyds() {
                return syds;
            }

            public void setSyds(int syds) {
                this.syds = syds;
            }

            public List<QbdjBean> getQbdj() {
                return qbdj;
            }

            public void setQbdj(List<QbdjBean> qbdj) {
                this.qbdj = qbdj;
            }

            /**
             * Innermost level of the periods tree: one double and two int values per entry.
             */
            public static class QbdjBean {

                private double qbdj;
                private int qbql;
                private int qjbh;

                public double getQbdj() {
                    return qbdj;
                }

                public void setQbdj(double qbdj) {
                    this.qbdj = qbdj;
                }

                public int getQbql() {
                    return qbql;
                }

                public void setQbql(int qbql) {
                    this.qbql = qbql;
                }

                public int getQjbh() {
                    return qjbh;
                }

                public void setQjbh(int qjbh) {
                    this.qjbh = qjbh;
                }
            }
        }
    }

    /**
     * Unlike the other nested classes, MeterList is an inner (non-static) class, so each instance
     * needs an enclosing ArrearageModel and must be made with outer.new MeterList().
     */
    public class MeterList {
        /**
         * All MeterList fields are package-private Strings that default to null; they are declared
         * in between the accessors rather than together.
         */
        String THIS_GASFEE;

        public String getLAST_READ_TIME() {
            return LAST_READ_TIME;
        }

        public void setLAST_READ_TIME(String LAST_READ_TIME) {
            this.LAST_READ_TIME = LAST_READ_TIME;
        }

        public String getVALVE_STATUS() {
            return VALVE_STATUS;
        }

        public void setVALVE_STATUS(String VALVE_STATUS) {
            this.VALVE_STATUS = VALVE_STATUS;
        }

        String VALVE_STATUS;

        /**
         * Accessor names copy the field names exactly, including case and underscores, so a
         * renamed field must have its accessors renamed to match.
         */
        public String getLAST_RRAD_VALUE() {
            return LAST_RRAD_VALUE;
        }

        public void setLAST_RRAD_VALUE(String LAST_RRAD_VALUE) {
            this.LAST_RRAD_VALUE = LAST_RRAD_VALUE;
        }

        public String getTHIS_READ_VALUE() {
            return THIS_READ_VALUE;
        }

        public void setTHIS_READ_VALUE(String THIS_READ_VALUE) {
            this.THIS_READ_VALUE = THIS_READ_VALUE;
        }

        String LAST_RRAD_VALUE;
        String THIS_READ_VALUE;
        String METER_NO;

        public String getTHIS_GASFEE() {
            return THIS_GASFEE;
        }

        public void setTHIS_GASFEE(String THIS_GASFEE) {
            this.THIS_GASFEE = THIS_GASFEE;
        }

        public String getTHIS_READ_TIME() {
            return THIS_READ_TIME;
        }

        public void setTHIS_READ_TIME(String THIS_READ_TIME) {
            this.THIS_READ_TIME = THIS_READ_TIME;
        }

        String THIS_READ_TIME;

        public String getTHIS_CONSUM() {
            return THIS_CONSUM;
        }

        public void setTHIS_CONSUM(String THIS_CONSUM) {
            this.THIS_CONSUM = THIS_CONSUM;
        }

        String THIS_CONSUM;
        String LAST_READ_TIME;

        public String getMETER_NO() {
            return METER_NO;
        }

        public void setMETER_NO(String METER_NO) {
            this.METER_NO = METER_NO;
        }
    }

}
