/*
 * Callback contract for the transfer screen: the last meter reading, upload results tagged with
 * the list position they belong to, the rename status as a Boolean, and reminder data.
 */
package com.calderio.qjcode.ui.iview;

import com.calderio.qjcode.base.BaseFileModel;
import com.calderio.qjcode.base.BaseView;
import com.calderio.qjcode.ui.model.ReadMeterModel;
import com.calderio.qjcode.ui.model.ReminderModel;

/**
 * 过户交互类
 */
public interface ITransferView extends BaseView {


    void getLastNum(ReadMeterModel readMeterModel);


    void onUpdateFileSuccess(BaseFileModel result,int position);

    void getTransferRenameStatus(Boolean result);

    void getReminder(ReminderModel result);
}
