/*
 * Fetches the user's footprint counts with a request that has no body, under a progress dialog,
 * and hands the FootprintModel to IFootprintView.
 */
package com.calderio.qjcode.ui.presenter;

import com.calderio.qjcode.base.BaseModel;
import com.calderio.qjcode.base.BasePresenter;
import com.calderio.qjcode.base.BaseSubscriber;
import com.calderio.qjcode.http.ExceptionHandle;
import com.calderio.qjcode.ui.iview.IFootprintView;
import com.calderio.qjcode.ui.model.FootprintModel;

/**
 * Presenter of "my footprint": the user's login, business and consultation counts.
 */
public class FootprintPresenter extends BasePresenter<IFootprintView> {

    public FootprintPresenter(IFootprintView mView) {
        super(mView);
    }

    /**
     * Only a successful reply with counts reaches the view.
     */
    public void getMyFeet() {
        mView.showProgress();
        addSubscription(mApiService.getMyFeet(), new BaseSubscriber<BaseModel<FootprintModel>>() {
            @Override
            public void onResult(BaseModel<FootprintModel> model) {
                // The dialog is hidden before the check. A failed reply, or one without a body,
                // closes it but leaves the view with no callback and no message.
                mView.hideProgress();
                if (model.isSuccess() && model.getObj() != null) {
                    mView.getFootprint(model.getObj());
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                mView.hideProgress();
                // Network errors close the dialog and are forwarded unchanged.
                mView.onError(e);
            }
        });
    }
}
