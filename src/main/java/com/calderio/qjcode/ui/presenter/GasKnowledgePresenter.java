/*
 * Loads gas knowledge content for the view in two independent requests: a fixed first page of text
 * entries and a list of images. Each request shows progress first and hides it on a result. It
 * then hands the whole response model, not just its payload, to the matching view method. Errors
 * go to the view's onError.
 */
package com.calderio.qjcode.ui.presenter;

import com.calderio.qjcode.base.BaseModel;
import com.calderio.qjcode.base.BasePresenter;
import com.calderio.qjcode.base.BaseSubscriber;
import com.calderio.qjcode.http.ExceptionHandle;
import com.calderio.qjcode.json.ConsNoPage;
import com.calderio.qjcode.ui.iview.IGasKnowledgeView;
import com.calderio.qjcode.ui.model.GasKnowledgeData;
import com.calderio.qjcode.ui.model.GasKnowledgeDataImg;

import java.util.List;

public class GasKnowledgePresenter extends BasePresenter<IGasKnowledgeView> {


    public GasKnowledgePresenter(IGasKnowledgeView mView) {
        super(mView);
    }

    public void getNowledge() {
        mView.showProgress();
        ConsNoPage consNoPage = new ConsNoPage();
        // Always requests the first page with 10 entries. There is no paging parameter, so later
        // pages cannot be requested through this method.
        consNoPage.setPageNo(1);
        consNoPage.setPageSize(10);
        addSubscription(mApiService.getNowledge(consNoPage), new BaseSubscriber<BaseModel<GasKnowledgeData>>() {
            @Override
            public void onResult(BaseModel<GasKnowledgeData> model) {
                mView.hideProgress();
                mView.getNowledge(model);
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                mView.onError(e);
            }
        });
    }

    public void getNowledgeImg() {
        mView.showProgress();
        // Sends no request body, unlike getNowledge, and passes the list model unchanged to
        // getNowledgeImg.
        addSubscription(mApiService.getNowledgeImg(), new BaseSubscriber<BaseModel<List<GasKnowledgeDataImg>>>() {
            @Override
            public void onResult(BaseModel<List<GasKnowledgeDataImg>> model) {
                mView.hideProgress();
                mView.getNowledgeImg(model);
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                mView.onError(e);
            }
        });
    }

}
