/*
 * Declares no callbacks of its own, only the ones inherited from BaseView.
 */
package com.calderio.qjcode.ui.iview;

import com.calderio.qjcode.base.BaseView;

public interface IEvaluationView extends BaseView {

}
