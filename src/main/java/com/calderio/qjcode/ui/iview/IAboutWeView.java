/*
 * Single callback that hands the fetched CompanyInfo to the view.
 */
package com.calderio.qjcode.ui.iview;

import com.calderio.qjcode.base.BaseView;
import com.calderio.qjcode.ui.model.CompanyInfo;

/**
 * 关于我们交互类
 */
public interface IAboutWeView extends BaseView {
    void getCompanyInfo(CompanyInfo companyInfo);
}
