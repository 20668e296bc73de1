package com.calderio.qjcode.ui.presenter;

import com.calderio.qjcode.base.BaseModel;
import com.calderio.qjcode.base.BasePresenter;
import com.calderio.qjcode.base.BaseSubscriber;
import com.calderio.qjcode.http.ExceptionHandle;
import com.calderio.qjcode.ui.iview.ICityAndDomainView;
import com.calderio.qjcode.ui.model.CityAndDomainBean;

import java.util.List;

/**
 * Presenter of the city and company picker: the cities with their companies (domains).
 */
public class CityAndDomainPresenter extends BasePresenter<ICityAndDomainView> {

    public CityAndDomainPresenter(ICityAndDomainView mView) {
        super(mView);
    }

    /**
     * The whole reply goes to the view, which checks isSuccess itself.
     */
    public void getHotCity() {
        mView.showProgress();
        addSubscription(mApiService.getHotCityTo(), new BaseSubscriber<BaseModel<List<CityAndDomainBean>>>() {
            @Override
            public void onResult(BaseModel<List<CityAndDomainBean>> model) {
                mView.hideProgress();
                mView.getHotCity(model);
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                mView.hideProgress();
                mView.onError(e);
            }
        });
    }
}
