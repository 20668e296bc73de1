/*
 * Models a three-level result. A ReportBusyData holds one ValBean describing a dictionary entry
 * plus a list of TypeDataListBean entries, and each of those holds its own list of
 * DataItemListBean items with a link, submit time, check time and state. The nested types are
 * static, so each can be created on its own without an enclosing ReportBusyData. Null handling
 * differs by level: getVal and getTypeDataList return null when unset, whereas getDataItemList,
 * getDataName and getFillAbleName substitute an empty list or "". Code walking the tree therefore
 * needs a null check on getTypeDataList but not on getDataItemList.
 */
package com.calderio.qjcode.ui.model;

import java.util.ArrayList;
import java.util.List;

public class ReportBusyData {

    private ValBean val;
    /**
     * Returned unchanged by its getter, so it is null when unset, unlike the item lists one level
     * down.
     */
    private List<TypeDataListBean> typeDataList;

    @Override
    public String toString() {
        // Relies on each nested type's own toString, producing one nested string for the whole
        // tree.
        return "ReportBusyData{" +
                "val=" + val +
                ", typeDataList=" + typeDataList +
                '}';
    }

    public ValBean getVal() {
        return val;
    }

    public void setVal(ValBean val) {
        this.val = val;
    }

    public List<TypeDataListBean> getTypeDataList() {
        return typeDataList;
    }

    public void setTypeDataList(List<TypeDataListBean> typeDataList) {
        this.typeDataList = typeDataList;
    }

    /**
     * Static, so it can be instantiated without a ReportBusyData. Every getter returns the raw
     * value: null for an unset String and 0 for an unset int.
     */
    public static class ValBean {
        /**
         * id : 10
         * createTime : 2017-10-19 11:51
         * modifyTime : 2017-10-21 16:52
         * dicTypeid : 17
         * dicName : 房屋租赁
         * dicNote : 房屋租赁
         * seq : 103
         * state : 1
         */

        private int id;
        private String createTime;
        private String modifyTime;
        private int dicTypeid;
        private String dicName;
        private String dicNote;
        private int seq;
        private int state;

        @Override
        public String toString() {
            return "ValBean{" +
                    "id=" + id +
                    ", createTime=" + createTime +
                    ", modifyTime=" + modifyTime +
                    ", dicTypeid=" + dicTypeid +
                    ", dicName='" + dicName + '\'' +
                    ", dicNote='" + dicNote + '\'' +
                    ", seq=" + seq +
                    ", state=" + state +
                    '}';
        }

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

        public int getDicTypeid() {
            return dicTypeid;
        }

        public void setDicTypeid(int dicTypeid) {
            this.dicTypeid = dicTypeid;
        }

        public String getDicName() {
            return dicName;
        }

        public void setDicName(String dicName) {
            this.dicName = dicName;
        }

        public String getDicNote() {
            return dicNote;
        }

        public void setDicNote(String dicNote) {
            this.dicNote = dicNote;
        }

        public int getSeq() {
            return seq;
        }

        public void setSeq(int seq) {
            this.seq = seq;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }

    /**
     * One entry in typeDataList. Its dataItemList holds the items under it and is the only list in
     * this file that is never handed out as null.
     */
    public static class TypeDataListBean {
        /**
         * id : 78
         * createTime : 2017-12-01 19:16
         * modifyTime : 2017-12-01 19:16
         * busyId : 48
         * dataId : 162
         * fillAble : 1
         * fillNote :
         * dataName : 租赁合同
         * fillAbleName :
         * seq : 2
         */

        private int id;
        private String createTime;
        private String modifyTime;
        private int busyId;
        private int dataId;
        private int fillAble;
        private String fillNote;
        private String dataName;
        private String fillAbleName;
        private int seq;
        /**
         * Filled through setDataItemList. When it is left null, the getter hands out a fresh empty
         * list that is not stored.
         */
        private List<DataItemListBean> dataItemList;
        /**
         * reportTypeDataid and dataChnName are kept apart from the id and dataName fields above,
         * each with its own getter and setter.
         */
        private int reportTypeDataid;
        private String dataChnName;

        public String getDataChnName() {
            return dataChnName;
        }

        public void setDataChnName(String dataChnName) {
            this.dataChnName = dataChnName;
        }

        @Override
        public String toString() {
            return "TypeDataListBean{" +
                    "id=" + id +
                    ", createTime=" + createTime +
                    ", modifyTime=" + modifyTime +
                    ", busyId=" + busyId +
                    ", dataId=" + dataId +
                    ", fillAble=" + fillAble +
                    ", fillNote='" + fillNote + '\'' +
                    ", dataName='" + dataName + '\'' +
                    ", fillAbleName='" + fillAbleName + '\'' +
                    ", seq=" + seq +
                    ", dataItemList=" + dataItemList +
                    '}';
        }

        public int getReportTypeDataid() {
            return reportTypeDataid;
        }

        public void setReportTypeDataid(int reportTypeDataid) {
            this.reportTypeDataid = reportTypeDataid;
        }

        public List<DataItemListBean> getDataItemList() {
            // A new ArrayList is built on every call while the field is null, so adding items to
            // the result does not change this bean; use setDataItemList to attach a list. Once a
            // list is set, the stored list is returned and edits made through it are seen here.
            if (dataItemList == null) {
                return new ArrayList<>();
            }
            return dataItemList;
        }

        public void setDataItemList(List<DataItemListBean> dataItemList) {
            this.dataItemList = dataItemList;
        }

        public String getDataName() {
            // Returns "" for null, as getFillAbleName does. The other String getters in this
            // class, such as getFillNote, return null when unset.
            return dataName == null ? "" : dataName;
        }

        public void setDataName(String dataName) {
            this.dataName = dataName;
        }

        public String getFillAbleName() {
            return fillAbleName == null ? "" : fillAbleName;
        }

        public void setFillAbleName(String fillAbleName) {
            this.fillAbleName = fillAbleName;
        }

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

        public int getBusyId() {
            return busyId;
        }

        public void setBusyId(int busyId) {
            this.busyId = busyId;
        }

        public int getDataId() {
            return dataId;
        }

        public void setDataId(int dataId) {
            this.dataId = dataId;
        }

        public int getFillAble() {
            // A plain int with no range check. It returns 0 both when unset and when set to 0.
            return fillAble;
        }

        public void setFillAble(int fillAble) {
            this.fillAble = fillAble;
        }

        public String getFillNote() {
            return fillNote;
        }

        public void setFillNote(String fillNote) {
            this.fillNote = fillNote;
        }

        public int getSeq() {
            return seq;
        }

        public void setSeq(int seq) {
            this.seq = seq;
        }

    }

    /**
     * Innermost level of the tree, reached only through TypeDataListBean.getDataItemList. All its
     * getters return raw values.
     */
    public static class DataItemListBean {
        /**
         * submitTime : 2017-12-01 21:20
         * checkTime : null
         * state : 0
         */

        private String dataUrl;
        private String submitTime;
        /**
         * Typed as Object rather than String, unlike submitTime, so the getter's result must be
         * type-checked before casting.
         */
        private Object checkTime;
        private int state;

        @Override
        public String toString() {
            return "DataItemListBean{" +
                    "dataUrl='" + dataUrl + '\'' +
                    ", submitTime=" + submitTime +
                    ", checkTime=" + checkTime +
                    ", state=" + state +
                    '}';
        }

        public String getDataUrl() {
            return dataUrl;
        }

        public void setDataUrl(String dataUrl) {
            this.dataUrl = dataUrl;
        }

        public String getSubmitTime() {
            return submitTime;
        }

        public void setSubmitTime(String submitTime) {
            this.submitTime = submitTime;
        }

        public Object getCheckTime() {
            return checkTime;
        }

        public void setCheckTime(Object checkTime) {
            this.checkTime = checkTime;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }
}
