package com.calderio.qjcode.ui.presenter;

import com.calderio.qjcode.base.BaseModel;
import com.calderio.qjcode.base.BasePageModel;
import com.calderio.qjcode.base.BasePresenter;
import com.calderio.qjcode.base.BaseSubscriber;
import com.calderio.qjcode.http.ExceptionHandle;
import com.calderio.qjcode.json.BillPage;
import com.calderio.qjcode.json.ConNoBean;
import com.calderio.qjcode.ui.iview.IHistoricalBillView;
import com.calderio.qjcode.ui.model.ArrearageModel;
import com.calderio.qjcode.ui.model.BillRecordModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of the bill history: the arrears, the paged bills and the monthly gas amounts.
 */
public class HistoricalBillPresenter extends BasePresenter<IHistoricalBillView> {

    public HistoricalBillPresenter(IHistoricalBillView mView) {
        super(mView);
    }

    /**
     * 欠费. Only a successful reply with a body reaches the view, which reads obj at once.
     */
    public void arrearage(String consNo) {
        ConNoBean body = new ConNoBean();
        body.setConsNo(consNo);
        addSubscription(mApiService.arrearage(body), new BaseSubscriber<BaseModel<ArrearageModel>>() {
            @Override
            public void onResult(BaseModel<ArrearageModel> model) {
                if (model.isSuccess() && model.getObj() != null) {
                    mView.getArrearage(model);
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                mView.onError(e);
            }
        });
    }

    /**
     * 历史账单, one page. A reply without a page is passed on as an empty page.
     */
    public void feeRecord(BillPage billPage, boolean showProgress) {
        if (showProgress) {
            mView.showProgress();
        }
        addSubscription(mApiService.feeRecord(billPage), new BaseSubscriber<BaseModel<BasePageModel<List<BillRecordModel>>>>() {
            @Override
            public void onResult(BaseModel<BasePageModel<List<BillRecordModel>>> model) {
                mView.hideProgress();
                mView.getFeeRecord(model.getObj() == null ? new BasePageModel<>() : model.getObj());
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                mView.hideProgress();
                mView.onError(e);
            }
        });
    }

    /**
     * 用气量 per month for the chart. The view always receives a list.
     */
    public void mrInfo(String consNo) {
        BillPage billPage = new BillPage();
        billPage.setConsNo(consNo);
        addSubscription(mApiService.mrInfo(billPage), new BaseSubscriber<BaseModel<List<BillRecordModel>>>() {
            @Override
            public void onResult(BaseModel<List<BillRecordModel>> model) {
                mView.mrInfo(model.getObj() == null ? new ArrayList<>() : model.getObj());
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                mView.onError(e);
            }
        });
    }
}
