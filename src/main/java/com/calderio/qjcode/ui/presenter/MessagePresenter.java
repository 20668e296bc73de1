/*
 * Fetches message pages for an IMessageView, with the progress indicator optional per call.
 * complaintPage fills in the typeId of a page the caller supplies. myLeaveMsgPage builds a new
 * page with status 0 and also chooses the group path for the request. In both methods the result
 * handler and the error handler call hideProgress whether or not progress was shown.
 */
package com.calderio.qjcode.ui.presenter;

import com.calderio.qjcode.base.BaseModel;
import com.calderio.qjcode.base.BasePresenter;
import com.calderio.qjcode.base.BaseSubscriber;
import com.calderio.qjcode.http.ExceptionHandle;
import com.calderio.qjcode.json.LeaveMsgPage;
import com.calderio.qjcode.ui.iview.IMessageView;
import com.calderio.qjcode.ui.model.CardShowModel;
import com.calderio.qjcode.ui.model.MessageModel;

import java.util.List;

public class MessagePresenter extends BasePresenter<IMessageView> {
    public MessagePresenter( IMessageView iMessageView) {
        super(iMessageView);

    }

    public void complaintPage(boolean isShow, LeaveMsgPage page, int type) {
        if (isShow) {
            mView.showProgress();
        }
        // Mapping: type 1→1, 2→14, 3→13. Any other type keeps whatever typeId the caller already
        // set on the page. This differs from myLeaveMsgPage, where type 1 maps to 13.
        if (type == 1) {
            page.setTypeId(1);
        } else if (type == 2) {
            page.setTypeId(14);
        } else if (type == 3) {
            page.setTypeId(13);
        }
        addSubscription(mApiService.mySingleLeaveMsgPage(page), new BaseSubscriber<BaseModel<List<MessageModel>>>() {
            @Override
            public void onResult(BaseModel<List<MessageModel>> obj) {
                // The payload is passed as is, so a failed reply reaches the view as its null or
                // partial obj.
                mView.hideProgress();
                mView.getComplaintPage(obj.getObj());
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                mView.hideProgress();
                mView.onError(e);
            }
        });

    }

    public void myLeaveMsgPage(boolean isShow, int pageNo, int type) {
        if (isShow) {
            mView.showProgress();
        }
        LeaveMsgPage page = new LeaveMsgPage();
        page.setPageNo(pageNo);
        page.setStatus(0);
        // types 1, 2 and 4 use the leave group, all others the report group
        String groupType = "domainGroupLeave";
        // Example: type 3 selects domainGroupReport and leaves typeId unset, while type 4 stays in
        // the leave group with typeId 1.
        if (type == 1) {
            page.setTypeId(13);
        } else if (type == 2) {
            page.setTypeId(14);
        } else if (type == 4) {
            page.setTypeId(1);
        } else {
            groupType = "domainGroupReport";
        }

        addSubscription(mApiService.myLeaveMsgPage(groupType, page), new BaseSubscriber<BaseModel<List<CardShowModel<MessageModel>>>>() {
            @Override
            public void onResult(BaseModel<List<CardShowModel<MessageModel>>> obj) {
                mView.hideProgress();
                mView.getMessagePage(obj.getObj());
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                mView.hideProgress();
                mView.onError(e);
            }
        });

    }
}
