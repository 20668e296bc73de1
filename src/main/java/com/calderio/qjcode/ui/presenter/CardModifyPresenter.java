/*
 * Changes the phone number reserved on a gas card in two steps. getMobileCode checks the number
 * and asks the server for a verification code of type CODE_TYPE_MODIFY. doModify then sends the
 * number, the code and the card number together in one ModifyPhone body. Each request goes to
 * addSubscription with a BaseSubscriber that reports only to the ICardModifyView in mView, and
 * empty or malformed input is stopped with a warning toast before any request is made.
 */
package com.calderio.qjcode.ui.presenter;

import android.text.TextUtils;

import com.blankj.utilcode.util.RegexUtils;
import com.calderio.qjcode.base.BaseModel;
import com.calderio.qjcode.base.BasePresenter;
import com.calderio.qjcode.base.BaseSubscriber;
import com.calderio.qjcode.http.ExceptionHandle;
import com.calderio.qjcode.http.RetorfitUtils;
import com.calderio.qjcode.json.Login;
import com.calderio.qjcode.json.ModifyPhone;
import com.calderio.qjcode.ui.iview.ICardModifyView;
import com.calderio.qjcode.ui.model.LoginModel;
import com.calderio.qjcode.utils.ToastBuilder;

/**
 * Presenter for changing the phone number reserved on a gas card.
 */
public class CardModifyPresenter extends BasePresenter<ICardModifyView> {

    /**
     * Verification code type of the card phone change (login 1, register 2, invoice 4).
     */
    private static final int CODE_TYPE_MODIFY = 3;

    public CardModifyPresenter(ICardModifyView mView) {
        super(mView);
    }

    /**
     * 获取手机验证码. Same flow as LoginPresenter.getMobileCode; a failure re-enables the button.
     */
    public void getMobileCode(String mobile) {
        // RegexUtils.isMobileSimple is only a format check. A badly formed number ends here, and
        // getMobileCodeFail gets null because there is no server message yet.
        if (!RegexUtils.isMobileSimple(mobile)) {
            ToastBuilder.showShortWarning("请输入正确的手机号码");
            mView.getMobileCodeFail(null);
            return;
        }
        Login login = new Login();
        login.setMobile(mobile);
        login.setType(CODE_TYPE_MODIFY);
        addSubscription(mApiService.getMobileCode(login), new BaseSubscriber<BaseModel<Object>>() {
            @Override
            public void onResult(BaseModel<Object> model) {
                if (model.isSuccess()) {
                    mView.getMobileCodeSuccess(model.getMsg());
                } else {
                    mView.getMobileCodeFail(model.getMsg());
                }
                // RetorfitUtils.getBusyToken runs after every reply, successful or not, and also
                // after a network error below, but never on the local format failure above.
                RetorfitUtils.getBusyToken();
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                mView.getMobileCodeFail(e.message);
                RetorfitUtils.getBusyToken();
            }
        });
    }

    /**
     * 修改预留手机号
     */
    public void doModify(String mobile, String code, String consNo) {
        // Only emptiness is checked here, not the number format, and consNo is passed through
        // unchecked.
        if (TextUtils.isEmpty(mobile)) {
            ToastBuilder.showShortWarning("手机号码不能为空");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastBuilder.showShortWarning("验证码不能为空");
            return;
        }
        // The dialog opens only after both checks pass, so the early returns leave nothing to
        // hide, while both callbacks below hide it.
        mView.showProgress("正在修改");
        ModifyPhone modifyPhone = new ModifyPhone();
        modifyPhone.setMobile(mobile);
        modifyPhone.setMobileCode(code);
        modifyPhone.setConsNo(consNo);
        addSubscription(mApiService.doModify(modifyPhone), new BaseSubscriber<BaseModel<LoginModel>>() {
            @Override
            public void onResult(BaseModel<LoginModel> model) {
                mView.hideProgress();
                if (model.isSuccess()) {
                    // The LoginModel in obj goes to the view as it is, without a null check.
                    mView.onModifySuccess(model.getObj());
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
