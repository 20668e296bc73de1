/*
 * Holds one record as flat fields: an int id, strings for the policy, the holder, the insured
 * party and three dates, and a nested InsuranceModel under insuranceProduce. Each accessor reads
 * or writes one field directly, with no checks, formatting or conversion. Dates therefore stay in
 * whatever string form they were set with, and null means the field was never set.
 */
package com.calderio.qjcode.ui.model;

public class InsuranceUserModel {

    /**
     * A primitive int, so a record with no id reads as 0.
     */
    private int id;
    private String polId;
    private String code;
    /**
     * status and statusName are separate strings, and nothing here keeps them consistent with each
     * other.
     */
    private String status;
    private String statusName;
    private String accountType;
    /**
     * A nested object reference that the getter returns as is, so changes made through it are seen
     * by this record too.
     */
    private InsuranceModel insuranceProduce;
    private String gasUserAddress;
    private String idType;
    private String idNo;
    /**
     * idNo and idNoSecurty are independent fields, and this class does not derive either one from
     * the other.
     */
    private String idNoSecurty;
    private String userName;
    /**
     * userTel, userTelStart and mobileNo are three separate strings, and this class neither
     * relates nor validates them.
     */
    private String userTel;
    private String userTelStart;
    private String mobileNo;
    /**
     * The insured* fields parallel the holder's id and name fields but are set separately, so the
     * two sets may differ or match.
     */
    private String insuredIdType;
    private String insuredIdNo;
    private String insuredIdNoSecurty;
    private String insuredName;
    private String insuredTelStart;
    /**
     * applyDate, beginDate and endDate are plain strings. Nothing here parses them or checks that
     * beginDate comes before endDate.
     */
    private String applyDate;
    private String beginDate;
    private String endDate;
    /**
     * Stored as a string; nothing here checks that it is a well-formed URL or that it can be
     * reached.
     */
    private String pdfUrl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPolId() {
        return polId;
    }

    public void setPolId(String polId) {
        this.polId = polId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public InsuranceModel getInsuranceProduce() {
        return insuranceProduce;
    }

    /**
     * Replaces the held reference; passing null clears it.
     */
    public void setInsuranceProduce(InsuranceModel insuranceProduce) {
        this.insuranceProduce = insuranceProduce;
    }

    public String getGasUserAddress() {
        return gasUserAddress;
    }

    public void setGasUserAddress(String gasUserAddress) {
        this.gasUserAddress = gasUserAddress;
    }

    public String getIdType() {
        return idType;
    }

    public void setIdType(String idType) {
        this.idType = idType;
    }

    public String getIdNo() {
        return idNo;
    }

    public String getIdNoSecurty() {
        return idNoSecurty;
    }

    public void setIdNoSecurty(String idNoSecurty) {
        this.idNoSecurty = idNoSecurty;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserTel() {
        return userTel;
    }

    public void setUserTel(String userTel) {
        this.userTel = userTel;
    }

    public String getUserTelStart() {
        return userTelStart;
    }

    public void setUserTelStart(String userTelStart) {
        this.userTelStart = userTelStart;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getInsuredIdType() {
        return insuredIdType;
    }

    public void setInsuredIdType(String insuredIdType) {
        this.insuredIdType = insuredIdType;
    }

    public String getInsuredIdNo() {
        return insuredIdNo;
    }

    public void setInsuredIdNo(String insuredIdNo) {
        this.insuredIdNo = insuredIdNo;
    }

    public String getInsuredIdNoSecurty() {
        return insuredIdNoSecurty;
    }

    public void setInsuredIdNoSecurty(String insuredIdNoSecurty) {
        this.insuredIdNoSecurty = insuredIdNoSecurty;
    }

    public String getInsuredName() {
        return insuredName;
    }

    public void setInsuredName(String insuredName) {
        this.insuredName = insuredName;
    }

    public String getInsuredTelStart() {
        return insuredTelStart;
    }

    public void setInsuredTelStart(String insuredTelStart) {
        this.insuredTelStart = insuredTelStart;
    }

    public String getApplyDate() {
        return applyDate;
    }

    public void setApplyDate(String applyDate) {
        this.applyDate = applyDate;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getPdfUrl() {
        return pdfUrl;
    }

    public void setPdfUrl(String pdfUrl) {
        this.pdfUrl = pdfUrl;
    }

}
