/*
 * Submits a service evaluation. doEvaluate sends the Evaluate body built by the caller under a
 * progress dialog and tells IEvaluationView when it succeeds. A refused submission is shown as an
 * error toast with the server message.
 */
package com.calderio.qjcode.ui.presenter;

import com.calderio.qjcode.base.BaseModel;
import com.calderio.qjcode.base.BasePresenter;
import com.calderio.qjcode.base.BaseSubscriber;
import com.calderio.qjcode.http.ExceptionHandle;
import com.calderio.qjcode.json.Evaluate;
import com.calderio.qjcode.ui.iview.IEvaluationView;
import com.calderio.qjcode.utils.ToastBuilder;

/**
 * Presenter of the service evaluation of a finished business.
 */
public class EvaluationPresenter extends BasePresenter<IEvaluationView> {

    public EvaluationPresenter(IEvaluationView mView) {
        super(mView);
    }

    /**
     * 提交评价. Success is reported through onSuccess.
     */
    public void doEvaluate(Evaluate evaluate) {
        mView.showProgress("正在提交");
        // The raw BaseModel type is used because only isSuccess and getMsg are read from the
        // reply.
        addSubscription(mApiService.doEvaluate(evaluate), new BaseSubscriber<BaseModel>() {
            @Override
            public void onResult(BaseModel model) {
                mView.hideProgress();
                if (model.isSuccess()) {
                    mView.onSuccess();
                } else {
                    // On a refused submission the view gets no callback at all; the message
                    // appears only as a toast.
                    ToastBuilder.showShortError(model.getMsg());
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                mView.onError(e);
            }
        });
    }
}
