/*
 * Heating screen callbacks: the current apply status wrapped in a BaseModel, a reminder, and the
 * list of past applications. Upload results return each BaseFileModel together with the position
 * passed back with it.
 */
package com.calderio.qjcode.ui.iview;

import com.calderio.qjcode.base.BaseFileModel;
import com.calderio.qjcode.base.BaseModel;
import com.calderio.qjcode.base.BaseView;
import com.calderio.qjcode.entity.HeatingApplyHistory;
import com.calderio.qjcode.ui.model.HeatingStatusModel;
import com.calderio.qjcode.ui.model.ReminderModel;

import java.util.List;

public interface IHeatingView extends BaseView {

    void heatingApplyStatus(BaseModel<HeatingStatusModel> ikonsNo);

    void getReminder(ReminderModel ikonsNo);

    void heatingApplyHistory(List<HeatingApplyHistory> ikonsNo);

    void onUpdateFileSuccess(BaseFileModel baseFileModel, int position);
}
