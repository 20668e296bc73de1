/*
 * Receives the meter reading records as a plain list of ReadMeterModel entries.
 */
package com.calderio.qjcode.ui.iview;

import com.calderio.qjcode.base.BaseView;
import com.calderio.qjcode.ui.model.ReadMeterModel;

import java.util.List;

/**
 * 抄表记录交互类
 */
public interface IMeterRecordView extends BaseView {
    void getReadMeterList(List<ReadMeterModel> list);
}
