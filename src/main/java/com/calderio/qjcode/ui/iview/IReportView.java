package com.calderio.qjcode.ui.iview;

import com.calderio.qjcode.base.BaseView;

/**
 * 举报交互类, the result comes through onSuccess.
 */
public interface IReportView extends BaseView {
}
