/*
 * Groups one TypeBean, which holds a dicTypeTag string, with a list of ValListBean entries, each
 * pairing an int id with a dicName. The outer getters return the stored objects themselves, so
 * either may be null before its setter runs.
 */
package com.calderio.qjcode.ui.model;

import java.util.List;

public class ReportBaseData {

    private TypeBean type;
    private List<ValListBean> valList;

    public TypeBean getType() {
        return type;
    }

    public void setType(TypeBean type) {
        this.type = type;
    }

    public List<ValListBean> getValList() {
        return valList;
    }

    public void setValList(List<ValListBean> valList) {
        this.valList = valList;
    }

    public static class TypeBean {

        private String dicTypeTag;

        public String getDicTypeTag() {
            return dicTypeTag;
        }

        public void setDicTypeTag(String dicTypeTag) {
            this.dicTypeTag = dicTypeTag;
        }

    }

    public static class ValListBean {

        /**
         * A primitive int, so an entry that was never given an id reads as 0.
         */
        private int id;
        private String dicName;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getDicName() {
            return dicName;
        }

        public void setDicName(String dicName) {
            this.dicName = dicName;
        }

    }
}
