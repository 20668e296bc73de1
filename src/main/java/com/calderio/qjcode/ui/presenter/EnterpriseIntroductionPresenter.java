/*
 * Loads the company information with a request that has no body, under a progress dialog, and
 * passes it to IEnterpriseIntroductionView.
 */
package com.calderio.qjcode.ui.presenter;

import com.calderio.qjcode.base.BaseModel;
import com.calderio.qjcode.base.BasePresenter;
import com.calderio.qjcode.base.BaseSubscriber;
import com.calderio.qjcode.http.ExceptionHandle;
import com.calderio.qjcode.ui.iview.IEnterpriseIntroductionView;
import com.calderio.qjcode.ui.model.CompanyInfo;

/**
 * Presenter for the enterprise introduction. Same request as AboutWePresenter, but the view
 * receives the whole BaseModel and checks isSuccess itself.
 */
public class EnterpriseIntroductionPresenter extends BasePresenter<IEnterpriseIntroductionView> {

    public EnterpriseIntroductionPresenter(IEnterpriseIntroductionView mView) {
        super(mView);
    }

    public void companyInfo() {
        mView.showProgress();
        // The subscriber does no filtering. It hides the dialog, then sends the view either the
        // reply, failed or not, or the error, so a missing CompanyInfo has to be handled by the
        // view.
        addSubscription(mApiService.companyInfo(), new BaseSubscriber<BaseModel<CompanyInfo>>() {
            @Override
            public void onResult(BaseModel<CompanyInfo> model) {
                mView.hideProgress();
                mView.companyInfo(model);
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                mView.hideProgress();
                mView.onError(e);
            }
        });
    }
}
