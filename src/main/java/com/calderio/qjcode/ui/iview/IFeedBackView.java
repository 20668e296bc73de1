/*
 * Feedback screen callback that delivers a WarmPromptBean reminder from the presenter.
 */
package com.calderio.qjcode.ui.iview;

import com.calderio.qjcode.base.BaseView;
import com.calderio.qjcode.entity.WarmPromptBean;

public interface IFeedBackView extends BaseView {

    void getReminder(WarmPromptBean message);
}
