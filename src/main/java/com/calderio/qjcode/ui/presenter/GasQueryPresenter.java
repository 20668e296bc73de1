/*
 * Queries gas card records, binds a card number to the account and finds the account's frequently
 * used card. queryCards and bindCard report to the view. getCarData shares its result globally
 * instead: it stores the matching card in GlobalConfig.GAS_CARD and posts it on the default
 * EventBus for any subscriber.
 */
package com.calderio.qjcode.ui.presenter;

import com.calderio.qjcode.base.BaseModel;
import com.calderio.qjcode.base.BasePresenter;
import com.calderio.qjcode.base.BaseSubscriber;
import com.calderio.qjcode.config.GlobalConfig;
import com.calderio.qjcode.http.ExceptionHandle;
import com.calderio.qjcode.json.ConNoBean;
import com.calderio.qjcode.json.QueryCard;
import com.calderio.qjcode.ui.iview.IGasQueryView;
import com.calderio.qjcode.ui.model.CardModel;
import com.calderio.qjcode.ui.model.CardShowModel;
import com.calderio.qjcode.ui.model.GasQueryModel;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GasQueryPresenter extends BasePresenter<IGasQueryView> {


    public GasQueryPresenter(IGasQueryView mView) {
        super(mView);
    }

    /**
     * 查询燃气信息
     */
    public void queryCards(QueryCard queryCard) {
        mView.showProgress();
        addSubscription(mApiService.queryCards(queryCard), new BaseSubscriber<BaseModel<List<GasQueryModel>>>() {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                mView.onError(e);
            }

            @Override
            public void onResult(BaseModel<List<GasQueryModel>> model) {
                mView.hideProgress();
                mView.getGasQuery(model.getObj());
            }
        });
    }

    /**
     * The position argument is not sent to the server; it is handed back through bindCardSuccess
     * so the caller can match the result to the position it passed. A network error only hides
     * progress and tells the view nothing.
     */
    public void bindCard(String cardNo, final int posion) {
        mView.showProgress("绑定卡号");
        ConNoBean consNo = new ConNoBean();
        consNo.setConsNo(cardNo);
        addSubscription(mApiService.bindCard(consNo), new BaseSubscriber<BaseModel>() {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                mView.hideProgress();
            }

            @Override
            public void onResult(BaseModel model) {
                mView.hideProgress();
                if (model.isSuccess()) {
                    mView.bindCardSuccess(posion);
                }
            }
        });
    }

    public void getCarData() {
        // Shows no progress, and an unsuccessful result changes nothing.
        addSubscription(mApiService.getCarData(), new BaseSubscriber<BaseModel<List<CardShowModel<CardModel>>>>() {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                mView.onError(e);
            }

            @Override
            public void onResult(BaseModel<List<CardShowModel<CardModel>>> model) {
                if (model.isSuccess()) {
                    // Walks every card in every group. Each card with isOften equal to 1
                    // overwrites GAS_CARD and triggers its own post, so if two cards match, both
                    // are posted and the later one stays in GAS_CARD.
                    for (CardShowModel<CardModel> group : model.getObj())
                    for (CardModel data : group.getDatas()) {
                        if (data.getIsOften() == 1) {
                            GlobalConfig.GAS_CARD = data;
                            EventBus.getDefault().post(data);
                        }
                    }
                }
            }
        });
    }
}
