/*
 * Pairs an info string with a paged list of MallModel items wrapped in a BasePageModel. Both are
 * plain fields that are set and read without checks, and each stays null until set.
 */
package com.calderio.qjcode.ui.model;

import com.calderio.qjcode.base.BasePageModel;

import java.util.List;

public class BusinessIntroduction {

    private String info;
    private BasePageModel<List<MallModel>> exhList;

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public BasePageModel<List<MallModel>> getExhList() {
        return exhList;
    }

    public void setExhList(BasePageModel<List<MallModel>> exhList) {
        this.exhList = exhList;
    }

}
