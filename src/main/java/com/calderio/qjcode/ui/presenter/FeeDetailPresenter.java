/*
 * Loads the details of one bill. feeDetail fetches the fee breakdown under a progress dialog, and
 * stepFee fetches the step fees without one. Both build the same BillId body from the
 * BillRecordModel through billId, so the two requests name the bill the same way. The two calls
 * share no state, and their results go separately to IFeeDetailView.
 */
package com.calderio.qjcode.ui.presenter;

import com.calderio.qjcode.base.BaseModel;
import com.calderio.qjcode.base.BasePresenter;
import com.calderio.qjcode.base.BaseSubscriber;
import com.calderio.qjcode.http.ExceptionHandle;
import com.calderio.qjcode.json.BillId;
import com.calderio.qjcode.ui.iview.IFeeDetailView;
import com.calderio.qjcode.ui.model.BillRecordModel;
import com.calderio.qjcode.ui.model.FeeDetailModel;
import com.calderio.qjcode.ui.model.StepFeeDetail;
import com.calderio.qjcode.utils.ToastBuilder;

import java.util.List;

/**
 * Presenter of one bill's details: the fee breakdown and the step (阶梯) fees.
 */
public class FeeDetailPresenter extends BasePresenter<IFeeDetailView> {

    public FeeDetailPresenter(IFeeDetailView mView) {
        super(mView);
    }

    /**
     * Copies billId, consNo and ym from the record into a new request body. A null bill throws a
     * NullPointerException here, before any request is made.
     */
    private BillId billId(BillRecordModel bill) {
        BillId billId = new BillId();
        billId.setBillId(bill.getBillId());
        billId.setConsNo(bill.getConsNo());
        billId.setYm(bill.getYm());
        return billId;
    }

    /**
     * 账单明细. Only a successful reply with a body reaches the view.
     */
    public void feeDetail(BillRecordModel bill) {
        mView.showProgress();
        addSubscription(mApiService.feeDetail(billId(bill)), new BaseSubscriber<BaseModel<FeeDetailModel>>() {
            @Override
            public void onResult(BaseModel<FeeDetailModel> model) {
                mView.hideProgress();
                if (model.isSuccess() && model.getObj() != null) {
                    mView.getFeeDetail(model.getObj());
                } else {
                    // A successful reply without a body also lands here, so the error toast may
                    // show the server's success message.
                    ToastBuilder.showShortError(model.getMsg());
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                mView.hideProgress();
                mView.onError(e);
            }
        });
    }

    /**
     * 阶梯明细. The view lists obj, so only a reply with a list is passed on.
     */
    public void stepFee(BillRecordModel bill) {
        addSubscription(mApiService.stepFee(billId(bill)), new BaseSubscriber<BaseModel<List<StepFeeDetail>>>() {
            @Override
            public void onResult(BaseModel<List<StepFeeDetail>> model) {
                if (model.isSuccess() && model.getObj() != null) {
                    // The whole BaseModel is passed on, not just the list. Unlike feeDetail, a
                    // failed or empty reply is dropped with no toast.
                    mView.getStepFee(model);
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                mView.onError(e);
            }
        });
    }
}
