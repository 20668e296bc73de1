/*
 * Requests one page of system messages and hands the full response to the view. The page number
 * and size go into a PageNo request body. The loading indicator is shown only when the caller asks
 * for it, but hideProgress runs on both success and error, so the view must accept a hide without
 * a matching show.
 */
package com.calderio.qjcode.ui.presenter;

import com.calderio.qjcode.base.BaseModel;
import com.calderio.qjcode.base.BasePresenter;
import com.calderio.qjcode.base.BaseSubscriber;
import com.calderio.qjcode.http.ExceptionHandle;
import com.calderio.qjcode.json.PageNo;
import com.calderio.qjcode.ui.iview.ISystemMessageWeView;
import com.calderio.qjcode.ui.model.CardShowModel;
import com.calderio.qjcode.ui.model.SystemMsgModel;

import java.util.List;

public class SystemMessagePresenter extends BasePresenter<ISystemMessageWeView> {

    public SystemMessagePresenter(ISystemMessageWeView mView) {
        super(mView);
    }

    /**
     * pageNum and pageSize are passed through unchanged, so any paging bounds are left to the
     * server.
     */
    public void getMsgList(int pageNum, int pageSize, boolean isShowLoading) {
        if (isShowLoading) {
            mView.showProgress();
        }
        PageNo pageNo = new PageNo();
        pageNo.setPageNo(pageNum);
        pageNo.setPageSize(pageSize);
        // The request is registered through addSubscription from BasePresenter. The whole
        // BaseModel, not only its payload, goes to the view, so its status fields stay available
        // there.
        addSubscription(mApiService.getNewSysMsg(pageNo), new BaseSubscriber<BaseModel<List<CardShowModel<SystemMsgModel.ResultBean>>>>() {
            @Override
            public void onResult(BaseModel<List<CardShowModel<SystemMsgModel.ResultBean>>> infoModels) {
                mView.hideProgress();
                mView.getMsgListInfo(infoModels);
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                mView.hideProgress();
                mView.onError(responeThrowable);
            }
        });
    }

}
