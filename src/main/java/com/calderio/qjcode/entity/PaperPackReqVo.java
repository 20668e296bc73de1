/*
 * Holds one application record as plain fields: project, client, contact, gas-use, schedule and
 * status data, mostly as an int id stored beside a separate display-name string, plus three nested
 * lists. Callers fill it through setters and read it back through getters. Several getters, mostly
 * the display-name ones plus rejectNote and reservedGasvol, turn null into an empty string, while
 * the rest return the field as stored. The device and detail list getters never return null, but
 * the data list getter can. The two nested classes are the element types of the data and device
 * lists, and toString prints most of the record together with those elements.
 */
package com.calderio.qjcode.entity;

import com.calderio.qjcode.ui.model.ReportBusyData;

import java.util.ArrayList;
import java.util.List;

public class PaperPackReqVo {

    private String appTime;
    //业务类型
    private int busyFormatId;
    /**
     * Display text kept beside busyFormatId; getBusyFormatName returns an empty string while it is
     * null.
     */
    private String busyFormatName;
    //申请类型
    private int busyTypeId;
    /**
     * Text for busyTypeId; the two are set separately and nothing here keeps them in step.
     */
    private String busyTypeName;
    //渠道
    private int channelFromId;
    private String channelFromName;
    //用户名
    private String clientName;
    //其他信息
    private String clientOtherInfo;
    //联系人
    private String contactName;
    //联系方式
    private String contactPhone;
    //预约时间
    private String contactTime;
    //创建时间
    private String createTime;
    //设计单位
    private String designDeptMan;
    /**
     * Held as a long, as are hiddenAble and revisionAble, and printed as a plain number by
     * toString.
     */
    private long gasDeviceAble;
    //用气性质
    private int gasTypeId;
    private String gasTypeName;
    //交付单位
    private int handOverConId;
    private String handOverConName;
    //交付时间
    private String handOverTime;
    private long hiddenAble;
    private int highlayerHouses;
    /**
     * Separate from reportId, which is declared further down among the accessors; toString prints
     * id but not reportId.
     */
    private int id;
    private int layer;
    private int layerHouses;
    //开栓时间
    private String openTime;
    //是否受理
    private int passed;
    /**
     * Text for the passed value; null reads back as an empty string through getPassedName.
     */
    private String passedName;
    /**
     * Not included in toString output; getRejectNote returns an empty string while it is null.
     */
    private String rejectNote;
    //项目地址
    private String projectAddr;
    //项目类型
    private int projectAreaId;
    private String projectAreaName;
    //开发建设单位
    private String projectDeptMan;
    //项目名称
    private String projectName;
    //开发建设单位项目编号
    private String projectNo;
    private int recvId;
    /**
     * Unlike most of the name fields, its getter returns null as stored.
     */
    private String recvName;
    private String reportNote;
    //现场勘探结果
    private String reserveSurveyResult;
    //现场勘探时间
    private String reserveSurveyTime;
    private long revisionAble;
    //签约时间
    private String signDate;
    //报装状态
    private int status;
    /**
     * Text for status; setStatus does not touch it, so it keeps its old value until setStatusName
     * is called.
     */
    private String statusName;
    private int teamId;
    //别墅
    private int villaHouses;
    /**
     * Stored as text; the outer getter maps null to an empty string, while DeviceListBean's field
     * of the same name is returned raw.
     */
    private String reservedGasvol;
    //征信代码
    private String creditCode;
    //征信类型
    private String creditCodeType;
    /**
     * Its getter returns the field as stored, with no empty-string mapping, and the same holds for
     * unitTypeName.
     */
    private String creditCodeTypeName;
    //建工项目编号
    private String buildProjectNo;
    //报装来源
    private int unitType;
    private String unitTypeName;

    /**
     * Unlike the other two lists, its getter hands back null while this is unset.
     */
    private List<DataListBean> dataList;
    /**
     * Its getter substitutes a fresh empty list while this is null.
     */
    private List<DeviceListBean> deviceList;
    /**
     * Elements are ReportBusyData.TypeDataListBean objects; toString prints them through that
     * type's own toString.
     */
    private List<ReportBusyData.TypeDataListBean> dataDetailList;

    /**
     * Prints the ids and the raw text fields but leaves out the display-name fields, rejectNote,
     * the credit fields, buildProjectNo, unitType and reportId, so values held only there never
     * show in its output.
     */
    @Override
    public String toString() {
        // Reads the fields directly, not through the getters, so an unset list prints as null
        // rather than [] and a null string prints as 'null' inside its quotes; createTime is the
        // one string printed without quotes.
        return "PaperPackReqVo{" +
                "appTime='" + appTime + '\'' +
                ", busyFormatId=" + busyFormatId +
                ", busyTypeId=" + busyTypeId +
                ", channelFromId=" + channelFromId +
                ", clientName='" + clientName + '\'' +
                ", clientOtherInfo='" + clientOtherInfo + '\'' +
                ", contactName='" + contactName + '\'' +
                ", contactPhone='" + contactPhone + '\'' +
                ", contactTime='" + contactTime + '\'' +
                ", createTime=" + createTime +
                ", designDeptMan='" + designDeptMan + '\'' +
                ", gasDeviceAble=" + gasDeviceAble +
                ", gasTypeId=" + gasTypeId +
                ", handOverConId=" + handOverConId +
                ", handOverTime='" + handOverTime + '\'' +
                ", hiddenAble=" + hiddenAble +
                ", highlayerHouses=" + highlayerHouses +
                ", id=" + id +
                ", layer=" + layer +
                ", layerHouses=" + layerHouses +
                ", openTime='" + openTime + '\'' +
                ", passed=" + passed +
                ", projectAddr='" + projectAddr + '\'' +
                ", projectAreaId=" + projectAreaId +
                ", projectDeptMan='" + projectDeptMan + '\'' +
                ", projectName='" + projectName + '\'' +
                ", projectNo='" + projectNo + '\'' +
                ", recvId=" + recvId +
                ", recvName='" + recvName + '\'' +
                ", reportNote='" + reportNote + '\'' +
                ", reserveSurveyResult='" + reserveSurveyResult + '\'' +
                ", reserveSurveyTime='" + reserveSurveyTime + '\'' +
                ", revisionAble=" + revisionAble +
                ", signDate='" + signDate + '\'' +
                ", status=" + status +
                ", teamId=" + teamId +
                ", villaHouses=" + villaHouses +
                ", reservedGasvol='" + reservedGasvol + '\'' +
                ", dataList=" + dataList +
                ", deviceList=" + deviceList +
                ", dataDetailList=" + dataDetailList +
                '}';
    }

    public String getBuildProjectNo() {
        return buildProjectNo;
    }

    public void setBuildProjectNo(String buildProjectNo) {
        this.buildProjectNo = buildProjectNo;
    }

    public String getCreditCodeType() {
        return creditCodeType;
    }

    public String getCreditCodeTypeName() {
        return creditCodeTypeName;
    }

    public void setCreditCodeTypeName(String creditCodeTypeName) {
        this.creditCodeTypeName = creditCodeTypeName;
    }

    public String getUnitTypeName() {
        return unitTypeName;
    }

    public void setUnitTypeName(String unitTypeName) {
        this.unitTypeName = unitTypeName;
    }

    public void setCreditCodeType(String creditCodeType) {
        this.creditCodeType = creditCodeType;
    }

    public String getCreditCode() {
        return creditCode;
    }

    public void setCreditCode(String creditCode) {
        this.creditCode = creditCode;
    }

    public int getUnitType() {
        return unitType;
    }

    public void setUnitType(int unitType) {
        this.unitType = unitType;
    }

    /**
     * Returns an empty string while the field is null, so callers can show or compare it without a
     * null check; the stored field itself stays null.
     */
    public String getRejectNote() {
        return rejectNote == null ? "" : rejectNote;
    }

    public void setRejectNote(String rejectNote) {
        this.rejectNote = rejectNote;
    }

    public String getStatusName() {
        return statusName == null ? "" : statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getPassedName() {
        return passedName == null ? "" : passedName;
    }

    public void setPassedName(String passedName) {
        this.passedName = passedName;
    }

    public String getChannelFromName() {
        return channelFromName == null ? "" : channelFromName;
    }

    public void setChannelFromName(String channelFromName) {
        this.channelFromName = channelFromName;
    }

    public String getBusyTypeName() {
        return busyTypeName == null ? "" : busyTypeName;
    }

    public void setBusyTypeName(String busyTypeName) {
        this.busyTypeName = busyTypeName;
    }

    public String getGasTypeName() {
        return gasTypeName == null ? "" : gasTypeName;
    }

    public void setGasTypeName(String gasTypeName) {
        this.gasTypeName = gasTypeName;
    }

    public String getProjectAreaName() {
        return projectAreaName == null ? "" : projectAreaName;
    }

    public void setProjectAreaName(String projectAreaName) {
        this.projectAreaName = projectAreaName;
    }

    public String getBusyFormatName() {
        return busyFormatName == null ? "" : busyFormatName;
    }

    public void setBusyFormatName(String busyFormatName) {
        this.busyFormatName = busyFormatName;
    }

    public String getHandOverConName() {
        return handOverConName == null ? "" : handOverConName;
    }

    public void setHandOverConName(String handOverConName) {
        this.handOverConName = handOverConName;
    }

    /**
     * Declared among the accessors; kept apart from id and left out of toString.
     */
    private int reportId;

    public int getReportId() {
        return reportId;
    }

    public void setReportId(int reportId) {
        this.reportId = reportId;
    }

    /**
     * When the field is null a new empty list is returned and not stored, so elements added to it
     * are lost; call setDataDetailList to keep them. Once set, the stored list itself is returned,
     * so changes made through it show in this object.
     */
    public List<ReportBusyData.TypeDataListBean> getDataDetailList() {
        if (dataDetailList == null) {
            return new ArrayList<>();
        }
        return dataDetailList;
    }

    public String getReservedGasvol() {
        return reservedGasvol == null ? "" : reservedGasvol;
    }

    public void setReservedGasvol(String reservedGasvol) {
        this.reservedGasvol = reservedGasvol;
    }

    public void setDataDetailList(List<ReportBusyData.TypeDataListBean> dataDetailList) {
        this.dataDetailList = dataDetailList;
    }

    /**
     * From here to the end of the outer class the String getters return their field as stored, so
     * they can return null, unlike the mapped getters above.
     */
    public String getAppTime() {
        return appTime;
    }

    public void setAppTime(String appTime) {
        this.appTime = appTime;
    }

    /**
     * Returns 0 when never set, as every int getter of this class does.
     */
    public int getBusyFormatId() {
        return busyFormatId;
    }

    /**
     * Sets only the id; busyFormatName is set separately, so the two disagree if only one is
     * updated.
     */
    public void setBusyFormatId(int busyFormatId) {
        this.busyFormatId = busyFormatId;
    }

    public int getBusyTypeId() {
        return busyTypeId;
    }

    public void setBusyTypeId(int busyTypeId) {
        this.busyTypeId = busyTypeId;
    }

    public int getChannelFromId() {
        return channelFromId;
    }

    public void setChannelFromId(int channelFromId) {
        this.channelFromId = channelFromId;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public String getClientOtherInfo() {
        return clientOtherInfo;
    }

    public void setClientOtherInfo(String clientOtherInfo) {
        this.clientOtherInfo = clientOtherInfo;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getContactTime() {
        return contactTime;
    }

    public void setContactTime(String contactTime) {
        this.contactTime = contactTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDesignDeptMan() {
        return designDeptMan;
    }

    public void setDesignDeptMan(String designDeptMan) {
        this.designDeptMan = designDeptMan;
    }

    public long getGasDeviceAble() {
        return gasDeviceAble;
    }

    public void setGasDeviceAble(long gasDeviceAble) {
        this.gasDeviceAble = gasDeviceAble;
    }

    public int getGasTypeId() {
        return gasTypeId;
    }

    public void setGasTypeId(int gasTypeId) {
        this.gasTypeId = gasTypeId;
    }

    public int getHandOverConId() {
        return handOverConId;
    }

    public void setHandOverConId(int handOverConId) {
        this.handOverConId = handOverConId;
    }

    public String getHandOverTime() {
        return handOverTime;
    }

    public void setHandOverTime(String handOverTime) {
        this.handOverTime = handOverTime;
    }

    public long getHiddenAble() {
        return hiddenAble;
    }

    public void setHiddenAble(long hiddenAble) {
        this.hiddenAble = hiddenAble;
    }

    public int getHighlayerHouses() {
        return highlayerHouses;
    }

    public void setHighlayerHouses(int highlayerHouses) {
        this.highlayerHouses = highlayerHouses;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getLayer() {
        return layer;
    }

    public void setLayer(int layer) {
        this.layer = layer;
    }

    public int getLayerHouses() {
        return layerHouses;
    }

    public void setLayerHouses(int layerHouses) {
        this.layerHouses = layerHouses;
    }

    public String getOpenTime() {
        return openTime;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public int getPassed() {
        return passed;
    }

    public void setPassed(int passed) {
        this.passed = passed;
    }

    public String getProjectAddr() {
        return projectAddr;
    }

    public void setProjectAddr(String projectAddr) {
        this.projectAddr = projectAddr;
    }

    public int getProjectAreaId() {
        return projectAreaId;
    }

    public void setProjectAreaId(int projectAreaId) {
        this.projectAreaId = projectAreaId;
    }

    public String getProjectDeptMan() {
        return projectDeptMan;
    }

    public void setProjectDeptMan(String projectDeptMan) {
        this.projectDeptMan = projectDeptMan;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getProjectNo() {
        return projectNo;
    }

    public void setProjectNo(String projectNo) {
        this.projectNo = projectNo;
    }

    public int getRecvId() {
        return recvId;
    }

    public void setRecvId(int recvId) {
        this.recvId = recvId;
    }

    public String getRecvName() {
        return recvName;
    }

    public void setRecvName(String recvName) {
        this.recvName = recvName;
    }

    public String getReportNote() {
        return reportNote;
    }

    public void setReportNote(String reportNote) {
        this.reportNote = reportNote;
    }

    public String getReserveSurveyResult() {
        return reserveSurveyResult;
    }

    public void setReserveSurveyResult(String reserveSurveyResult) {
        this.reserveSurveyResult = reserveSurveyResult;
    }

    public String getReserveSurveyTime() {
        return reserveSurveyTime;
    }

    public void setReserveSurveyTime(String reserveSurveyTime) {
        this.reserveSurveyTime = reserveSurveyTime;
    }

    public long getRevisionAble() {
        return revisionAble;
    }

    public void setRevisionAble(long revisionAble) {
        this.revisionAble = revisionAble;
    }

    public String getSignDate() {
        return signDate;
    }

    public void setSignDate(String signDate) {
        this.signDate = signDate;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Changes only status; statusName keeps its previous text until setStatusName is called.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public int getVillaHouses() {
        return villaHouses;
    }

    public void setVillaHouses(int villaHouses) {
        this.villaHouses = villaHouses;
    }

    /**
     * Returns the stored list as is, so it is null until setDataList runs; callers must check
     * before iterating, unlike getDeviceList and getDataDetailList.
     */
    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * Same null handling as getDataDetailList: a new empty list that is not kept, otherwise the
     * stored list itself.
     */
    public List<DeviceListBean> getDeviceList() {
        if (deviceList == null) {
            return new ArrayList<>();
        }
        return deviceList;
    }

    public void setDeviceList(List<DeviceListBean> deviceList) {
        this.deviceList = deviceList;
    }


    /**
     * One element of dataList, holding dataId, dataUrl, reportTypeDataid, fillAble and state as
     * given. Both constructors require the first four values, so there is no way to build an empty
     * instance.
     */
    public static class DataListBean {

        private long dataId;
        private String dataUrl;
        private long reportTypeDataid;
        private long fillAble;
        private long state;

        /**
         * Leaves state at its default of 0.
         */
        public DataListBean(long dataId, String dataUrl, long reportTypeDataid, long fillAble) {
            this.dataId = dataId;
            this.dataUrl = dataUrl;
            this.reportTypeDataid = reportTypeDataid;
            this.fillAble = fillAble;
        }

        /**
         * Same as the four-argument form but also sets state.
         */
        public DataListBean(long dataId, String dataUrl, long reportTypeDataid, long fillAble, long state) {
            this.dataId = dataId;
            this.dataUrl = dataUrl;
            this.reportTypeDataid = reportTypeDataid;
            this.fillAble = fillAble;
            this.state = state;
        }

        /**
         * Prints four fields and not state, so two elements that differ only in state print alike.
         */
        @Override
        public String toString() {
            return "DataListBean{" +
                    "dataId=" + dataId +
                    ", dataUrl='" + dataUrl + '\'' +
                    ", fillAble=" + fillAble +
                    ", reportTypeDataid=" + reportTypeDataid +
                    '}';
        }

        public long getFillAble() {
            return fillAble;
        }

        public void setFillAble(long fillAble) {
            this.fillAble = fillAble;
        }

        public long getDataId() {
            return dataId;
        }

        public void setDataId(long dataId) {
            this.dataId = dataId;
        }

        public String getDataUrl() {
            return dataUrl;
        }

        public void setDataUrl(String dataUrl) {
            this.dataUrl = dataUrl;
        }

        public long getReportTypeDataid() {
            return reportTypeDataid;
        }

        public void setReportTypeDataid(long reportTypeDataid) {
            this.reportTypeDataid = reportTypeDataid;
        }
    }

    /**
     * One element of deviceList, holding devName, hourUseup and reservedGasvol text plus a long
     * reportId, all stored and returned as given with no null mapping.
     */
    public static class DeviceListBean {
        /**
         * Prints all four fields, reportId included even when still 0.
         */
        @Override
        public String toString() {
            return "DeviceListBean{" +
                    "devName='" + devName + '\'' +
                    ", hourUseup='" + hourUseup + '\'' +
                    ", reportId=" + reportId +
                    ", reservedGasvol='" + reservedGasvol + '\'' +
                    '}';
        }

        private String devName;
        private String hourUseup;
        /**
         * Not set by the constructor, so it stays 0 until setReportId is called.
         */
        private long reportId;
        private String reservedGasvol;

        /**
         * Takes only the three text fields; reportId has to be filled in afterwards through its
         * setter.
         */
        public DeviceListBean(String devName, String hourUseup, String reservedGasvol) {
            this.devName = devName;
            this.hourUseup = hourUseup;
            this.reservedGasvol = reservedGasvol;
        }

        public String getDevName() {
            return devName;
        }

        public void setDevName(String devName) {
            this.devName = devName;
        }

        public String getHourUseup() {
            return hourUseup;
        }

        public void setHourUseup(String hourUseup) {
            this.hourUseup = hourUseup;
        }

        public long getReportId() {
            return reportId;
        }

        public void setReportId(long reportId) {
            this.reportId = reportId;
        }

        /**
         * Returns the field as stored, so null stays null here, unlike the outer class's
         * getReservedGasvol.
         */
        public String getReservedGasvol() {
            return reservedGasvol;
        }

        public void setReservedGasvol(String reservedGasvol) {
            this.reservedGasvol = reservedGasvol;
        }
    }

}
