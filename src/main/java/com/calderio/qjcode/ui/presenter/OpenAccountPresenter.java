package com.calderio.qjcode.ui.presenter;

import com.calderio.qjcode.base.BaseModel;
import com.calderio.qjcode.base.BasePresenter;
import com.calderio.qjcode.base.BaseSubscriber;
import com.calderio.qjcode.http.ExceptionHandle;
import com.calderio.qjcode.json.OpenAccount;
import com.calderio.qjcode.json.Type;
import com.calderio.qjcode.ui.iview.IOpenAccountView;
import com.calderio.qjcode.ui.model.ReminderModel;
import com.calderio.qjcode.utils.ToastBuilder;

/**
 * Presenter of the account opening form (开户申请): its reminder, the pre-check of the applicant
 * and the application. The ID photos are uploaded by OpenMainPresenter of the host activity.
 */
public class OpenAccountPresenter extends BasePresenter<IOpenAccountView> {

    public OpenAccountPresenter(IOpenAccountView mView) {
        super(mView);
    }

    /**
     * Same request as TransferPresenter.getReminder.
     */
    public void getReminder(int type) {
        Type t = new Type();
        t.setType(String.valueOf(type));
        addSubscription(mApiService.getReminder(t), new BaseSubscriber<BaseModel<ReminderModel>>() {
            @Override
            public void onResult(BaseModel<ReminderModel> model) {
                mView.getReminder(model.getObj());
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                mView.onError(e);
            }
        });
    }

    /**
     * 开户预检. The view decides by the reply's code (1 done, 2 refused, 3 confirm) and gets the
     * application back to submit it after a confirmation.
     */
    @SuppressWarnings("unchecked")
    public void openAccountStatus(OpenAccount account) {
        mView.showProgress();
        addSubscription(mApiService.openAccountStatus(account), new BaseSubscriber<BaseModel>() {
            @Override
            public void onResult(BaseModel model) {
                mView.hideProgress();
                mView.openAccountStatus(model, account);
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                mView.hideProgress();
                mView.onError(e);
            }
        });
    }

    /**
     * 确认开户. Success is reported through onSuccess.
     */
    public void openAccount(OpenAccount account) {
        mView.showProgress("正在提交");
        addSubscription(mApiService.openAccount(account), new BaseSubscriber<BaseModel>() {
            @Override
            public void onResult(BaseModel model) {
                mView.hideProgress();
                if (model.isSuccess()) {
                    ToastBuilder.showShort(model.getMsg());
                    mView.onSuccess();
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
