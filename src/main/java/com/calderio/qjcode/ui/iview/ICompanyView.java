/*
 * Receives the ServiceSite list as a plain List, with no page or model wrapper.
 */
package com.calderio.qjcode.ui.iview;

import com.calderio.qjcode.base.BaseView;
import com.calderio.qjcode.ui.model.ServiceSite;

import java.util.List;

/**
 * 营业网点交互类
 */
public interface ICompanyView extends BaseView {
    void getCompanyList(List<ServiceSite> list);
}
