/*
 * Loads one page of system messages for the view: myMsgPage builds the page request, subscribes
 * through the base presenter, and hands the page back to ISysMsgView.getMyMsgPage or passes the
 * error to onError.
 */
package com.calderio.qjcode.ui.presenter;

import com.calderio.qjcode.base.BaseModel;
import com.calderio.qjcode.base.BasePageModel;
import com.calderio.qjcode.base.BasePresenter;
import com.calderio.qjcode.base.BaseSubscriber;
import com.calderio.qjcode.http.ExceptionHandle;
import com.calderio.qjcode.json.PageNo;
import com.calderio.qjcode.ui.iview.ISysMsgView;
import com.calderio.qjcode.ui.model.SysMsgModel;

import java.util.List;

/**
 * Presenter of the system messages (系统消息), ten per page.
 */
public class SysMsgPresenter extends BasePresenter<ISysMsgView> {

    public SysMsgPresenter(ISysMsgView mView) {
        super(mView);
    }

    /**
     * A reply without a page is passed on as an empty page.
     */
    public void myMsgPage(int page, boolean showProgress) {
        // Refreshes and load-more calls can pass false so no progress indicator appears over a
        // list that is already shown.
        if (showProgress) {
            mView.showProgress();
        }
        PageNo pageNo = new PageNo();
        pageNo.setPageNo(page);
        // The page size is fixed here, so the view can treat a page with fewer than 10 items as
        // the last one.
        pageNo.setPageSize(10);
        addSubscription(mApiService.getGasStopNotice(pageNo), new BaseSubscriber<BaseModel<BasePageModel<List<SysMsgModel>>>>() {
            @Override
            public void onResult(BaseModel<BasePageModel<List<SysMsgModel>>> model) {
                mView.hideProgress();
                // Putting an empty BasePageModel in place of a null obj lets the view handle "no
                // messages" the same way as an empty page.
                mView.getMyMsgPage(model.getObj() == null ? new BasePageModel<>() : model.getObj());
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                mView.onError(e);
            }
        });
    }
}
