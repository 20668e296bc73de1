/*
 * An entry in a sectioned list built on SectionEntity. A header row comes from the (isHeader,
 * header) constructor, and an item row wraps a DomainListBean. The same class also carries
 * cityName, areaCode and a list of DomainListBean, and both the outer and the nested class are
 * Serializable.
 */
package com.calderio.qjcode.ui.model;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.io.Serializable;
import java.util.List;

public class CityAndDomainBean extends SectionEntity<CityAndDomainBean.DomainListBean> implements Serializable {

    private String cityName;
    private String areaCode;
    /**
     * A list of nested items, separate from the single item that SectionEntity holds for an item
     * row.
     */
    private List<DomainListBean> domainList;

    /**
     * Used for header rows; SectionEntity keeps the flag and the header text, and this class's own
     * fields stay null.
     */
    public CityAndDomainBean(boolean isHeader, String header) {
        super(isHeader, header);
    }

    /**
     * Used for item rows; SectionEntity stores the DomainListBean, and cityName, areaCode and
     * domainList stay null unless set.
     */
    public CityAndDomainBean(DomainListBean t) {
        super(t);
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public List<DomainListBean> getDomainList() {
        return domainList;
    }

    public void setDomainList(List<DomainListBean> domainList) {
        this.domainList = domainList;
    }

    /**
     * Static, so it can be created and serialized without an outer CityAndDomainBean instance.
     */
    public static class DomainListBean implements Serializable {

        private int id;
        private String name;
        private String companyName;
        /**
         * compId is a String here, while id is an int.
         */
        private String compId;
        /**
         * cityName and areaCode are set on their own and are not copied from the outer object's
         * fields.
         */
        private String cityName;
        private String areaCode;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getCompId() {
            return compId;
        }

        public void setCompId(String compId) {
            this.compId = compId;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getAreaCode() {
            return areaCode;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

    }
}
