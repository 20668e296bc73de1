/*
 * A single callback that delivers business applications as a list of BusinessModel items, each
 * wrapped in CardShowModel.
 */
package com.calderio.qjcode.ui.iview;

import com.calderio.qjcode.base.BaseView;
import com.calderio.qjcode.ui.model.BusinessModel;
import com.calderio.qjcode.ui.model.CardShowModel;

import java.util.List;

public interface IMyBusinessView extends BaseView {

    void getBusinessApply(List<CardShowModel<BusinessModel>> myBusinessList);
}
