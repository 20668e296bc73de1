/*
 * Callbacks for the mobile-code request, as a success or failure message, and a LoginModel once
 * the change is done.
 */
package com.calderio.qjcode.ui.iview;

import com.calderio.qjcode.base.BaseView;
import com.calderio.qjcode.ui.model.LoginModel;

/**
 * 修改卡预留手机号交互类
 */
public interface ICardModifyView extends BaseView {
    void getMobileCodeSuccess(String msg);

    void getMobileCodeFail(String msg);

    void onModifySuccess(LoginModel loginModel);
}
