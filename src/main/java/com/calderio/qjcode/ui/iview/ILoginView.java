/*
 * Reports the mobile-code request as a success or failure message, and delivers the LoginModel
 * after login.
 */
package com.calderio.qjcode.ui.iview;

import com.calderio.qjcode.base.BaseView;
import com.calderio.qjcode.ui.model.LoginModel;

/**
 * 登录注册交互类
 */
public interface ILoginView extends BaseView {
    void getMobileCodeSuccess(String msg);

    void getMobileCodeFail(String msg);

    void onLoginSuccess(LoginModel loginModel);
}
