/*
 * Carries thirteen String values, each with a getter and a setter, and has no other logic. Each
 * setter stores its argument as given, with no trimming, parsing or null check, and each getter
 * returns the stored reference. Every field starts as null, so a value that was never set reads
 * back as null, not as an empty string. Every value is kept as text whatever it holds, so any
 * conversion, arithmetic or formatting is left to the code that reads it.
 */
package com.calderio.qjcode.entity;

/**
 * Neither equals nor hashCode is overridden, so two instances with identical values are still
 * distinct keys in a set or map.
 */
public class BillGetRHList {

    private String fphxz;
    private String dw;
    private String se;
    private String xmje;
    private String sl;
    private String spbm;
    private String yhzcbs;
    private String xmmc;
    private String xmsl;
    private String xmdj;
    private String lslbs;
    private String zzstsgl;
    private String ggxh;

    public String getFphxz() {
        return fphxz;
    }

    public void setFphxz(String fphxz) {
        this.fphxz = fphxz;
    }

    public String getDw() {
        return dw;
    }

    public void setDw(String dw) {
        this.dw = dw;
    }

    public String getSe() {
        return se;
    }

    public void setSe(String se) {
        this.se = se;
    }

    public String getXmje() {
        return xmje;
    }

    public void setXmje(String xmje) {
        this.xmje = xmje;
    }

    public String getSl() {
        return sl;
    }

    public void setSl(String sl) {
        this.sl = sl;
    }

    public String getSpbm() {
        return spbm;
    }

    public void setSpbm(String spbm) {
        this.spbm = spbm;
    }

    public String getYhzcbs() {
        return yhzcbs;
    }

    public void setYhzcbs(String yhzcbs) {
        this.yhzcbs = yhzcbs;
    }

    public String getXmmc() {
        return xmmc;
    }

    public void setXmmc(String xmmc) {
        this.xmmc = xmmc;
    }

    public String getXmsl() {
        return xmsl;
    }

    public void setXmsl(String xmsl) {
        this.xmsl = xmsl;
    }

    public String getXmdj() {
        return xmdj;
    }

    public void setXmdj(String xmdj) {
        this.xmdj = xmdj;
    }

    public String getLslbs() {
        return lslbs;
    }

    public void setLslbs(String lslbs) {
        this.lslbs = lslbs;
    }

    public String getZzstsgl() {
        return zzstsgl;
    }

    public void setZzstsgl(String zzstsgl) {
        this.zzstsgl = zzstsgl;
    }

    public String getGgxh() {
        return ggxh;
    }

    public void setGgxh(String ggxh) {
        this.ggxh = ggxh;
    }

}
