package com.calderio.qjcode.ui.presenter;

import com.calderio.qjcode.base.BaseModel;
import com.calderio.qjcode.base.BasePresenter;
import com.calderio.qjcode.base.BaseSubscriber;
import com.calderio.qjcode.config.GlobalConfig;
import com.calderio.qjcode.event.CardListEvent;
import com.calderio.qjcode.event.LoginStatusEvent;
import com.calderio.qjcode.http.ExceptionHandle;
import com.calderio.qjcode.json.AuthCode;
import com.calderio.qjcode.json.ConNoBean;
import com.calderio.qjcode.ui.iview.IAuthActivityView;
import com.calderio.qjcode.ui.model.CardModel;
import com.calderio.qjcode.ui.model.CardUserInfo;
import com.calderio.qjcode.utils.PreferencesUtil;
import com.calderio.qjcode.utils.ToastBuilder;

import org.greenrobot.eventbus.EventBus;

/**
 * Presenter of the second step of card binding (real name, phone or bill): looks up the account,
 * binds it and, for a default card, reloads the default card.
 */
public class AuthActivityPresenter extends BasePresenter<IAuthActivityView> {

    public AuthActivityPresenter(IAuthActivityView mView) {
        super(mView);
    }

    /**
     * 查询户号. Only a successful reply reaches the view, which reads obj at once.
     */
    public void findCode(String code) {
        ConNoBean consNo = new ConNoBean();
        consNo.setConsNo(code);
        addSubscription(mApiService.findCode(consNo), new BaseSubscriber<BaseModel<CardUserInfo>>() {
            @Override
            public void onResult(BaseModel<CardUserInfo> model) {
                if (model.isSuccess()) {
                    mView.findCodeUserInfo(model);
                } else {
                    ToastBuilder.showShortError(model.getMsg());
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                mView.onError(e);
            }
        });
    }

    /**
     * 绑定户号. The body is filled by the caller.
     */
    public void authCode(AuthCode authCode) {
        mView.showProgress("正在认证");
        addSubscription(mApiService.authCode(authCode), new BaseSubscriber<BaseModel>() {
            @Override
            public void onResult(BaseModel model) {
                mView.hideProgress();
                if (model.isSuccess()) {
                    mView.authCodeSuccess(model);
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

    /**
     * Reloads the default card after a card was bound as default; it becomes GAS_CARD, is saved
     * and posted together with the card-list refresh before the view closes the flow.
     */
    public void getDefalutCarData() {
        mView.showProgress();
        addSubscription(mApiService.getDefaultCard(), new BaseSubscriber<BaseModel<CardModel>>() {
            @Override
            public void onResult(BaseModel<CardModel> model) {
                mView.hideProgress();
                if (model.isSuccess() && model.getObj() != null) {
                    GlobalConfig.GAS_CARD = model.getObj();
                    PreferencesUtil.putCard(GlobalConfig.GAS_CARD);
                    EventBus.getDefault().post(GlobalConfig.GAS_CARD);
                    EventBus.getDefault().post(new LoginStatusEvent(true));
                }
                EventBus.getDefault().post(new CardListEvent());
                mView.getDefaultCodeSucsess();
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                mView.hideProgress();
                mView.onError(e);
            }
        });
    }
}
