/*
 * Backs a payment screen: it looks up what is owed for a consumer number and then asks the server
 * for a payment address. Both calls go through the inherited API service and return to the view,
 * with errors sent to its onError.
 */
package com.calderio.qjcode.ui.presenter;

import com.calderio.qjcode.base.BaseModel;
import com.calderio.qjcode.base.BasePresenter;
import com.calderio.qjcode.base.BaseSubscriber;
import com.calderio.qjcode.http.ExceptionHandle;
import com.calderio.qjcode.json.ConNoBean;
import com.calderio.qjcode.json.PayUrl;
import com.calderio.qjcode.ui.iview.IPayCrView;
import com.calderio.qjcode.ui.model.ArrearageModel;

public class GasPayCrPresenter extends BasePresenter<IPayCrView> {


    public GasPayCrPresenter(IPayCrView mView) {
        super(mView);
    }

    public void arrearage(String consNo) {
        // Wraps the single consumer number in a ConNoBean. No progress is shown for this lookup,
        // and the full response model goes to getArrearage.
        ConNoBean consNoE = new ConNoBean();
        consNoE.setConsNo(consNo);
        addSubscription(mApiService.arrearage(consNoE), new BaseSubscriber<BaseModel<ArrearageModel>>() {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                mView.onError(e);
            }

            @Override
            public void onResult(BaseModel<ArrearageModel> model) {
                mView.getArrearage(model);
            }
        });
    }

    public void payUrl(PayUrl payUrl) {
        mView.showProgress("发起支付");
        addSubscription(mApiService.payUrl(payUrl), new BaseSubscriber<BaseModel<String>>() {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                mView.onError(e);
            }

            @Override
            public void onResult(BaseModel<String> model) {
                mView.hideProgress();
                // Only the payload string is passed on, and the view receives it whether or not
                // the response's success flag is set.
                mView.getPayUrl(model.getObj());
            }
        });
    }
}
