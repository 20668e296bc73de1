/*
 * Loads the user's businesses for one service status and passes the reply's list to the view as it
 * comes, null included. The status string is wrapped in a ServiceStatus body. Showing progress is
 * optional, and progress is hidden on both a result and an error.
 */
package com.calderio.qjcode.ui.presenter;

import com.calderio.qjcode.base.BaseModel;
import com.calderio.qjcode.base.BasePresenter;
import com.calderio.qjcode.base.BaseSubscriber;
import com.calderio.qjcode.http.ExceptionHandle;
import com.calderio.qjcode.json.ServiceStatus;
import com.calderio.qjcode.ui.iview.IMyBusinessView;
import com.calderio.qjcode.ui.model.BusinessModel;
import com.calderio.qjcode.ui.model.CardShowModel;

import java.util.List;

/**
 * Presenter of "my businesses" filtered by service status.
 */
public class MyBusinessPresenter extends BasePresenter<IMyBusinessView> {

    public MyBusinessPresenter(IMyBusinessView mView) {
        super(mView);
    }

    /**
     * The businesses, grouped per company; null or empty is shown as the empty state.
     */
    public void myBusinessApply(boolean showProgress, String status) {
        if (showProgress) {
            mView.showProgress();
        }
        ServiceStatus serviceStatus = new ServiceStatus();
        serviceStatus.setServiceStatus(status);
        addSubscription(mApiService.myBusinessApply(serviceStatus), new BaseSubscriber<BaseModel<List<CardShowModel<BusinessModel>>>>() {
            @Override
            public void onResult(BaseModel<List<CardShowModel<BusinessModel>>> model) {
                mView.hideProgress();
                // isSuccess is not checked and obj is not replaced, so a failed reply or an empty
                // server answer reaches the view as null.
                mView.getBusinessApply(model.getObj());
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                mView.hideProgress();
                mView.onError(e);
            }
        });
    }
}
