/*
 * Receives one FootprintModel that holds all the footprint data for display.
 */
package com.calderio.qjcode.ui.iview;

import com.calderio.qjcode.base.BaseView;
import com.calderio.qjcode.ui.model.FootprintModel;

/**
 * 我的足迹交互类
 */
public interface IFootprintView extends BaseView {
    void getFootprint(FootprintModel footprintModel);
}
