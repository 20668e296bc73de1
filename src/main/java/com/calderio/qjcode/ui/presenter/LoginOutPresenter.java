/*
 * Asks the server to end the session on behalf of an ILoginOutView and shows a progress message
 * while the request runs. A successful reply that carries a payload may hand back a token, which
 * replaces both the saved "token" preference and GlobalConfig.TOKEN before the view is told
 * onSuccess. A transport error is passed straight to the view's onError.
 */
package com.calderio.qjcode.ui.presenter;

import com.calderio.qjcode.base.BaseModel;
import com.calderio.qjcode.base.BasePresenter;
import com.calderio.qjcode.base.BaseSubscriber;
import com.calderio.qjcode.config.GlobalConfig;
import com.calderio.qjcode.http.ExceptionHandle;
import com.calderio.qjcode.ui.iview.ILoginOutView;
import com.calderio.qjcode.ui.model.LoginModel;
import com.calderio.qjcode.utils.PreferencesUtil;
import com.calderio.qjcode.utils.ToastBuilder;

public class LoginOutPresenter extends BasePresenter<ILoginOutView> {

    public LoginOutPresenter(ILoginOutView iLoginOutView) {
        super(iLoginOutView);
    }

    public void logOUt() {
        mView.showProgress("退出登录中");
        addSubscription(mApiService.logOUt(), new BaseSubscriber<BaseModel<LoginModel>>() {
            @Override
            public void onResult(BaseModel<LoginModel> obj) {

                // Both conditions must hold, so a success flag with a null payload still takes the
                // refusal branch.
                if (obj.isSuccess() && obj.getObj() != null) {
                    LoginModel loginModel = obj.getObj();
                    // A null token leaves the earlier saved token and GlobalConfig.TOKEN as they
                    // were.
                    if (loginModel.getToken() != null) {
                        PreferencesUtil.putString("token", loginModel.getToken());
                        GlobalConfig.TOKEN = loginModel.getToken();
                    }
                    mView.onSuccess();
                } else {
                    // A refused logout closes the progress and shows the server's message.
                    mView.hideProgress();
                    ToastBuilder.showShortWarning(obj.getMsg());
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                mView.onError(e);
            }
        });
    }
}
