/*
 * Loads the hazard notices of the card held in GlobalConfig.GAS_CARD and passes the reply to
 * IHdNoticeView under a progress dialog.
 */
package com.calderio.qjcode.ui.presenter;

import com.calderio.qjcode.base.BaseModel;
import com.calderio.qjcode.base.BasePresenter;
import com.calderio.qjcode.base.BaseSubscriber;
import com.calderio.qjcode.config.GlobalConfig;
import com.calderio.qjcode.http.ExceptionHandle;
import com.calderio.qjcode.json.ConNoBean;
import com.calderio.qjcode.ui.iview.IHdNoticeView;
import com.calderio.qjcode.ui.model.HdNoticeModel;

/**
 * Presenter of the hazard notices (隐患通知) of the current card.
 */
public class HdNoticeListPresenter extends BasePresenter<IHdNoticeView> {

    public HdNoticeListPresenter(IHdNoticeView mView) {
        super(mView);
    }

    /**
     * The whole reply goes to the view, which checks isSuccess itself.
     */
    public void getHdNoticeList() {
        mView.showProgress();
        ConNoBean consNo = new ConNoBean();
        // The card number is read from GAS_CARD when the method is called, so the list is for
        // whichever card is current then. GAS_CARD must be non-null, because getConsNo is called
        // on it without a check.
        consNo.setConsNo(GlobalConfig.GAS_CARD.getConsNo());
        addSubscription(mApiService.getHdNoticeList(consNo), new BaseSubscriber<BaseModel<HdNoticeModel>>() {
            @Override
            public void onResult(BaseModel<HdNoticeModel> model) {
                mView.hideProgress();
                mView.getHdNoticeList(model);
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                mView.hideProgress();
                mView.onError(e);
            }
        });
    }
}
