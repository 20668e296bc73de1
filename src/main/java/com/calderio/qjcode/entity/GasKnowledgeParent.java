/*
 * Groups GasKnowledgeChild entries under a title; setChildList keeps the list reference itself,
 * not a copy, so later changes to that list show through getChildList.
 */
package com.calderio.qjcode.entity;

import java.util.List;

public class GasKnowledgeParent {

    private String title;
    private List<GasKnowledgeChild> childList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<GasKnowledgeChild> getChildList() {
        return childList;
    }

    public void setChildList(List<GasKnowledgeChild> childList) {
        this.childList = childList;
    }

}
