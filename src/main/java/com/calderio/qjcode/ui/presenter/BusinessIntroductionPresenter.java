package com.calderio.qjcode.ui.presenter;

import com.calderio.qjcode.base.BaseModel;
import com.calderio.qjcode.base.BasePresenter;
import com.calderio.qjcode.base.BaseSubscriber;
import com.calderio.qjcode.http.ExceptionHandle;
import com.calderio.qjcode.ui.iview.IBusinessIntroductionView;
import com.calderio.qjcode.ui.model.BusinessIntroduction;
import com.calderio.qjcode.ui.model.BusinessTypeList;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * Presenter of the business introduction pages: the business types (one tab each), the
 * value-added service types, and the introduction of one type.
 */
public class BusinessIntroductionPresenter extends BasePresenter<IBusinessIntroductionView> {

    public BusinessIntroductionPresenter(IBusinessIntroductionView mView) {
        super(mView);
    }

    /**
     * 业务类型, delivered through getAppreciationTypeList like the value-added types.
     */
    public void getBusinessTypeList() {
        typeList(mApiService.businessTypeList());
    }

    /**
     * 增值服务类型
     */
    public void getAppreciationTypeList() {
        typeList(mApiService.getAppreciationTypeList());
    }

    /**
     * The view builds its tabs from the list, so it always receives one, empty on failure.
     */
    private void typeList(Observable<BaseModel<List<BusinessTypeList>>> observable) {
        addSubscription(observable, new BaseSubscriber<BaseModel<List<BusinessTypeList>>>() {
            @Override
            public void onResult(BaseModel<List<BusinessTypeList>> model) {
                mView.getAppreciationTypeList(model.isSuccess() && model.getObj() != null ? model.getObj() : new ArrayList<>());
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                mView.onError(e);
            }
        });
    }

    /**
     * 业务介绍 of one type. A null result is shown as the empty state.
     */
    public void businessInfo(int type) {
        mView.showProgress();
        addSubscription(mApiService.businessInfo(String.valueOf(type)), new BaseSubscriber<BaseModel<BusinessIntroduction>>() {
            @Override
            public void onResult(BaseModel<BusinessIntroduction> model) {
                mView.hideProgress();
                mView.getBusinessInfo(model.getObj());
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                mView.onError(e);
            }
        });
    }
}
