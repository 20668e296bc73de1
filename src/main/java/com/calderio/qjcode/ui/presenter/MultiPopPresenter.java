/*
 * Handles the multi-person household screens: photo uploads through RetorfitUtils.updateFiles, a
 * lookup of whether a card has an application, and submission of the application, each reporting
 * to IMultiPopView. Each upload returns the caller's mark with its result, so several photo slots
 * can share one callback. The status lookup runs without progress, while the submission shows
 * progress and hides it on both a result and an error.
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
import com.calderio.qjcode.ui.iview.IMultiPopView;
import com.calderio.qjcode.ui.model.MorePopulationData;
import com.calderio.qjcode.utils.ToastBuilder;

/**
 * Presenter of the multi-person household application (多人口认定): whether one is pending, the
 * member photos and the application.
 */
public class MultiPopPresenter extends BasePresenter<IMultiPopView> {

    public MultiPopPresenter(IMultiPopView mView) {
        super(mView);
    }

    /**
     * mark is handed back with the upload result so the view knows which photo it was.
     */
    public void uploadImg(String imgPath, int mark) {
        mView.showProgress("图片上传中...");
        RetorfitUtils.updateFiles(imgPath, 1, new OnUpdateFileBackListener() {
            @Override
            public void onFailure(String msg) {
                mView.hideProgress();
                // The view's onError receives null, since an upload failure carries only a message
                // string and no ResponeThrowable.
                mView.onError(null);
                ToastBuilder.showShortError(msg);
            }

            @Override
            public void onUpdateFileSuccess(BaseFileModel baseFileModel, int make) {
                mView.hideProgress();
                // An upload counts only when getData is non-null and non-empty; otherwise the
                // reply's msg is shown and the view gets no callback.
                if (baseFileModel.getData() != null && !baseFileModel.getData().isEmpty()) {
                    mView.onUpdateFileSuccess(baseFileModel, mark);
                } else {
                    ToastBuilder.showShortError(baseFileModel.getMsg());
                }
            }
        });
    }

    /**
     * Whether the card already has an application. The view unboxes the answer, so a missing one
     * is passed as false.
     */
    public void morePopulationAffirmApplyStatus(String consNo) {
        ConNoBean body = new ConNoBean();
        // The request body carries only the card number.
        body.setConsNo(consNo);
        addSubscription(mApiService.morePopulationAffirmApplyStatus(body), new BaseSubscriber<BaseModel<Boolean>>() {
            @Override
            public void onResult(BaseModel<Boolean> model) {
                // isSuccess is not checked, so a failed reply with no obj reads as false, the same
                // as an answer of false.
                mView.onMorePopulationAffirmApplyStatus(Boolean.TRUE.equals(model.getObj()));
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                mView.onError(e);
            }
        });
    }

    /**
     * 提交多人口认定申请. Success is reported through onSuccess.
     */
    public void morePopulationAffirmApply(MorePopulationData data) {
        mView.showProgress("正在提交");
        addSubscription(mApiService.morePopulationAffirmApply(data), new BaseSubscriber<BaseModel>() {
            @Override
            public void onResult(BaseModel model) {
                mView.hideProgress();
                if (model.isSuccess()) {
                    mView.onSuccess();
                } else {
                    ToastBuilder.showShortError(model.getMsg());
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                // Unlike the status lookup, this request hides its progress before passing the
                // error on.
                mView.hideProgress();
                mView.onError(e);
            }
        });
    }
}
