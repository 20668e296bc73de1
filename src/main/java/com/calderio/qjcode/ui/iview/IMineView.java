/*
 * Callbacks for a Mine view: arrears wrapped in a BaseModel, an AppVersonBean version delivered
 * unwrapped, and a BaseModel list of resources.
 */
package com.calderio.qjcode.ui.iview;

import com.calderio.qjcode.base.BaseModel;
import com.calderio.qjcode.base.BaseView;
import com.calderio.qjcode.ui.model.ArrearageModel;
import com.calderio.qjcode.ui.model.ResourceModel;
import com.calderio.qjcode.update.AppVersonBean;

import java.util.List;

public interface IMineView extends BaseView {

    void getArrearage(BaseModel<ArrearageModel> message);

    void getAppVersion(AppVersonBean version);

    void getResource(BaseModel<List<ResourceModel>> message);

}
