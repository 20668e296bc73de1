/*
 * Callbacks for the member list as plain MorePopulationUser items, and for a paged BasePageModel
 * of MorePopulationRecord affirm-apply records.
 */
package com.calderio.qjcode.ui.iview;

import com.calderio.qjcode.base.BasePageModel;
import com.calderio.qjcode.base.BaseView;
import com.calderio.qjcode.ui.model.MorePopulationRecord;
import com.calderio.qjcode.ui.model.MorePopulationUser;

import java.util.List;

public interface IMyMultiView extends BaseView {

    void getMemberList(List<MorePopulationUser> o);

    void getMorePopulationAffirmApply(BasePageModel<List<MorePopulationRecord>> o);


}
