/*
 * View callbacks of a business application: one signals a submitted application, one an uploaded
 * file, and two deliver the reminder and the available time slots.
 */
package com.calderio.qjcode.ui.iview;

import com.calderio.qjcode.base.BaseFileModel;
import com.calderio.qjcode.base.BaseView;
import com.calderio.qjcode.ui.model.ReminderModel;
import com.calderio.qjcode.ui.model.TimeSlotModel;

import java.util.List;

/**
 * 业务办理交互类
 */
public interface IBusinessApplyView extends BaseView {
    void gasBusinessApplySuccess();

    void onUpdateFileSuccess(BaseFileModel baseFileModel);

    void getReminder(ReminderModel reminderModel);

    void getTimeSlot(List<TimeSlotModel> timeSlotModels);
}
