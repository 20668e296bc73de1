/*
 * Fetches the service sites of the company with a request that has no body, and passes them to
 * ICompanyView as a list under a progress dialog.
 */
package com.calderio.qjcode.ui.presenter;

import com.calderio.qjcode.base.BaseModel;
import com.calderio.qjcode.base.BasePresenter;
import com.calderio.qjcode.base.BaseSubscriber;
import com.calderio.qjcode.http.ExceptionHandle;
import com.calderio.qjcode.ui.iview.ICompanyView;
import com.calderio.qjcode.ui.model.ServiceSite;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of the service sites (营业网点) of the current company.
 */
public class CompanyPresenter extends BasePresenter<ICompanyView> {

    public CompanyPresenter(ICompanyView mView) {
        super(mView);
    }

    /**
     * The view always receives a list, empty when there are no sites.
     */
    public void serviceSites() {
        mView.showProgress();
        addSubscription(mApiService.serviceSites(), new BaseSubscriber<BaseModel<List<ServiceSite>>>() {
            @Override
            public void onResult(BaseModel<List<ServiceSite>> model) {
                mView.hideProgress();
                // isSuccess is not checked. Any reply without obj, failed or not, becomes a new
                // empty ArrayList, so getCompanyList never receives null.
                mView.getCompanyList(model.getObj() == null ? new ArrayList<>() : model.getObj());
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                mView.onError(e);
            }
        });
    }
}
