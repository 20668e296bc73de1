/*
 * Holds a token string, a UserBean and a CompanyInfoBean as plain fields, and declares four static
 * nested types. UserBean carries profile strings, a long dateOfBirth and a CardModel under
 * defaultCasCode. CompanyInfoBean holds an int id, an int domainId and three strings. AdBean and
 * StopNoticeBean are nested here, but LoginModel declares no field of either type. None of these
 * types validate or derive anything; each accessor reads or writes one field.
 */
package com.calderio.qjcode.ui.model;

public class LoginModel {

    /**
     * A plain string that is null until set; nothing here checks its format or expiry.
     */
    private String token;
    /**
     * user and companyInfo are separate objects, and either can be null independently of the
     * other.
     */
    private UserBean user;
    private CompanyInfoBean companyInfo;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public CompanyInfoBean getCompanyInfo() {
        return companyInfo;
    }

    public void setCompanyInfo(CompanyInfoBean companyInfo) {
        this.companyInfo = companyInfo;
    }

    /**
     * Each field is independent, and any of the strings may be null.
     */
    public static class UserBean {

        private String userName;
        private String nickName;
        private String mobile;
        private String sex;
        private String headPortrait;
        /**
         * A primitive long, so an absent value reads as 0 and cannot be told apart from a stored
         * 0.
         */
        private long dateOfBirth;
        /**
         * Kept as a String here, while CompanyInfoBean keeps its domainId as an int, so comparing
         * the two needs a conversion by the caller.
         */
        private String domainId;
        /**
         * Holds a CardModel reference. getDefaultCasCode returns the same object, or null if none
         * was set.
         */
        private CardModel defaultCasCode;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public void setHeadPortrait(String headPortrait) {
            this.headPortrait = headPortrait;
        }

        public long getDateOfBirth() {
            return dateOfBirth;
        }

        public void setDateOfBirth(long dateOfBirth) {
            this.dateOfBirth = dateOfBirth;
        }

        public String getDomainId() {
            return domainId;
        }

        public void setDomainId(String domainId) {
            this.domainId = domainId;
        }

        public CardModel getDefaultCasCode() {
            return defaultCasCode;
        }

        public void setDefaultCasCode(CardModel defaultCasCode) {
            this.defaultCasCode = defaultCasCode;
        }

    }

    public static class CompanyInfoBean {

        /**
         * Primitive ints, so an id or domainId that was never set reads as 0.
         */
        private int id;
        private int domainId;
        private String name;
        private String code;
        /**
         * A plain string with no link to the code field; both are stored as given.
         */
        private String areaName;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getDomainId() {
            return domainId;
        }

        public void setDomainId(int domainId) {
            this.domainId = domainId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

    }

    /**
     * Holds only a picUrl string, stored and returned as given.
     */
    public static class AdBean {

        private String picUrl;

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

    }

    /**
     * Mixes the int fields id, type and reading with the string fields title, info, createUser,
     * createTime and publicDateStr. The time strings are not parsed here.
     */
    public static class StopNoticeBean {

        private int id;
        /**
         * A bare int; this class defines no constants for its values, and it reads 0 when never
         * set.
         */
        private int type;
        private String title;
        private String info;
        private String createUser;
        private String createTime;
        private String publicDateStr;
        /**
         * An int that reads 0 when unset; nothing here increments or limits it.
         */
        private int reading;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public String getCreateUser() {
            return createUser;
        }

        public void setCreateUser(String createUser) {
            this.createUser = createUser;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getPublicDateStr() {
            return publicDateStr;
        }

        public void setPublicDateStr(String publicDateStr) {
            this.publicDateStr = publicDateStr;
        }

        public int getReading() {
            return reading;
        }

        public void setReading(int reading) {
            this.reading = reading;
        }

    }
}
