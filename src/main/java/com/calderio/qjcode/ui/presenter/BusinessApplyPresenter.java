/*
 * Drives three requests for the business application screen and reports each result back to the
 * view. uploadImg sends local files through RetorfitUtils with a callback, while getTimeSlot and
 * gasBusinessApply go through mApiService and addSubscription with a BaseSubscriber. Each method
 * shows a progress indicator first, and every callback path hides it before calling the view or
 * showing a toast.
 */
package com.calderio.qjcode.ui.presenter;

import com.calderio.qjcode.base.BaseFileModel;
import com.calderio.qjcode.base.BaseModel;
import com.calderio.qjcode.base.BasePresenter;
import com.calderio.qjcode.base.BaseSubscriber;
import com.calderio.qjcode.http.ExceptionHandle;
import com.calderio.qjcode.http.OnUpdateFileBackListener;
import com.calderio.qjcode.http.RetorfitUtils;
import com.calderio.qjcode.json.BusinessApply;
import com.calderio.qjcode.json.BusinessType;
import com.calderio.qjcode.ui.iview.IBusinessApplyView;
import com.calderio.qjcode.ui.model.TimeSlotModel;
import com.calderio.qjcode.utils.ToastBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of the gas business application (改造、维修、通气点火、安检预约): photo upload,
 * appointment time slots and the application itself.
 */
public class BusinessApplyPresenter extends BasePresenter<IBusinessApplyView> {

    public BusinessApplyPresenter(IBusinessApplyView mView) {
        super(mView);
    }

    /**
     * @param imgPaths local photo paths joined by commas
     */
    public void uploadImg(String imgPaths) {
        mView.showProgress("图片上传中...");
        // The 1 is passed to the upload helper unchanged, and the callback ignores its make
        // argument.
        RetorfitUtils.updateFiles(imgPaths, 1, new OnUpdateFileBackListener() {
            @Override
            public void onFailure(String msg) {
                mView.hideProgress();
                // The view's error handler receives null here because this path has no
                // ResponeThrowable, so onError implementations must accept null.
                mView.onError(null);
                ToastBuilder.showShortError(msg);
            }

            @Override
            public void onUpdateFileSuccess(BaseFileModel baseFileModel, int make) {
                mView.hideProgress();
                // Success needs a non-null, non-empty data list; an empty upload result counts as
                // failure and only the message is shown.
                if (baseFileModel.getData() != null && !baseFileModel.getData().isEmpty()) {
                    mView.onUpdateFileSuccess(baseFileModel);
                } else {
                    ToastBuilder.showShortError(baseFileModel.getMsg());
                }
            }
        });
    }

    /**
     * 预约时间段. The view always receives a list, empty when there is none.
     */
    public void getTimeSlot(int typeId) {
        mView.showProgress();
        BusinessType businessType = new BusinessType();
        businessType.setBusinessType(typeId);
        addSubscription(mApiService.getTimeSlot(businessType), new BaseSubscriber<BaseModel<List<TimeSlotModel>>>() {
            @Override
            public void onResult(BaseModel<List<TimeSlotModel>> model) {
                mView.hideProgress();
                // isSuccess is not checked, so an unsuccessful reply whose obj is null still hides
                // the progress and gives the view an empty list instead of null.
                mView.getTimeSlot(model.getObj() == null ? new ArrayList<>() : model.getObj());
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                mView.hideProgress();
                mView.onError(e);
            }
        });
    }

    /**
     * 业务申请. On success the server's message is shown and the view closes.
     */
    public void gasBusinessApply(BusinessApply apply) {
        mView.showProgress("正在提交");
        addSubscription(mApiService.gasBusinessApply(apply), new BaseSubscriber<BaseModel>() {
            @Override
            public void onResult(BaseModel model) {
                mView.hideProgress();
                // The toast is shown before gasBusinessApplySuccess, so the server's message
                // appears even if the view closes right after.
                if (model.isSuccess()) {
                    ToastBuilder.showShort(model.getMsg());
                    mView.gasBusinessApplySuccess();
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
