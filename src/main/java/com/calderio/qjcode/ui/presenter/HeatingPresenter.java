/*
 * Handles the heating certification of a card. heatingApplyStatus and heatingApplyHistory read the
 * current state and the past applications for a card number. uploadImg sends an ID photo through
 * RetorfitUtils.updateFiles, and heatingApply submits a HeatingCertify. Results go to the
 * IHeatingView in mView. The status request runs without a progress dialog, and the other three
 * show one.
 */
package com.calderio.qjcode.ui.presenter;

import com.calderio.qjcode.base.BaseFileModel;
import com.calderio.qjcode.base.BaseModel;
import com.calderio.qjcode.base.BasePresenter;
import com.calderio.qjcode.base.BaseSubscriber;
import com.calderio.qjcode.entity.HeatingApplyHistory;
import com.calderio.qjcode.http.ExceptionHandle;
import com.calderio.qjcode.http.OnUpdateFileBackListener;
import com.calderio.qjcode.http.RetorfitUtils;
import com.calderio.qjcode.json.ConNoBean;
import com.calderio.qjcode.json.HeatingCertify;
import com.calderio.qjcode.ui.iview.IHeatingView;
import com.calderio.qjcode.ui.model.HeatingStatusModel;
import com.calderio.qjcode.utils.ToastBuilder;

import java.util.List;

/**
 * Presenter of the heating certification (采暖认证): its status, history, ID photo upload and the
 * application.
 */
public class HeatingPresenter extends BasePresenter<IHeatingView> {

    public HeatingPresenter(IHeatingView mView) {
        super(mView);
    }

    /**
     * Wraps a card number in the ConNoBean body used by both the status request and the history
     * request.
     */
    private ConNoBean conNo(String consNo) {
        ConNoBean bean = new ConNoBean();
        bean.setConsNo(consNo);
        return bean;
    }

    /**
     * 采暖认证状态. A card without a status is answered with an error (code 600), which the view
     * handles in onError.
     */
    public void heatingApplyStatus(String consNo) {
        // No progress dialog is shown, and the reply goes to the view whole, without an isSuccess
        // check.
        addSubscription(mApiService.heatingApplyStatus(conNo(consNo)), new BaseSubscriber<BaseModel<HeatingStatusModel>>() {
            @Override
            public void onResult(BaseModel<HeatingStatusModel> model) {
                mView.heatingApplyStatus(model);
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                mView.onError(e);
            }
        });
    }

    /**
     * 采暖认证记录. The list may be null, which the view shows as empty.
     */
    public void heatingApplyHistory(String consNo) {
        mView.showProgress();
        addSubscription(mApiService.heatingApplyHistory(conNo(consNo)), new BaseSubscriber<BaseModel<List<HeatingApplyHistory>>>() {
            @Override
            public void onResult(BaseModel<List<HeatingApplyHistory>> model) {
                mView.hideProgress();
                // Only obj is passed and isSuccess is not checked, so a failed reply reaches the
                // view as a null list.
                mView.heatingApplyHistory(model.getObj());
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                mView.hideProgress();
                mView.onError(e);
            }
        });
    }

    /**
     * side (1 front, else back) is handed back with the upload result.
     */
    public void uploadImg(String imgPath, int side) {
        mView.showProgress("图片上传中...");
        // The 1 given to updateFiles is the same for every photo. side is never sent; the listener
        // captures it and hands it back, so uploadImg(path, 2) reports its success with side 2,
        // and the make value returned by updateFiles is ignored.
        RetorfitUtils.updateFiles(imgPath, 1, new OnUpdateFileBackListener() {
            @Override
            public void onFailure(String msg) {
                mView.hideProgress();
                // onError gets null here, so the view's onError has to accept a null throwable.
                // The upload message is shown as a toast instead.
                mView.onError(null);
                ToastBuilder.showShortError(msg);
            }

            @Override
            public void onUpdateFileSuccess(BaseFileModel baseFileModel, int make) {
                mView.hideProgress();
                // An upload counts as done only when getData is non-null and not empty. Otherwise
                // the view gets no callback, and only the message is shown.
                if (baseFileModel.getData() != null && !baseFileModel.getData().isEmpty()) {
                    mView.onUpdateFileSuccess(baseFileModel, side);
                } else {
                    ToastBuilder.showShortError(baseFileModel.getMsg());
                }
            }
        });
    }

    /**
     * 提交采暖认证. Success is reported through onSuccess.
     */
    public void heatingApply(HeatingCertify certify) {
        mView.showProgress("正在提交");
        addSubscription(mApiService.heatingApply(certify), new BaseSubscriber<BaseModel>() {
            @Override
            public void onResult(BaseModel model) {
                mView.hideProgress();
                if (model.isSuccess()) {
                    // A successful submission also toasts the server message with the plain
                    // showShort, before onSuccess is called.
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
