/*
 * Open-account callbacks: the status is wrapped twice in BaseModel and arrives alongside an
 * OpenAccount. The others deliver a reminder and each file upload result with its position.
 */
package com.calderio.qjcode.ui.iview;

import com.calderio.qjcode.base.BaseFileModel;
import com.calderio.qjcode.base.BaseModel;
import com.calderio.qjcode.base.BaseView;
import com.calderio.qjcode.json.OpenAccount;
import com.calderio.qjcode.ui.model.ReminderModel;

public interface IOpenAccountView extends BaseView {

     void openAccountStatus(BaseModel<BaseModel> o,OpenAccount openAccount);
     void getReminder(ReminderModel o);

     void onUpdateFileSuccess(BaseFileModel baseFileModel, int position);


}
