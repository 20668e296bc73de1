/*
 * Mutable record for one insurance product together with its purchase, payment and display
 * settings, filled field by field through setters. Nine text getters return "" for null: title,
 * service phone, amount and limit titles, background image, claims, info, insurance company and
 * default effect time. This lets callers use those values without a null check. Every other getter
 * returns the stored value as is, so unset strings are null and numbers are 0. No method computes
 * or checks one field from another.
 */
package com.calderio.qjcode.ui.model;

public class InsuranceModel {

    private int id;
    private String insrncCde;
    private String insrncName;
    /**
     * purAmount and insureAmount are doubles, so fractional amounts are held as binary
     * approximations, and nothing here rounds them.
     */
    private double purAmount;
    private double insureAmount;
    /**
     * insureLimit and insureLimitUnit are two separate ints. The code gives the unit no fixed set
     * of values, and nothing checks that the pair is consistent.
     */
    private int insureLimit;
    private int insureLimitUnit;
    /**
     * insureCompany and insuranceCompany are separate fields with separate accessors. Only
     * getInsuranceCompany turns null into "", and setting one never changes the other.
     */
    private String insureCompany;
    private String status;
    private String remark;
    private String serverTelNo;
    private String plan;
    private String accountId;
    private String accountPasswd;
    private String channelCde;
    private String dptCDE;
    /**
     * Creation and update times are held twice: as strings here and as longs in gmtCreate and
     * gmtUpdate. The two pairs are set independently and never synchronized.
     */
    private String createTime;
    private String modifyTime;
    private String title;
    /**
     * commission is held as text, not a number, so any arithmetic on it needs parsing by the
     * caller.
     */
    private String commission;
    /**
     * gmtCreate and gmtUpdate default to 0 until set.
     */
    private long gmtCreate;
    private long gmtUpdate;
    private String tradeName;
    private String payKey;
    private String payResultSyncUrl;
    private String payResultAsynUrl2;
    private String productDetail;
    private String claimStep;
    private String produceType;
    private String lastPolId;
    private String insureAmountTitle;
    private String insureLimitTitle;
    private String backgroundImg;
    private String claims;
    private String info;
    private String defaultEffectTime;
    private String insuranceCompany;
    private String produceCase;

    /**
     * Returns null when unset, unlike the nine null-to-empty getters around it.
     */
    public String getProduceCase() {
        return produceCase;
    }

    public void setProduceCase(String produceCase) {
        this.produceCase = produceCase;
    }

    /**
     * Null becomes "" here, so after reading it back a caller cannot tell a missing value from an
     * empty one. The same applies to the other getters written this way.
     */
    public String getDefaultEffectTime() {
        return defaultEffectTime == null ? "" : defaultEffectTime;
    }

    public void setDefaultEffectTime(String defaultEffectTime) {
        this.defaultEffectTime = defaultEffectTime;
    }

    public String getInsuranceCompany() {
        return insuranceCompany == null ? "" : insuranceCompany;
    }

    public void setInsuranceCompany(String insuranceCompany) {
        this.insuranceCompany = insuranceCompany;
    }

    public String getInfo() {
        return info == null ? "" : info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getClaims() {
        return claims == null ? "" : claims;
    }

    public void setClaims(String claims) {
        this.claims = claims;
    }

    public String getBackgroundImg() {
        return backgroundImg == null ? "" : backgroundImg;
    }

    public void setBackgroundImg(String backgroundImg) {
        this.backgroundImg = backgroundImg;
    }

    public String getInsureLimitTitle() {
        return insureLimitTitle == null ? "" : insureLimitTitle;
    }

    public void setInsureLimitTitle(String insureLimitTitle) {
        this.insureLimitTitle = insureLimitTitle;
    }

    public String getInsureAmountTitle() {
        return insureAmountTitle == null ? "" : insureAmountTitle;
    }

    public void setInsureAmountTitle(String insureAmountTitle) {
        this.insureAmountTitle = insureAmountTitle;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getServerTelNo() {
        return serverTelNo == null ? "" : serverTelNo;
    }

    public void setServerTelNo(String serverTelNo) {
        this.serverTelNo = serverTelNo;
    }

    /**
     * An unset id reads as 0.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getInsrncCde() {
        return insrncCde;
    }

    public void setInsrncCde(String insrncCde) {
        this.insrncCde = insrncCde;
    }

    public String getPlan() {
        return plan;
    }

    public void setPlan(String plan) {
        this.plan = plan;
    }

    public String getChannelCde() {
        return channelCde;
    }

    public void setChannelCde(String channelCde) {
        this.channelCde = channelCde;
    }

    public String getDptCDE() {
        return dptCDE;
    }

    public void setDptCDE(String dptCDE) {
        this.dptCDE = dptCDE;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getAccountPasswd() {
        return accountPasswd;
    }

    public void setAccountPasswd(String accountPasswd) {
        this.accountPasswd = accountPasswd;
    }

    public String getInsrncName() {
        return insrncName;
    }

    public void setInsrncName(String insrncName) {
        this.insrncName = insrncName;
    }

    public double getPurAmount() {
        return purAmount;
    }

    public void setPurAmount(double purAmount) {
        this.purAmount = purAmount;
    }

    public double getInsureAmount() {
        return insureAmount;
    }

    public void setInsureAmount(double insureAmount) {
        this.insureAmount = insureAmount;
    }

    public int getInsureLimit() {
        return insureLimit;
    }

    public void setInsureLimit(int insureLimit) {
        this.insureLimit = insureLimit;
    }

    public int getInsureLimitUnit() {
        return insureLimitUnit;
    }

    public void setInsureLimitUnit(int insureLimitUnit) {
        this.insureLimitUnit = insureLimitUnit;
    }

    public String getInsureCompany() {
        return insureCompany;
    }

    public void setInsureCompany(String insureCompany) {
        this.insureCompany = insureCompany;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    /**
     * Returns the raw long as stored, with no unit or epoch conversion.
     */
    public long getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(long gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public long getGmtUpdate() {
        return gmtUpdate;
    }

    public void setGmtUpdate(long gmtUpdate) {
        this.gmtUpdate = gmtUpdate;
    }

    public String getTradeName() {
        return tradeName;
    }

    public void setTradeName(String tradeName) {
        this.tradeName = tradeName;
    }

    public String getPayKey() {
        return payKey;
    }

    public void setPayKey(String payKey) {
        this.payKey = payKey;
    }

    public String getPayResultSyncUrl() {
        return payResultSyncUrl;
    }

    public void setPayResultSyncUrl(String payResultSyncUrl) {
        this.payResultSyncUrl = payResultSyncUrl;
    }

    public String getPayResultAsynUrl2() {
        return payResultAsynUrl2;
    }

    public void setPayResultAsynUrl2(String payResultAsynUrl2) {
        this.payResultAsynUrl2 = payResultAsynUrl2;
    }

    public String getProductDetail() {
        return productDetail;
    }

    public void setProductDetail(String productDetail) {
        this.productDetail = productDetail;
    }

    public String getClaimStep() {
        return claimStep;
    }

    public void setClaimStep(String claimStep) {
        this.claimStep = claimStep;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getProduceType() {
        return produceType;
    }

    public void setProduceType(String produceType) {
        this.produceType = produceType;
    }

    public String getLastPolId() {
        return lastPolId;
    }

    public void setLastPolId(String lastPolId) {
        this.lastPolId = lastPolId;
    }
}
