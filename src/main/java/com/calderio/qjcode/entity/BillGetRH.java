/*
 * Holds a flat set of String values plus one list of BillGetRHList, each read and written through
 * a getter and setter pair with no checks or conversions. There is no declared constructor, so
 * every field starts null until its setter is called, and the object is filled and read only
 * through these accessors.
 */
package com.calderio.qjcode.entity;

import java.util.List;

public class BillGetRH {

    private String hsbz;
    /**
     * The only field that is not a String.
     */
    private List<BillGetRHList> rec;
    private String username;
    private String passwd;
    private String fpqqlsh;
    private String kplx;
    private String xsfBm;
    private String xsfNsrsbh;
    private String xsfMc;
    private String xsfDzdh;
    private String xsfYhzh;
    private String gmfMc;
    private String gmfDzdh;
    private String gmfNsrsbh;
    private String gmfYhzh;
    private String kpr;
    private String skr;
    private String fhr;
    private String bz;
    private String khmc;
    private String orgcode;
    private String jshj;
    private String hjje;
    private String hjse;
    private String zsfs;
    private String jgDm;
    private String yhbh;
    private String code;
    private String groupConsNo;
    private String serviceCustNo;
    private String yearMonth;

    /**
     * Every getter returns null for a field that was never set, so callers must allow for that.
     */
    public String getHsbz() {
        return hsbz;
    }

    /**
     * Setters store whatever they are given, null or empty included, with no trimming or format
     * check.
     */
    public void setHsbz(String hsbz) {
        this.hsbz = hsbz;
    }

    /**
     * Returns the stored list itself, so changes made through it change this object.
     */
    public List<BillGetRHList> getRec() {
        return rec;
    }

    /**
     * Keeps the caller's list reference rather than a copy; null is accepted.
     */
    public void setRec(List<BillGetRHList> rec) {
        this.rec = rec;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPasswd() {
        return passwd;
    }

    public void setPasswd(String passwd) {
        this.passwd = passwd;
    }

    public String getFpqqlsh() {
        return fpqqlsh;
    }

    public void setFpqqlsh(String fpqqlsh) {
        this.fpqqlsh = fpqqlsh;
    }

    public String getKplx() {
        return kplx;
    }

    public void setKplx(String kplx) {
        this.kplx = kplx;
    }

    public String getXsfBm() {
        return xsfBm;
    }

    public void setXsfBm(String xsfBm) {
        this.xsfBm = xsfBm;
    }

    public String getXsfNsrsbh() {
        return xsfNsrsbh;
    }

    public void setXsfNsrsbh(String xsfNsrsbh) {
        this.xsfNsrsbh = xsfNsrsbh;
    }

    public String getXsfMc() {
        return xsfMc;
    }

    public void setXsfMc(String xsfMc) {
        this.xsfMc = xsfMc;
    }

    public String getXsfDzdh() {
        return xsfDzdh;
    }

    public void setXsfDzdh(String xsfDzdh) {
        this.xsfDzdh = xsfDzdh;
    }

    public String getXsfYhzh() {
        return xsfYhzh;
    }

    public void setXsfYhzh(String xsfYhzh) {
        this.xsfYhzh = xsfYhzh;
    }

    public String getGmfMc() {
        return gmfMc;
    }

    public void setGmfMc(String gmfMc) {
        this.gmfMc = gmfMc;
    }

    public String getGmfDzdh() {
        return gmfDzdh;
    }

    public void setGmfDzdh(String gmfDzdh) {
        this.gmfDzdh = gmfDzdh;
    }

    public String getGmfNsrsbh() {
        return gmfNsrsbh;
    }

    public void setGmfNsrsbh(String gmfNsrsbh) {
        this.gmfNsrsbh = gmfNsrsbh;
    }

    public String getGmfYhzh() {
        return gmfYhzh;
    }

    public void setGmfYhzh(String gmfYhzh) {
        this.gmfYhzh = gmfYhzh;
    }

    public String getKpr() {
        return kpr;
    }

    public void setKpr(String kpr) {
        this.kpr = kpr;
    }

    public String getSkr() {
        return skr;
    }

    public void setSkr(String skr) {
        this.skr = skr;
    }

    public String getFhr() {
        return fhr;
    }

    public void setFhr(String fhr) {
        this.fhr = fhr;
    }

    public String getBz() {
        return bz;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public String getKhmc() {
        return khmc;
    }

    public void setKhmc(String khmc) {
        this.khmc = khmc;
    }

    public String getOrgcode() {
        return orgcode;
    }

    public void setOrgcode(String orgcode) {
        this.orgcode = orgcode;
    }

    public String getJshj() {
        return jshj;
    }

    public void setJshj(String jshj) {
        this.jshj = jshj;
    }

    public String getHjje() {
        return hjje;
    }

    public void setHjje(String hjje) {
        this.hjje = hjje;
    }

    public String getHjse() {
        return hjse;
    }

    public void setHjse(String hjse) {
        this.hjse = hjse;
    }

    public String getZsfs() {
        return zsfs;
    }

    public void setZsfs(String zsfs) {
        this.zsfs = zsfs;
    }

    public String getJgDm() {
        return jgDm;
    }

    public void setJgDm(String jgDm) {
        this.jgDm = jgDm;
    }

    public String getYhbh() {
        return yhbh;
    }

    public void setYhbh(String yhbh) {
        this.yhbh = yhbh;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getGroupConsNo() {
        return groupConsNo;
    }

    public void setGroupConsNo(String groupConsNo) {
        this.groupConsNo = groupConsNo;
    }

    public String getServiceCustNo() {
        return serviceCustNo;
    }

    public void setServiceCustNo(String serviceCustNo) {
        this.serviceCustNo = serviceCustNo;
    }

    public String getYearMonth() {
        return yearMonth;
    }

    /**
     * Stored as given; no year-month format is enforced.
     */
    public void setYearMonth(String yearMonth) {
        this.yearMonth = yearMonth;
    }

}
