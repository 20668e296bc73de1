/*
 * Loads the two lists behind the city screen. getHotCity fetches the hot cities without a progress
 * dialog, and getDomainList fetches the companies for one area code under a dialog. Results go to
 * the ICityView in mView, and network errors go to mView.onError.
 */
package com.calderio.qjcode.ui.presenter;

import com.calderio.qjcode.base.BaseModel;
import com.calderio.qjcode.base.BasePresenter;
import com.calderio.qjcode.base.BaseSubscriber;
import com.calderio.qjcode.http.ExceptionHandle;
import com.calderio.qjcode.json.AreaCode;
import com.calderio.qjcode.ui.iview.ICityView;
import com.calderio.qjcode.ui.model.DomainModel;
import com.calderio.qjcode.ui.model.HotCityModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of the city list: the hot cities and the companies of a city.
 */
public class CityPresenter extends BasePresenter<ICityView> {

    public CityPresenter(ICityView mView) {
        super(mView);
    }

    /**
     * 热门城市
     */
    public void getHotCity() {
        addSubscription(mApiService.getHotCity(), new BaseSubscriber<BaseModel<List<HotCityModel>>>() {
            @Override
            public void onResult(BaseModel<List<HotCityModel>> model) {
                // A failed reply, or one without a list, is dropped with no callback and no
                // message, so the view keeps what it already shows.
                if (model.isSuccess() && model.getObj() != null) {
                    mView.getHotCity(model.getObj());
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                mView.onError(e);
            }
        });
    }

    /**
     * 城市下的公司. An empty areaCode asks for every company; the view always receives a list.
     */
    public void getDomainList(String areaCode) {
        mView.showProgress();
        AreaCode code = new AreaCode();
        code.setAreaCode(areaCode);
        addSubscription(mApiService.getDomainList(code), new BaseSubscriber<BaseModel<List<DomainModel>>>() {
            @Override
            public void onResult(BaseModel<List<DomainModel>> model) {
                mView.hideProgress();
                // Unlike getHotCity, isSuccess is not checked here. A failed reply without obj
                // still reaches the view, as a new empty ArrayList.
                mView.getDomainList(model.getObj() == null ? new ArrayList<>() : model.getObj());
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                mView.hideProgress();
                mView.onError(e);
            }
        });
    }
}
