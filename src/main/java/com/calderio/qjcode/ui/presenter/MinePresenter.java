/*
 * Serves the profile screen with several independent requests: arrears for a consumer number,
 * resources by code, app version, card type and logout. Only logOUt shows a progress message
 * itself. The other result handlers still call hideProgress, closing whatever progress the caller
 * opened. Their error handlers only call onError. Results are handled in different ways: some are
 * forwarded as the whole BaseModel, one is stored in GlobalConfig, and logout updates the saved
 * token.
 */
package com.calderio.qjcode.ui.presenter;

import com.calderio.qjcode.base.BaseModel;
import com.calderio.qjcode.base.BasePresenter;
import com.calderio.qjcode.base.BaseSubscriber;
import com.calderio.qjcode.config.GlobalConfig;
import com.calderio.qjcode.http.ExceptionHandle;
import com.calderio.qjcode.json.ConNoBean;
import com.calderio.qjcode.json.ResourceDomain;
import com.calderio.qjcode.ui.iview.IMineView;
import com.calderio.qjcode.ui.model.ArrearageModel;
import com.calderio.qjcode.ui.model.CardTypeModel;
import com.calderio.qjcode.ui.model.LoginModel;
import com.calderio.qjcode.ui.model.ResourceModel;
import com.calderio.qjcode.update.AppVersonBean;
import com.calderio.qjcode.utils.PreferencesUtil;

import java.util.HashMap;
import java.util.List;

public class MinePresenter extends BasePresenter<IMineView> {
    public MinePresenter(IMineView iMineView) {
        super(iMineView);
    }

    /**
     * The consumer number string is wrapped in a ConNoBean. The whole reply reaches the view even
     * when it is not successful.
     */
    public void arrearage(String consNoList) {
        ConNoBean consNo = new ConNoBean();
        consNo.setConsNo(consNoList);
        addSubscription(mApiService.arrearage(consNo), new BaseSubscriber<BaseModel<ArrearageModel>>() {
            @Override
            public void onResult(BaseModel<ArrearageModel> obj) {
                mView.hideProgress();
                mView.getArrearage(obj);

            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                mView.onError(e);
            }
        });

    }


    /**
     * 获取资源信息
     */
    public void getResource(String resCode) {
        ResourceDomain domain = new ResourceDomain();
        domain.setResCode(resCode);
        domain.setHasFromDomain(true);
        addSubscription(mApiService.getResource(domain), new BaseSubscriber<BaseModel<List<ResourceModel>>>() {

            @Override
            public void onResult(BaseModel<List<ResourceModel>> obj) {
                mView.hideProgress();
                // A failed reply gives the view no callback, only the hidden progress.
                if (obj.isSuccess()) {
                    mView.getResource(obj);
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                mView.onError(e);
            }
        });
    }


    /**
     * 获取APP更新信息
     */
    public void getAppVersion() {

        HashMap<String, String> params = new HashMap<>();
        params.put("type", "QJQODE_WT");


        addSubscription(mApiService.getAppVersion(params), new BaseSubscriber<BaseModel<AppVersonBean>>() {
            @Override
            public void onResult(BaseModel<AppVersonBean> obj) {
                mView.hideProgress();
                // Only the payload is forwarded, so a failed reply arrives as a null or empty
                // AppVersonBean.
                mView.getAppVersion(obj.getObj());
            }


            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                mView.onError(e);
            }
        });


    }


    /**
     * 获取燃气卡类型
     */
    public void getCardType(String consNo) {

        ConNoBean consNo1 = new ConNoBean();
        consNo1.setConsNo(consNo);
        addSubscription(mApiService.getCarType(consNo1), new BaseSubscriber<BaseModel<CardTypeModel>>() {
            @Override
            public void onResult(BaseModel<CardTypeModel> obj) {
                mView.hideProgress();

                // The card type is not passed to the view but stored globally. Any reply
                // overwrites it, so a reply without obj resets cardTypeModel to null.
                GlobalConfig.cardTypeModel = obj.getObj();
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                mView.onError(e);
            }
        });


    }


    public void logOUt() {
        mView.showProgress("退出登录中");

        addSubscription(mApiService.logOUt(), new BaseSubscriber<BaseModel<LoginModel>>() {
            @Override
            public void onResult(BaseModel<LoginModel> obj) {
                // Unlike LoginOutPresenter.logOUt, progress is hidden first and a refused logout
                // shows no message. The token is replaced only when the payload carries one.
                mView.hideProgress();
                if (obj.isSuccess() && obj.getObj() != null) {
                    LoginModel loginModel = obj.getObj();
                    if (loginModel.getToken() != null) {
                        PreferencesUtil.putString("token", loginModel.getToken());
                        GlobalConfig.TOKEN = loginModel.getToken();
                    }
                    mView.onSuccess();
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
