/*
 * Callback contract for the self meter-reading record list, which receives each
 * SelfMeterRecordModel wrapped in a CardShowModel for display.
 */
package com.calderio.qjcode.ui.iview;

import com.calderio.qjcode.base.BaseView;
import com.calderio.qjcode.ui.model.CardShowModel;
import com.calderio.qjcode.ui.model.SelfMeterRecordModel;

import java.util.List;

/**
 * 自助抄表记录列表交互类
 */

public interface ISelfMeterRecordView extends BaseView {


    void getSelfReadList(List<CardShowModel<SelfMeterRecordModel>> list);
}
