/*
 * Receives CompanyInfo still wrapped in BaseModel, unlike IAboutWeView, which gets it unwrapped.
 */
package com.calderio.qjcode.ui.iview;

import com.calderio.qjcode.base.BaseModel;
import com.calderio.qjcode.base.BaseView;
import com.calderio.qjcode.ui.model.CompanyInfo;

/**
 * 企业介绍交互类
 */
public interface IEnterpriseIntroductionView extends BaseView {
    void companyInfo(BaseModel<CompanyInfo> model);
}
