/*
 * Loads the data the main screen needs: the gas card list, the business type list, app version
 * info and location domains. Only getCarData interprets its reply itself, picking the frequently
 * used card into GlobalConfig.GAS_CARD and posting it on the EventBus. The other requests forward
 * the whole BaseModel to the view, failed replies included, so the view must check isSuccess.
 * Every transport error goes to the view's onError.
 */
package com.calderio.qjcode.ui.presenter;

import com.calderio.qjcode.base.BaseModel;
import com.calderio.qjcode.base.BasePresenter;
import com.calderio.qjcode.base.BaseSubscriber;
import com.calderio.qjcode.config.GlobalConfig;
import com.calderio.qjcode.http.ExceptionHandle;
import com.calderio.qjcode.ui.iview.IMainView;
import com.calderio.qjcode.ui.model.BusinessTypeList;
import com.calderio.qjcode.ui.model.CardModel;
import com.calderio.qjcode.ui.model.ServiceSite;
import com.calderio.qjcode.update.AppVersionBean;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;


public class MainPresenter extends BasePresenter<IMainView> {

    public MainPresenter(IMainView iMainView) {
        super(iMainView);
    }

    /**
     * 获取燃气卡列表
     */
    public void getCarData() {

        addSubscription(mApiService.getCarData(), new BaseSubscriber<BaseModel<List<CardModel>>>() {
            @Override
            public void onResult(BaseModel<List<CardModel>> obj) {
                // On success the list is iterated directly, so a successful reply is expected to
                // carry a non-null list.
                if (obj.isSuccess()) {
                    List<CardModel> list = obj.getObj();
                    for (CardModel cardModel : list) {
                        // Every card with isOften == 1 is assigned and posted. If several match,
                        // each one is posted and the last becomes GAS_CARD. If none match,
                        // GAS_CARD keeps its previous value.
                        if (cardModel.getIsOften() == 1) {
                            GlobalConfig.GAS_CARD = cardModel;
                            EventBus.getDefault().post(cardModel);
                        }
                    }

                }

            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                mView.onError(e);
            }
        });
    }


    public void getAppreciationTypeList() {

        addSubscription(mApiService.getAppreciationTypeList(), new BaseSubscriber<BaseModel<List<BusinessTypeList>>>() {
            @Override
            public void onResult(BaseModel<List<BusinessTypeList>> obj) {
                mView.getAppreciationTypeList(obj);
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                mView.onError(e);
            }
        });


    }


    public void getAppInfo() {

        HashMap<String, String> params = new HashMap<>();
        // The same fixed type value is sent by MinePresenter.getAppVersion.
        params.put("type", "QJQODE_WT");


        addSubscription(mApiService.getAppVersion(params), new BaseSubscriber<BaseModel<AppVersionBean>>() {
            @Override
            public void onResult(BaseModel<AppVersionBean> obj) {
                mView.getAppInfo(obj);
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                mView.onError(e);
            }
        });


    }


    public void locationDomain() {

        addSubscription(mApiService.locationDomain(), new BaseSubscriber<BaseModel<List<ServiceSite>>>() {
            @Override
            public void onResult(BaseModel<List<ServiceSite>> obj) {
                mView.getLocationDomain(obj);
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                mView.onError(e);
            }
        });


    }


    public void logOUt() {

    }

}
