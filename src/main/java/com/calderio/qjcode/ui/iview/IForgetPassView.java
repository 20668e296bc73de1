/*
 * Password reset callbacks: the mobile code either succeeds or fails with a message, followed by a
 * reset-success callback.
 */
package com.calderio.qjcode.ui.iview;

import com.calderio.qjcode.base.BaseView;

public interface IForgetPassView extends BaseView {

    void getMobileCodeSuccess(String code);

    void getMobileCodeFail(String message);

    void onResetSuccess();

}
