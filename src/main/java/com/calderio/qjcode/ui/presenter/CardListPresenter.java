package com.calderio.qjcode.ui.presenter;

import com.calderio.qjcode.base.BaseModel;
import com.calderio.qjcode.base.BasePresenter;
import com.calderio.qjcode.base.BaseSubscriber;
import com.calderio.qjcode.config.GlobalConfig;
import com.calderio.qjcode.http.ExceptionHandle;
import com.calderio.qjcode.json.CardCode;
import com.calderio.qjcode.ui.iview.ICardListView;
import com.calderio.qjcode.ui.model.CardModel;
import com.calderio.qjcode.ui.model.CardShowModel;
import com.calderio.qjcode.ui.model.CityAndDomainBean;
import com.calderio.qjcode.utils.PreferencesUtil;
import com.calderio.qjcode.utils.ToastBuilder;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Presenter of the bound card list: load it grouped by company, delete a card, set the usual card.
 */
public class CardListPresenter extends BasePresenter<ICardListView> {

    public CardListPresenter(ICardListView mView) {
        super(mView);
    }

    /**
     * 燃气卡列表. Only a successful reply reaches the view, which reads obj at once.
     */
    public void getCarData(boolean showProgress) {
        if (showProgress) {
            mView.showProgress();
        }
        addSubscription(mApiService.getCarData(), new BaseSubscriber<BaseModel<List<CardShowModel<CardModel>>>>() {
            @Override
            public void onResult(BaseModel<List<CardShowModel<CardModel>>> model) {
                mView.hideProgress();
                if (model.isSuccess() && model.getObj() != null) {
                    mView.getCarData(model);
                } else {
                    mView.onError(null);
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
     * 删除燃气卡. position is handed back so the view knows which row went.
     */
    public void delGasCard(String consNo, int position, int domainId) {
        mView.showProgress("正在删除");
        CardCode cardCode = new CardCode();
        cardCode.setConsNo(consNo);
        cardCode.setDomainId(domainId);
        addSubscription(mApiService.delGasCard(cardCode), new BaseSubscriber<BaseModel<Object>>() {
            @Override
            public void onResult(BaseModel<Object> model) {
                mView.hideProgress();
                if (model.isSuccess()) {
                    mView.delGasCardSuccess(model, position);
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
     * 设置常用卡. The view receives the card that was passed in.
     */
    public void setOften(CardModel card) {
        setOften(card, null);
    }

    /**
     * Sets the usual card of another company after the user switched to it; on success the new
     * company becomes the current domain and is posted, before the view gets the card.
     */
    public void setOften(CardModel card, CityAndDomainBean domain) {
        mView.showProgress("正在设置");
        CardCode cardCode = new CardCode();
        cardCode.setConsNo(card.getConsNo());
        cardCode.setUserName(card.getConsName());
        cardCode.setDomainId(card.getDomainId());
        addSubscription(mApiService.setOften(cardCode), new BaseSubscriber<BaseModel<Object>>() {
            @Override
            public void onResult(BaseModel<Object> model) {
                mView.hideProgress();
                if (!model.isSuccess()) {
                    ToastBuilder.showShortError(model.getMsg());
                    return;
                }
                if (domain != null) {
                    GlobalConfig.DOMAINID = String.valueOf(domain.t.getId());
                    PreferencesUtil.putString("domainId", GlobalConfig.DOMAINID);
                    EventBus.getDefault().post(domain);
                }
                mView.setOftenSuccess(card);
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                mView.hideProgress();
                mView.onError(e);
            }
        });
    }
}
