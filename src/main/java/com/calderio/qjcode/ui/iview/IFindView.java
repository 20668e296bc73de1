package com.calderio.qjcode.ui.iview;

import com.calderio.qjcode.base.BaseView;

/**
 * 发现页交互类, only the BaseView callbacks apply.
 */
public interface IFindView extends BaseView {
}
