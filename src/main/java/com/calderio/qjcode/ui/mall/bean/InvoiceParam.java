/*
 * Serializable invoice choice holding a string id, desc, taitou and sbh texts, and a selection
 * flag. An instance can be passed whole through Java serialization.
 */
package com.calderio.qjcode.ui.mall.bean;

import java.io.Serializable;

public class InvoiceParam implements Serializable {

    /**
     * Unlike most ids in these beans, this id is a String, so it reads null, not 0, until it is
     * set.
     */
    private String id;
    private String desc;
    private String taitou;
    private String sbh;
    private boolean isSelect;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getTaitou() {
        return taitou;
    }

    public void setTaitou(String taitou) {
        this.taitou = taitou;
    }

    public String getSbh() {
        return sbh;
    }

    public void setSbh(String sbh) {
        this.sbh = sbh;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

}
