/*
 * Receives the hot city list and the domain list as plain lists, through two separate callbacks.
 */
package com.calderio.qjcode.ui.iview;

import com.calderio.qjcode.base.BaseView;
import com.calderio.qjcode.ui.model.DomainModel;
import com.calderio.qjcode.ui.model.HotCityModel;

import java.util.List;

/**
 * 城市选择交互类
 */
public interface ICityView extends BaseView {
    void getHotCity(List<HotCityModel> list);

    void getDomainList(List<DomainModel> list);
}
