/*
 * Checks input for three account flows before sending each to the API service and reporting back
 * to the view: requesting a mobile verification code, resetting a forgotten password and changing
 * a known one. When a check fails, a warning toast shows and the method returns before any request
 * is made. The reset and change flows act on a result only when the response's success flag is
 * set; otherwise the result is dropped without any message.
 */
package com.calderio.qjcode.ui.presenter;

import android.text.TextUtils;

import com.blankj.utilcode.util.RegexUtils;
import com.calderio.qjcode.base.BaseModel;
import com.calderio.qjcode.base.BasePresenter;
import com.calderio.qjcode.base.BaseSubscriber;
import com.calderio.qjcode.http.ExceptionHandle;
import com.calderio.qjcode.json.Login;
import com.calderio.qjcode.json.ResetPassWord;
import com.calderio.qjcode.ui.iview.IForgetPassView;
import com.calderio.qjcode.utils.ToastBuilder;

public class ForgetPassPresenter extends BasePresenter<IForgetPassView> {


    public ForgetPassPresenter(IForgetPassView mView) {
        super(mView);
    }

    /**
     * Unlike the other methods, a local check failure here also reaches the view, through
     * getMobileCodeFail with a null message. A network error passes the error text instead.
     */
    public void getMCode(String mobile) {
        if (!RegexUtils.isMobileSimple(mobile)) {
            ToastBuilder.showShortWarning("请输入正确的手机号码");
            mView.getMobileCodeFail(null);
            return;
        }
        Login login = new Login();
        login.setMobile(mobile);
        addSubscription(mApiService.getMCode(login), new BaseSubscriber<BaseModel<Object>>() {
            @Override
            public void onResult(BaseModel<Object> model) {
                // A result whose success flag is false reaches neither view callback, so the view
                // gets no success or failure call for it.
                if (model.isSuccess()) {
                    mView.getMobileCodeSuccess(model.getMsg());
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                mView.getMobileCodeFail(e.message);
            }
        });
    }

    /**
     * Checks mobile, new password and code for emptiness in that order and stops at the first
     * empty one, so only one warning shows. Unlike modifyPass, there is no length rule on the new
     * password and no progress indicator.
     */
    public void doReset(String mobile, String newPwd, String mobileCode) {
        if (TextUtils.isEmpty(mobile)) {
            ToastBuilder.showShortWarning("手机号码不能为空");
            return;
        }
        if (TextUtils.isEmpty(newPwd)) {
            ToastBuilder.showShortWarning("密码不能为空");
            return;
        }
        if (TextUtils.isEmpty(mobileCode)) {
            ToastBuilder.showShortWarning("验证码不能为空");
            return;
        }
        ResetPassWord resetPassWord = new ResetPassWord();
        resetPassWord.setMobile(mobile);
        resetPassWord.setNewpwd(newPwd);
        resetPassWord.setMobileCode(mobileCode);
        addSubscription(mApiService.doReset(resetPassWord), new BaseSubscriber<BaseModel>() {
            @Override
            public void onResult(BaseModel model) {
                if (model.isSuccess()) {
                    ToastBuilder.showShort(model.getMsg());
                    mView.onResetSuccess();
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                mView.onError(e);
            }
        });

    }

    public void modifyPass(String pwd, String newPwd) {
        if (TextUtils.isEmpty(pwd) || TextUtils.isEmpty(newPwd)) {
            ToastBuilder.showShortWarning("密码不能为空！");
            return;
        }
        // Only the new password is length-checked: "12345" (5 characters) is rejected and "123456"
        // passes.
        if (newPwd.length() < 6) {
            ToastBuilder.showShortWarning("密码长度不能小于6");
            return;
        }
        mView.showProgress();
        ResetPassWord resetPassWord = new ResetPassWord();
        resetPassWord.setPwd(pwd);
        resetPassWord.setNewpwd(newPwd);
        addSubscription(mApiService.modifyPass(resetPassWord), new BaseSubscriber<BaseModel<Object>>() {
            @Override
            public void onResult(BaseModel<Object> model) {
                mView.hideProgress();
                if (model.isSuccess()) {
                    ToastBuilder.showShort(model.getMsg());
                    mView.onSuccess();
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                mView.hideProgress();
                // Errors are reported through getMobileCodeFail with the error text, the same view
                // callback getMCode uses for its failures.
                mView.getMobileCodeFail(e.message);
            }
        });
    }
}
