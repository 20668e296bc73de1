/*
 * Loads the meter-reading list for one consumer number and hands it to the view, optionally
 * showing progress first.
 */
package com.calderio.qjcode.ui.presenter;

import android.text.TextUtils;

import com.calderio.qjcode.base.BaseModel;
import com.calderio.qjcode.base.BasePresenter;
import com.calderio.qjcode.base.BaseSubscriber;
import com.calderio.qjcode.http.ExceptionHandle;
import com.calderio.qjcode.json.ConsNoAndPage;
import com.calderio.qjcode.ui.iview.IMeterRecordView;
import com.calderio.qjcode.ui.model.ReadMeterModel;
import com.calderio.qjcode.utils.ToastBuilder;

import java.util.List;

public class MeterRecordPresenter extends BasePresenter<IMeterRecordView> {

    public MeterRecordPresenter(IMeterRecordView iMeterRecordView) {

        super(iMeterRecordView);
    }

    /**
     * 抄表信息
     */
    public void readMeterList(ConsNoAndPage consNoList, boolean showProgress) {
        // An empty or null consNo stops the request before progress is shown, so nothing is left
        // to hide. The ConsNoAndPage object itself must be non-null.
        if (TextUtils.isEmpty(consNoList.getConsNo())) {
            ToastBuilder.showShortWarning("未获取到卡号!");
            return;
        }

        if (showProgress) {
            mView.showProgress();
        }
        addSubscription(mApiService.readMeterList(consNoList), new BaseSubscriber<BaseModel<List<ReadMeterModel>>>() {
            @Override
            public void onResult(BaseModel<List<ReadMeterModel>> obj) {
                // hideProgress runs even when showProgress was false, and the payload goes to the
                // view unchecked.
                mView.hideProgress();
                mView.getReadMeterList(obj.getObj());
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                mView.hideProgress();
                mView.onError(e);
            }
        });
    }
}
