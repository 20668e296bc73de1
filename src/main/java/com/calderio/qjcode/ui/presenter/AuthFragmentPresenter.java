package com.calderio.qjcode.ui.presenter;

import android.text.TextUtils;

import com.calderio.qjcode.base.BaseModel;
import com.calderio.qjcode.base.BasePresenter;
import com.calderio.qjcode.base.BaseSubscriber;
import com.calderio.qjcode.http.ExceptionHandle;
import com.calderio.qjcode.json.VerificationCode;
import com.calderio.qjcode.ui.iview.IAuthFragmentView;
import com.calderio.qjcode.ui.model.UserCardInfo;
import com.calderio.qjcode.utils.ToastBuilder;

/**
 * Presenter of the first step of card binding: checks the account number against the user name
 * (authType 1), the reserved phone (2) or, for a bill check (3), the number alone.
 */
public class AuthFragmentPresenter extends BasePresenter<IAuthFragmentView> {

    public AuthFragmentPresenter(IAuthFragmentView mView) {
        super(mView);
    }

    /**
     * @param code        户号
     * @param nameOrPhone user name for authType 1, phone number for authType 2, "" for 3
     */
    public void verificationCode(String code, String nameOrPhone, int authType, String domainId) {
        if (TextUtils.isEmpty(code)) {
            ToastBuilder.showShortWarning("请输入户号");
            return;
        }
        mView.showProgress("正在验证");
        VerificationCode body = new VerificationCode();
        body.setConsNo(code);
        if (authType == 1) {
            body.setUserName(nameOrPhone);
        } else if (authType == 2) {
            body.setUserPhone(nameOrPhone);
        }
        body.setAuthType(String.valueOf(authType));
        body.setDomainId(domainId);
        addSubscription(mApiService.verificationCode(body), new BaseSubscriber<BaseModel<UserCardInfo>>() {
            @Override
            public void onResult(BaseModel<UserCardInfo> model) {
                mView.hideProgress();
                if (model.isSuccess()) {
                    mView.addCodeSuccess(model.getObj());
                } else {
                    ToastBuilder.showShortError(model.getMsg());
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                mView.hideProgress();
                mView.onError(e);
            }
        });
    }
}
