/*
 * Callbacks for an uploaded file's result with its position, and for the affirm-apply status. That
 * status arrives as a boxed Boolean, so it can be null.
 */
package com.calderio.qjcode.ui.iview;

import com.calderio.qjcode.base.BaseFileModel;
import com.calderio.qjcode.base.BaseView;

public interface IMultiPopView extends BaseView {

    void onUpdateFileSuccess(BaseFileModel baseFileModel, int position);

    void onMorePopulationAffirmApplyStatus(Boolean hasRight);
}
