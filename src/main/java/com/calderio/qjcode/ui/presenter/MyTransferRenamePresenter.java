/*
 * Loads the transfer and rename application history one page at a time through
 * mApiService.userInfoHistory and hands each page to IMyTransferRenameView. The caller decides
 * whether progress is shown; it is hidden on every result, and errors go to the view's onError.
 */
package com.calderio.qjcode.ui.presenter;

import com.calderio.qjcode.base.BaseModel;
import com.calderio.qjcode.base.BasePageModel;
import com.calderio.qjcode.base.BasePresenter;
import com.calderio.qjcode.base.BaseSubscriber;
import com.calderio.qjcode.http.ExceptionHandle;
import com.calderio.qjcode.json.ConsNoPage;
import com.calderio.qjcode.ui.iview.IMyTransferRenameView;
import com.calderio.qjcode.ui.model.TransferRenameStatus;

import java.util.List;

/**
 * Presenter of the transfer / rename (过户更名) application history.
 */
public class MyTransferRenamePresenter extends BasePresenter<IMyTransferRenameView> {

    public MyTransferRenamePresenter(IMyTransferRenameView mView) {
        super(mView);
    }

    /**
     * One page of applications. A reply without a page is passed on as an empty page.
     */
    public void userInfoHistory(ConsNoPage page, boolean showProgress) {
        // With showProgress false no progress is shown, yet hideProgress is still called on a
        // result.
        if (showProgress) {
            mView.showProgress();
        }
        addSubscription(mApiService.userInfoHistory(page), new BaseSubscriber<BaseModel<BasePageModel<List<TransferRenameStatus>>>>() {
            @Override
            public void onResult(BaseModel<BasePageModel<List<TransferRenameStatus>>> model) {
                mView.hideProgress();
                // isSuccess is not read, so a failed reply without obj reaches the view as a new,
                // empty BasePageModel.
                mView.getUserInfoHistory(model.getObj() == null ? new BasePageModel<>() : model.getObj());
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                mView.onError(e);
            }
        });
    }
}
