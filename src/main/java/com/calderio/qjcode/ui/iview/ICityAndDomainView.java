/*
 * Receives the hot cities still wrapped in BaseModel, so the view unwraps the CityAndDomainBean
 * list itself.
 */
package com.calderio.qjcode.ui.iview;

import com.calderio.qjcode.base.BaseModel;
import com.calderio.qjcode.base.BaseView;
import com.calderio.qjcode.ui.model.CityAndDomainBean;

import java.util.List;

/**
 * 城市与公司选择交互类
 */
public interface ICityAndDomainView extends BaseView {
    void getHotCity(BaseModel<List<CityAndDomainBean>> data);
}
