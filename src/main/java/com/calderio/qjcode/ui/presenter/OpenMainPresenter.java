package com.calderio.qjcode.ui.presenter;

import com.calderio.qjcode.base.BaseFileModel;
import com.calderio.qjcode.base.BasePresenter;
import com.calderio.qjcode.http.OnUpdateFileBackListener;
import com.calderio.qjcode.http.RetorfitUtils;
import com.calderio.qjcode.ui.iview.IOpenAccountView;
import com.calderio.qjcode.utils.ToastBuilder;

/**
 * Presenter of the account opening host screen: uploads the ID and property photos that the form
 * (OpenAccountPresenter) then submits.
 */
public class OpenMainPresenter extends BasePresenter<IOpenAccountView> {

    public OpenMainPresenter(IOpenAccountView mView) {
        super(mView);
    }

    /**
     * face (1 front, 2 back, else property certificate) is handed back with the upload result.
     */
    public void uploadImg(String imgPath, int face) {
        mView.showProgress("图片上传中...");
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
                    mView.onUpdateFileSuccess(baseFileModel, face);
                } else {
                    ToastBuilder.showShortError(baseFileModel.getMsg());
                }
            }
        });
    }
}
