package com.calderio.qjcode.ui.iview;

import com.calderio.qjcode.base.BaseView;

/**
 * 退出登录交互类, the result comes through onSuccess.
 */
public interface ILoginOutView extends BaseView {
}
