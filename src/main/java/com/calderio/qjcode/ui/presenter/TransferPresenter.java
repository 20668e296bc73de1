/*
 * Backs one screen's server calls: a reminder looked up by type, an apply-status check and a
 * previous meter reading looked up by consumer number, submission of an application entity, and an
 * image upload. Each method builds a small request object, subscribes through addSubscription or
 * RetorfitUtils.updateFiles, and routes the outcome to one ITransferView callback. Only
 * userInfoApply and uploadImg show a progress indicator themselves. No state is kept between
 * calls, so they can be issued in any order.
 */
package com.calderio.qjcode.ui.presenter;

import com.blankj.utilcode.util.LogUtils;
import com.calderio.qjcode.base.BaseFileModel;
import com.calderio.qjcode.base.BaseModel;
import com.calderio.qjcode.base.BasePresenter;
import com.calderio.qjcode.base.BaseSubscriber;
import com.calderio.qjcode.entity.TransferRenamEntity;
import com.calderio.qjcode.http.ExceptionHandle;
import com.calderio.qjcode.http.OnUpdateFileBackListener;
import com.calderio.qjcode.http.RetorfitUtils;
import com.calderio.qjcode.json.ConNoBean;
import com.calderio.qjcode.json.Type;
import com.calderio.qjcode.ui.iview.ITransferView;
import com.calderio.qjcode.ui.model.ReadMeterModel;
import com.calderio.qjcode.ui.model.ReminderModel;
import com.calderio.qjcode.utils.ToastBuilder;

public class TransferPresenter extends BasePresenter<ITransferView> {

    public TransferPresenter(ITransferView mView) {
        super(mView);
    }

    public void getReminder(int type) {
        Type t = new Type();
        // The int type is sent as its decimal string; for example, 2 becomes "2".
        t.setType(String.valueOf(type));
        addSubscription(mApiService.getReminder(t), new BaseSubscriber<BaseModel<ReminderModel>>() {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable throwable) {
                mView.onError(throwable);
            }

            @Override
            public void onResult(BaseModel<ReminderModel> result) {
                // Only the payload from getObj is passed on, so a null obj reaches the view as
                // null.
                mView.getReminder(result.getObj());
            }
        });
    }
    public void userInfoApplyStatus(String consNo) {
        ConNoBean cons = new ConNoBean();
        cons.setConsNo(consNo);
        addSubscription(mApiService.userInfoApplyStatus(cons), new BaseSubscriber<BaseModel<Boolean>>() {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable throwable) {
                mView.onError(throwable);
            }

            @Override
            public void onResult(BaseModel<Boolean> result) {
                // The Boolean from getObj is forwarded as is, including null.
                mView.getTransferRenameStatus(result.getObj());
            }
        });
    }


    public void userInfoApply(TransferRenamEntity entity) {
        mView.showProgress();
        // BaseModel is used raw because only success or failure matters here, and the response
        // body is ignored.
        addSubscription(mApiService.userInfoApply(entity), new BaseSubscriber<BaseModel>() {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable throwable) {
                // On error, onError runs before hideProgress, which is the reverse of the order on
                // success.
                mView.onError(throwable);
                mView.hideProgress();
            }

            @Override
            public void onResult(BaseModel result) {
                mView.hideProgress();
                mView.onSuccess();

            }
        });
    }


    /**
     * picType is not sent to the server. The callback captures it and hands it back in
     * onUpdateFileSuccess, so the view can tell which picture the upload belongs to. The second
     * updateFiles argument is fixed at 1, and the callback's make value is not read.
     */
    public void uploadImg(String imgPath, int picType) {
        mView.showProgress("图片上传中...");
        RetorfitUtils.updateFiles(imgPath, 1, new OnUpdateFileBackListener() {
            @Override
            public void onFailure(String msg) {
                mView.hideProgress();
                // Failure arrives as a message string rather than a ResponeThrowable, so the
                // view's onError receives null and must handle it. The message itself is shown as
                // a toast.
                mView.onError(null);
                ToastBuilder.showShortError(msg);
            }

            @Override
            public void onUpdateFileSuccess(BaseFileModel baseFileModel, int make) {
                LogUtils.v(baseFileModel.toString());
                mView.hideProgress();

                // An upload counts as successful only when getData is non-null and non-empty.
                // Otherwise the server's message is shown as an error toast and the view receives
                // no success callback.
                if (baseFileModel.getData() != null && !baseFileModel.getData().isEmpty()) {
                    mView.onUpdateFileSuccess(baseFileModel, picType);
                } else {
                    ToastBuilder.showShortError(baseFileModel.getMsg());
                }
            }
        });

    }

    public void lastNum(String consNo){
        ConNoBean cons = new ConNoBean();
        cons.setConsNo(consNo);
        addSubscription(mApiService.lastNum(cons), new BaseSubscriber<BaseModel<ReadMeterModel>>() {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable throwable) {
                mView.onError(throwable);
            }

            @Override
            public void onResult(BaseModel<ReadMeterModel> result) {
                // Progress is hidden only on success; the error path calls onError alone.
                mView.hideProgress();
                mView.getLastNum(result.getObj());
            }
        });
    }
}
