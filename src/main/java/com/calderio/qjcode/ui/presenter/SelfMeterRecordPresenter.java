/*
 * Loads the self meter reading records for ISelfMeterRecordView one page at a time. Each reply is
 * a list of CardShowModel entries wrapping SelfMeterRecordModel records. Failures go to the view's
 * onError.
 */
package com.calderio.qjcode.ui.presenter;

import com.calderio.qjcode.base.BaseModel;
import com.calderio.qjcode.base.BasePresenter;
import com.calderio.qjcode.base.BaseSubscriber;
import com.calderio.qjcode.http.ExceptionHandle;
import com.calderio.qjcode.json.ConsNoPage;
import com.calderio.qjcode.ui.iview.ISelfMeterRecordView;
import com.calderio.qjcode.ui.model.CardShowModel;
import com.calderio.qjcode.ui.model.SelfMeterRecordModel;

import java.util.List;

/**
 * Presenter of the self meter reading records (自助抄表记录), grouped per company.
 */
public class SelfMeterRecordPresenter extends BasePresenter<ISelfMeterRecordView> {

    public SelfMeterRecordPresenter(ISelfMeterRecordView mView) {
        super(mView);
    }

    /**
     * One page of records; null or empty ends the paging in the view.
     */
    public void selfReadList(ConsNoPage page, boolean showProgress) {
        // With showProgress false no progress is shown, yet hideProgress runs in both callbacks.
        if (showProgress) {
            mView.showProgress();
        }
        addSubscription(mApiService.selfReadList(page), new BaseSubscriber<BaseModel<List<CardShowModel<SelfMeterRecordModel>>>>() {
            @Override
            public void onResult(BaseModel<List<CardShowModel<SelfMeterRecordModel>>> model) {
                mView.hideProgress();
                mView.getSelfReadList(model.getObj());
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                mView.hideProgress();
                mView.onError(e);
            }
        });
    }
}
