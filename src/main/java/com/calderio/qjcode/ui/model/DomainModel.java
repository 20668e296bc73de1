/*
 * One row of a city list: either a title row built with only head, or a data row whose spells,
 * domain, company and area fields are filled through the setters.
 */
package com.calderio.qjcode.ui.model;

public class DomainModel {

    private String head;
    /**
     * Stored as given; nothing here builds it or sorts by it.
     */
    private String spells;
    /**
     * domainId and compId are ints, so any left unset read as 0.
     */
    private int domainId;
    private int compId;
    private String compName;
    private String areaName;
    private String areaCode;

    /**
     * Data rows start here, with head null, the ints at 0 and the other strings null until set.
     */
    public DomainModel() {
    }

    /**
     * A section title row of the pinned city list; head is the title shown.
     */
    public DomainModel(String head) {
        this.head = head;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getSpells() {
        return spells;
    }

    public void setSpells(String spells) {
        this.spells = spells;
    }

    public int getDomainId() {
        return domainId;
    }

    public void setDomainId(int domainId) {
        this.domainId = domainId;
    }

    public int getCompId() {
        return compId;
    }

    public void setCompId(int compId) {
        this.compId = compId;
    }

    public String getCompName() {
        return compName;
    }

    public void setCompName(String compName) {
        this.compName = compName;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

}
