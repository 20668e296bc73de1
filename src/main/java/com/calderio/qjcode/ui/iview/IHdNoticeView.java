/*
 * Receives the notice list as a single HdNoticeModel, still wrapped in BaseModel.
 */
package com.calderio.qjcode.ui.iview;

import com.calderio.qjcode.base.BaseModel;
import com.calderio.qjcode.base.BaseView;
import com.calderio.qjcode.ui.model.HdNoticeModel;

/**
 * 隐患通知交互类
 */
public interface IHdNoticeView extends BaseView {
    void getHdNoticeList(BaseModel<HdNoticeModel> model);
}
