/*
 * Handles the personal center's two server actions for IPersonalView: uploading one picture and
 * sending changes to user fields. The upload goes through RetorfitUtils.updateFiles and returns
 * the file model to the view. The field change goes through addSubscription and reports back the
 * flag and value the caller passed. Each action shows a progress text and hides it in both its
 * callbacks.
 */
package com.calderio.qjcode.ui.presenter;

import com.calderio.qjcode.base.BaseFileModel;
import com.calderio.qjcode.base.BaseModel;
import com.calderio.qjcode.base.BasePresenter;
import com.calderio.qjcode.base.BaseSubscriber;
import com.calderio.qjcode.http.ExceptionHandle;
import com.calderio.qjcode.http.OnUpdateFileBackListener;
import com.calderio.qjcode.http.RetorfitUtils;
import com.calderio.qjcode.ui.iview.IPersonalView;
import com.calderio.qjcode.utils.ToastBuilder;

import java.util.HashMap;

/**
 * Presenter of the personal center: the head portrait upload and changes of the user's fields.
 */
public class PersonalPresenter extends BasePresenter<IPersonalView> {

    public PersonalPresenter(IPersonalView mView) {
        super(mView);
    }

    public void uploadImg(String imgPath) {
        mView.showProgress("图片上传中...");
        // No mark is handed back here, and the listener's make value is ignored; the view gets
        // only the file model.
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
                // Only a reply with non-empty data reaches the view; otherwise just the server
                // message is toasted.
                if (baseFileModel.getData() != null && !baseFileModel.getData().isEmpty()) {
                    mView.onUpdateFileSuccess(baseFileModel);
                } else {
                    ToastBuilder.showShortError(baseFileModel.getMsg());
                }
            }
        });
    }

    /**
     * Sends the changed field(s) as a form; flag and value come back so the view updates its row.
     */
    public void updateUser(HashMap<String, String> map, int flag, String value) {
        mView.showProgress("正在修改");
        // The map is sent as given, so the caller chooses the field names; flag and value are not
        // sent and serve only the success callback.
        addSubscription(mApiService.updateUser(map), new BaseSubscriber<BaseModel>() {
            @Override
            public void onResult(BaseModel model) {
                mView.hideProgress();
                // On a business failure the message is toasted and updateSuccess is not called.
                if (model.isSuccess()) {
                    mView.updateSuccess(flag, value);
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
