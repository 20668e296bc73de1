/*
 * Submits a report to the server and tells IReportView the outcome. A progress text is shown while
 * the request runs, and a toast carries the server message.
 */
package com.calderio.qjcode.ui.presenter;

import com.calderio.qjcode.base.BaseModel;
import com.calderio.qjcode.base.BasePresenter;
import com.calderio.qjcode.base.BaseSubscriber;
import com.calderio.qjcode.http.ExceptionHandle;
import com.calderio.qjcode.json.Report;
import com.calderio.qjcode.ui.iview.IReportView;
import com.calderio.qjcode.utils.ToastBuilder;

/**
 * Presenter of the named and anonymous reports (举报).
 */
public class ReportPresenter extends BasePresenter<IReportView> {

    public ReportPresenter(IReportView mView) {
        super(mView);
    }

    /**
     * Success is reported through onSuccess.
     */
    public void doReport(Report report) {
        mView.showProgress("正在提交");
        addSubscription(mApiService.doReport(report), new BaseSubscriber<BaseModel>() {
            @Override
            public void onResult(BaseModel model) {
                mView.hideProgress();
                // On success the server message is toasted before onSuccess is called; on failure
                // only the error toast appears, and onSuccess is not called.
                if (model.isSuccess()) {
                    ToastBuilder.showShort(model.getMsg());
                    mView.onSuccess();
                } else {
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
}
