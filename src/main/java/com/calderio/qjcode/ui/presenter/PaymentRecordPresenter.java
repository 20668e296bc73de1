/*
 * Loads a card's payment records one page at a time: the caller builds the PaymentRecordPage
 * request, and the reply's page model is handed to IPaymentRecordView, while failures go to its
 * onError.
 */
package com.calderio.qjcode.ui.presenter;

import com.calderio.qjcode.base.BaseModel;
import com.calderio.qjcode.base.BasePageModel;
import com.calderio.qjcode.base.BasePresenter;
import com.calderio.qjcode.base.BaseSubscriber;
import com.calderio.qjcode.http.ExceptionHandle;
import com.calderio.qjcode.json.PaymentRecordPage;
import com.calderio.qjcode.ui.iview.IPaymentRecordView;
import com.calderio.qjcode.ui.model.PaymentRecordModel;

import java.util.List;

/**
 * Presenter of a card's payment records (缴费记录).
 */
public class PaymentRecordPresenter extends BasePresenter<IPaymentRecordView> {

    public PaymentRecordPresenter(IPaymentRecordView mView) {
        super(mView);
    }

    /**
     * One page of payments. A reply without a page is passed on as an empty page.
     */
    public void payMentRecord(PaymentRecordPage page, boolean showProgress) {
        // With showProgress false no progress appears, but hideProgress is still called in both
        // callbacks.
        if (showProgress) {
            mView.showProgress();
        }
        addSubscription(mApiService.payMentRecord(page), new BaseSubscriber<BaseModel<BasePageModel<List<PaymentRecordModel>>>>() {
            @Override
            public void onResult(BaseModel<BasePageModel<List<PaymentRecordModel>>> model) {
                mView.hideProgress();
                // getPayMentRecord therefore never receives null, and an empty BasePageModel
                // stands for a reply without a page.
                mView.getPayMentRecord(model.getObj() == null ? new BasePageModel<>() : model.getObj());
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                mView.hideProgress();
                mView.onError(e);
            }
        });
    }
}
