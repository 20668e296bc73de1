/*
 * Nests a DataBean inside a wrapper object. DataBean carries one long scDate and a list of
 * ScBillDetailBean entries, and each entry holds two strings. Callers reach the entries through
 * getData().getScBillDetail(), so both the data object and the list must be checked for null
 * first.
 */
package com.calderio.qjcode.ui.model;

import java.util.List;

public class HdNoticeModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * A primitive long, so a value that was never set reads as 0 rather than null.
         */
        private long scDate;
        /**
         * The list reference is kept exactly as passed and is null until setScBillDetail runs.
         */
        private List<ScBillDetailBean> scBillDetail;

        public long getScDate() {
            return scDate;
        }

        public void setScDate(long scDate) {
            this.scDate = scDate;
        }

        public List<ScBillDetailBean> getScBillDetail() {
            return scBillDetail;
        }

        public void setScBillDetail(List<ScBillDetailBean> scBillDetail) {
            this.scBillDetail = scBillDetail;
        }

        public static class ScBillDetailBean {

            private String billItemName;
            private String htLevelCode;

            public String getBillItemName() {
                return billItemName;
            }

            public void setBillItemName(String billItemName) {
                this.billItemName = billItemName;
            }

            public String getHtLevelCode() {
                return htLevelCode;
            }

            public void setHtLevelCode(String htLevelCode) {
                this.htLevelCode = htLevelCode;
            }

        }
    }
}
