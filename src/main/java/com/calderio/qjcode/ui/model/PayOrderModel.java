/*
 * Holds a flat set of payment-order settings as private fields behind getters and setters, with no
 * logic between them. It is not Parcelable and does no null replacement. Each String getter
 * returns exactly what was set, null included, and the three int fields read 0 until set.
 */
package com.calderio.qjcode.ui.model;

public class PayOrderModel {

    private int id;
    private String wxAppid;
    private String merchantId;
    private String posId;
    private String fzAccount;
    private String fzAccountType;
    private String fzCodetype;
    private String fzClasscode;
    private String branchId;
    private String opPer;
    private String opPwd;
    private String pub;
    /**
     * wlPort is a String, not an int, so callers must parse it if they need a number. An unset
     * value comes back as null.
     */
    private String wlPort;
    private String wlIp;
    /**
     * compId and useType are primitives, so their getters return 0 both when the value was set to
     * 0 and when it was never set.
     */
    private int compId;
    private int useType;
    /**
     * Same name and type as PayRecordBean.orderId, but nothing in this class links the two.
     */
    private String orderId;

    public int getUseType() {
        return useType;
    }

    public void setUseType(int useType) {
        this.useType = useType;
    }

    public String getPosId() {
        return posId;
    }

    public void setPosId(String posId) {
        this.posId = posId;
    }

    public String getFzAccount() {
        return fzAccount;
    }

    public void setFzAccount(String fzAccount) {
        this.fzAccount = fzAccount;
    }

    public String getOpPwd() {
        return opPwd;
    }

    public void setOpPwd(String opPwd) {
        this.opPwd = opPwd;
    }

    public String getWxAppid() {
        return wxAppid;
    }

    public void setWxAppid(String wxAppid) {
        this.wxAppid = wxAppid;
    }

    public String getFzCodetype() {
        return fzCodetype;
    }

    public void setFzCodetype(String fzCodetype) {
        this.fzCodetype = fzCodetype;
    }

    public String getPub() {
        return pub;
    }

    public void setPub(String pub) {
        this.pub = pub;
    }

    public int getCompId() {
        return compId;
    }

    public void setCompId(int compId) {
        this.compId = compId;
    }

    public String getWlPort() {
        return wlPort;
    }

    public void setWlPort(String wlPort) {
        this.wlPort = wlPort;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getWlIp() {
        return wlIp;
    }

    public void setWlIp(String wlIp) {
        this.wlIp = wlIp;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFzAccountType() {
        return fzAccountType;
    }

    public void setFzAccountType(String fzAccountType) {
        this.fzAccountType = fzAccountType;
    }

    public String getBranchId() {
        return branchId;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public String getOpPer() {
        return opPer;
    }

    public void setOpPer(String opPer) {
        this.opPer = opPer;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getFzClasscode() {
        return fzClasscode;
    }

    public void setFzClasscode(String fzClasscode) {
        this.fzClasscode = fzClasscode;
    }

}
