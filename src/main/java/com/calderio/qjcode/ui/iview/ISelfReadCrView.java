/*
 * Callback contract for an online meter-reading screen. It receives the last reading, an arrearage
 * result wrapped in BaseModel, and the BaseFileModel returned after an upload succeeds.
 */
package com.calderio.qjcode.ui.iview;

import com.calderio.qjcode.base.BaseFileModel;
import com.calderio.qjcode.base.BaseModel;
import com.calderio.qjcode.base.BaseView;
import com.calderio.qjcode.ui.model.ArrearageModel;
import com.calderio.qjcode.ui.model.SelfReadModel;

/**
 * 在线抄表交互类
 */

public interface ISelfReadCrView extends BaseView {


    void getLastNum(SelfReadModel selfReadModel);
    void getArrearage(BaseModel<ArrearageModel> arrearageModelBaseModel);

    void onUpdateFileSuccess(BaseFileModel result);


}
