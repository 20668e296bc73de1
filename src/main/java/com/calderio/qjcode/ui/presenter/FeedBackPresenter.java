/*
 * Sends a complaint and fetches a reminder prompt through the inherited API service, reporting
 * each outcome to the feedback view. Each method builds or takes a request object and registers
 * the call through addSubscription with a subscriber. The subscriber's onResult or onError
 * callback then forwards the response or the error to mView.
 */
package com.calderio.qjcode.ui.presenter;

import com.calderio.qjcode.base.BaseModel;
import com.calderio.qjcode.base.BasePresenter;
import com.calderio.qjcode.base.BaseSubscriber;
import com.calderio.qjcode.entity.WarmPromptBean;
import com.calderio.qjcode.http.ExceptionHandle;
import com.calderio.qjcode.json.Complaint;
import com.calderio.qjcode.json.Reminder;
import com.calderio.qjcode.ui.iview.IFeedBackView;
import com.calderio.qjcode.ui.model.CardUserInfo;

public class FeedBackPresenter extends BasePresenter<IFeedBackView> {


    public FeedBackPresenter(IFeedBackView mView) {
        super(mView);
    }

    /**
     * Shows progress, then submits the caller's complaint. On any result, progress is hidden and
     * the view gets onSuccess without the model's success flag or payload being inspected.
     */
    public void complaint(Complaint complaint) {
        mView.showProgress("正在提交");
        addSubscription(mApiService.complaint(complaint), new BaseSubscriber<BaseModel<CardUserInfo>>() {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable throwable) {
                mView.onError(throwable);
            }

            @Override
            public void onResult(BaseModel<CardUserInfo> model) {
                mView.hideProgress();
                mView.onSuccess();
            }
        });
    }

    public void getReminder(int type) {
        // type 1 maps to reminder type 7, anything else to 9
        int childType = type == 1 ? 7 : 9;
        Reminder reminder = new Reminder();
        // Type and status go out as strings, and status is always 1. So a call with type 1 sends
        // type "7" and status "1", and any other type sends "9" and "1".
        reminder.setType(String.valueOf(childType));
        reminder.setStatus(String.valueOf(1));
        addSubscription(mApiService.getReminder(reminder), new BaseSubscriber<BaseModel<WarmPromptBean>>() {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                mView.onError(e);
            }

            @Override
            public void onResult(BaseModel<WarmPromptBean> model) {
                mView.getReminder(model.getObj());
            }
        });
    }
}
