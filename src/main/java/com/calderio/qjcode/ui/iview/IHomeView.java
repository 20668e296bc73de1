/*
 * Home screen callbacks, each wrapped in a BaseModel: the main resources, a list of homeRecommond
 * items, and the user's top info.
 */
package com.calderio.qjcode.ui.iview;

import com.calderio.qjcode.base.BaseModel;
import com.calderio.qjcode.base.BaseView;
import com.calderio.qjcode.ui.model.MainModel;
import com.calderio.qjcode.ui.model.UserTopInfoModel;
import com.calderio.qjcode.ui.model.homeRecommond;

import java.util.List;

public interface IHomeView extends BaseView {

    void getMainresource(BaseModel<MainModel> message);

    void getSerList(BaseModel<List<homeRecommond>> message);

    void findUserTopicInfo(BaseModel<UserTopInfoModel> eralModel);

}
