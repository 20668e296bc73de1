/*
 * Feeds the home tab from four separate requests, none of which shows a progress dialog.
 * getMainresource, getSerList and findUserTopicInfo pass their replies whole to IHomeView.
 * getDefalutCarData instead updates the shared current card without calling the view.
 * findUserTopicInfo reads its card number from GlobalConfig.GAS_CARD, so it reflects whichever
 * card is current when it runs. Every error goes to mView.onError.
 */
package com.calderio.qjcode.ui.presenter;

import com.calderio.qjcode.base.BaseModel;
import com.calderio.qjcode.base.BasePresenter;
import com.calderio.qjcode.base.BaseSubscriber;
import com.calderio.qjcode.config.GlobalConfig;
import com.calderio.qjcode.http.ExceptionHandle;
import com.calderio.qjcode.json.ConNoBean;
import com.calderio.qjcode.json.ResourceDomain;
import com.calderio.qjcode.ui.iview.IHomeView;
import com.calderio.qjcode.ui.model.CardModel;
import com.calderio.qjcode.ui.model.MainModel;
import com.calderio.qjcode.ui.model.UserTopInfoModel;
import com.calderio.qjcode.ui.model.homeRecommond;
import com.calderio.qjcode.utils.PreferencesUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;

/**
 * Presenter of the home tab: banners and notices, recommended services, the card overview and
 * the user's default card.
 */
public class HomePresenter extends BasePresenter<IHomeView> {

    public HomePresenter(IHomeView mView) {
        super(mView);
    }

    /**
     * 首页资源(banner、公告、服务菜单)
     */
    public void getMainresource(String resCode) {
        ResourceDomain domain = new ResourceDomain();
        domain.setResCode(resCode);
        // setHasFromDomain is always true here; only resCode changes from call to call.
        domain.setHasFromDomain(true);
        addSubscription(mApiService.getMainresource(domain), new BaseSubscriber<BaseModel<MainModel>>() {
            @Override
            public void onResult(BaseModel<MainModel> model) {
                mView.getMainresource(model);
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                mView.onError(e);
            }
        });
    }

    /**
     * 推荐服务, the first page of the recommended products.
     */
    public void getSerList() {
        HashMap<String, Integer> body = new HashMap<>();
        // Paging is fixed at page 1 with 10 items per page, so no later page of recommendations is
        // ever requested from here.
        body.put("pageNo", 1);
        body.put("pageSize", 10);
        addSubscription(mApiService.getSerList(body), new BaseSubscriber<BaseModel<List<homeRecommond>>>() {
            @Override
            public void onResult(BaseModel<List<homeRecommond>> model) {
                mView.getSerList(model);
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                mView.onError(e);
            }
        });
    }

    /**
     * 卡片概览 of the current card (arrears, businesses, security checks, hazards).
     */
    public void findUserTopicInfo() {
        ConNoBean consNo = new ConNoBean();
        // GAS_CARD must be non-null when this runs, because getConsNo is called on it without a
        // check.
        consNo.setConsNo(GlobalConfig.GAS_CARD.getConsNo());
        addSubscription(mApiService.findUserTopicInfo(consNo), new BaseSubscriber<BaseModel<UserTopInfoModel>>() {
            @Override
            public void onResult(BaseModel<UserTopInfoModel> model) {
                mView.findUserTopicInfo(model);
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                mView.onError(e);
            }
        });
    }

    /**
     * Reloads the user's default card. It becomes GAS_CARD, is saved and posted; without a default
     * card an empty CardModel is posted, so the home card area is hidden. No view callback.
     */
    public void getDefalutCarData() {
        addSubscription(mApiService.getDefaultCard(), new BaseSubscriber<BaseModel<CardModel>>() {
            @Override
            public void onResult(BaseModel<CardModel> model) {
                // A failed reply leaves GAS_CARD and the saved card unchanged, and nothing is
                // posted.
                if (model.isSuccess()) {
                    // When the success carries no obj, GAS_CARD becomes an empty CardModel rather
                    // than null, so the unchecked getConsNo call in findUserTopicInfo does not
                    // throw later.
                    GlobalConfig.GAS_CARD = model.getObj() != null ? model.getObj() : new CardModel();
                    // The order is fixed: GAS_CARD is assigned, then saved through
                    // PreferencesUtil, then posted on the default EventBus. By the time the event
                    // goes out, the global field and the saved copy both hold the new card.
                    PreferencesUtil.putCard(GlobalConfig.GAS_CARD);
                    EventBus.getDefault().post(GlobalConfig.GAS_CARD);
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                mView.onError(e);
            }
        });
    }
}
