/*
 * Main screen callbacks, each wrapped in a BaseModel: service sites for the location domain, the
 * app version info, and the list of appreciation business types.
 */
package com.calderio.qjcode.ui.iview;

import com.calderio.qjcode.base.BaseModel;
import com.calderio.qjcode.base.BaseView;
import com.calderio.qjcode.ui.model.BusinessTypeList;
import com.calderio.qjcode.ui.model.ServiceSite;
import com.calderio.qjcode.update.AppVersionBean;

import java.util.List;

public interface IMainView extends BaseView {

    void getLocationDomain(BaseModel<List<ServiceSite>> s);


    void getAppInfo(BaseModel<AppVersionBean> message);

    void getAppreciationTypeList(BaseModel<List<BusinessTypeList>> message);

}
