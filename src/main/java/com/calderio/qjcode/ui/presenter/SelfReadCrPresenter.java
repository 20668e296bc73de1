/*
 * Serves the online meter reading screen through ISelfReadCrView. lastNum and arrearage query by
 * card number, uploadImg sends the meter photo, and selfMeter submits the reading. Each reply goes
 * to a matching view method, and errors go to onError. lastNum and arrearage show no progress of
 * their own, while uploadImg and selfMeter show a progress text and hide it in both callbacks.
 */
package com.calderio.qjcode.ui.presenter;

import com.calderio.qjcode.base.BaseFileModel;
import com.calderio.qjcode.base.BaseModel;
import com.calderio.qjcode.base.BasePresenter;
import com.calderio.qjcode.base.BaseSubscriber;
import com.calderio.qjcode.http.ExceptionHandle;
import com.calderio.qjcode.http.OnUpdateFileBackListener;
import com.calderio.qjcode.http.RetorfitUtils;
import com.calderio.qjcode.json.ConNoBean;
import com.calderio.qjcode.json.SelfMeter;
import com.calderio.qjcode.ui.iview.ISelfReadCrView;
import com.calderio.qjcode.ui.model.ArrearageModel;
import com.calderio.qjcode.ui.model.MeterReadModel;
import com.calderio.qjcode.ui.model.SelfReadModel;
import com.calderio.qjcode.utils.ToastBuilder;

/**
 * Presenter of the online meter reading (在线抄表): the last reading, the meter photo, the reading
 * and the arrears check afterwards.
 */
public class SelfReadCrPresenter extends BasePresenter<ISelfReadCrView> {

    public SelfReadCrPresenter(ISelfReadCrView mView) {
        super(mView);
    }

    /**
     * 上次抄表. null when the card has no reading yet.
     */
    public void lastNum(String consNo) {
        // A ConNoBean holding only the card number is the request body, built the same way in
        // arrearage.
        ConNoBean cons = new ConNoBean();
        cons.setConsNo(consNo);
        addSubscription(mApiService.lastNum(cons), new BaseSubscriber<BaseModel<SelfReadModel>>() {
            @Override
            public void onResult(BaseModel<SelfReadModel> model) {
                // No progress is shown in this method, yet one is hidden on result, which clears
                // any progress the screen showed itself; onError leaves it as it is.
                mView.hideProgress();
                mView.getLastNum(model.getObj());
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                mView.onError(e);
            }
        });
    }

    public void uploadImg(String imgPath) {
        mView.showProgress("图片上传中...");
        // The listener's make value is ignored; the view needs only the file model, and a reply
        // with null or empty data is toasted instead of reaching it.
        RetorfitUtils.updateFiles(imgPath, 1, new OnUpdateFileBackListener() {
            @Override
            public void onFailure(String msg) {
                mView.hideProgress();
                mView.onError(null);
                ToastBuilder.showShortError(msg);
            }

            @Override
            public void onUpdateFileSuccess(BaseFileModel baseFileModel, int make) {
                mView.hideProgress();
                if (baseFileModel.getData() != null && !baseFileModel.getData().isEmpty()) {
                    mView.onUpdateFileSuccess(baseFileModel);
                } else {
                    ToastBuilder.showShortError(baseFileModel.getMsg());
                }
            }
        });
    }

    /**
     * 提交抄表. Success is reported through onSuccess.
     */
    public void selfMeter(SelfMeter selfMeter) {
        mView.showProgress("正在提交");
        addSubscription(mApiService.selfMeter(selfMeter), new BaseSubscriber<BaseModel<MeterReadModel>>() {
            @Override
            public void onResult(BaseModel<MeterReadModel> model) {
                mView.hideProgress();
                // On success the server message is toasted and onSuccess is called; the
                // MeterReadModel in the reply is not passed to the view.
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

    /**
     * 欠费. The whole reply goes to the view.
     */
    public void arrearage(String consNo) {
        ConNoBean cons = new ConNoBean();
        cons.setConsNo(consNo);
        addSubscription(mApiService.arrearage(cons), new BaseSubscriber<BaseModel<ArrearageModel>>() {
            @Override
            public void onResult(BaseModel<ArrearageModel> model) {
                // The whole reply, with its success flag and message, goes to the view without any
                // check, so a failed reply or a null object is for the view to handle.
                mView.getArrearage(model);
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                mView.onError(e);
            }
        });
    }
}
