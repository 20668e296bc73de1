package com.calderio.qjcode.ui.presenter;

import com.calderio.qjcode.base.BaseModel;
import com.calderio.qjcode.base.BasePresenter;
import com.calderio.qjcode.base.BaseSubscriber;
import com.calderio.qjcode.http.ExceptionHandle;
import com.calderio.qjcode.ui.iview.IAboutWeView;
import com.calderio.qjcode.ui.model.CompanyInfo;

/**
 * Presenter for the "about us" page, which shows the company introduction.
 */
public class AboutWePresenter extends BasePresenter<IAboutWeView> {

    public AboutWePresenter(IAboutWeView mView) {
        super(mView);
    }

    /**
     * An unsuccessful reply passes null, which the view shows as its empty state.
     */
    public void companyInfo() {
        mView.showProgress();
        addSubscription(mApiService.companyInfo(), new BaseSubscriber<BaseModel<CompanyInfo>>() {
            @Override
            public void onResult(BaseModel<CompanyInfo> model) {
                mView.hideProgress();
                mView.getCompanyInfo(model.isSuccess() ? model.getObj() : null);
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                mView.onError(e);
            }
        });
    }
}
