/*
 * View callbacks that deliver a business introduction and the list of business types. IShopView
 * extends this interface, so any change here reaches shop views too.
 */
package com.calderio.qjcode.ui.iview;

import com.calderio.qjcode.base.BaseView;
import com.calderio.qjcode.ui.model.BusinessIntroduction;
import com.calderio.qjcode.ui.model.BusinessTypeList;

import java.util.List;

/**
 * 业务介绍交互类
 */
public interface IBusinessIntroductionView extends BaseView {
    void getBusinessInfo(BusinessIntroduction businessIntroduction);

    void getAppreciationTypeList(List<BusinessTypeList> list);
}
