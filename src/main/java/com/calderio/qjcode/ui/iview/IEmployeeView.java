/*
 * Single callback that delivers a StaffsModel to the view.
 */
package com.calderio.qjcode.ui.iview;

import com.calderio.qjcode.base.BaseView;
import com.calderio.qjcode.ui.model.StaffsModel;

/**
 * 员工身份验证交互类
 */
public interface IEmployeeView extends BaseView {
    void getStaffsModel(StaffsModel staffsModel);
}
