/*
 * Adapts company entries for a sectioned list built on SectionEntity from
 * BaseRecyclerViewAdapterHelper. Each instance is either a header row carrying a section title or
 * a content row wrapping one ScrollItemBean.
 */
package com.calderio.qjcode.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

public class ScrollBean extends SectionEntity<ScrollBean.ScrollItemBean> {

    /**
     * Builds a header row that carries the section title and holds no item.
     */
    public ScrollBean(boolean isHeader, String header) {
        super(isHeader, header);
    }

    /**
     * Builds a content row around one item; SectionEntity marks it as not a header.
     */
    public ScrollBean(ScrollItemBean t) {
        super(t);
    }

    public static class ScrollItemBean {

        private String name;
        private String type;
        /**
         * id is an int while compId is a String; both are kept exactly as passed to the
         * constructor.
         */
        private int id;
        private String areaCode;
        private String compId;

        /**
         * type is the city the company belongs to: it titles the section the item sits in.
         */
        public ScrollItemBean(String name, String type, int id, String areaCode, String compId) {
            this.name = name;
            this.type = type;
            this.id = id;
            this.areaCode = areaCode;
            this.compId = compId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getAreaCode() {
            return areaCode;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public String getCompId() {
            return compId;
        }

        public void setCompId(String compId) {
            this.compId = compId;
        }

    }
}
