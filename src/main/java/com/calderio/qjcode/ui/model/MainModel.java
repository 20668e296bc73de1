/*
 * Holds two lists, ad and stopNotice, whose element types are nested in LoginModel; each getter
 * returns the stored list itself, and either list is null until its setter runs.
 */
package com.calderio.qjcode.ui.model;

import java.util.List;

public class MainModel {

    private List<LoginModel.AdBean> ad;
    private List<LoginModel.StopNoticeBean> stopNotice;

    public List<LoginModel.AdBean> getAd() {
        return ad;
    }

    public void setAd(List<LoginModel.AdBean> ad) {
        this.ad = ad;
    }

    public List<LoginModel.StopNoticeBean> getStopNotice() {
        return stopNotice;
    }

    public void setStopNotice(List<LoginModel.StopNoticeBean> stopNotice) {
        this.stopNotice = stopNotice;
    }

}
