/*
 * Fetches the security check information of the card held in GlobalConfig.GAS_CARD and hands the
 * whole reply to ISecurityCheckOverdueView. A progress is shown for the request and hidden in both
 * callbacks.
 */
package com.calderio.qjcode.ui.presenter;

import com.calderio.qjcode.base.BaseModel;
import com.calderio.qjcode.base.BasePresenter;
import com.calderio.qjcode.base.BaseSubscriber;
import com.calderio.qjcode.config.GlobalConfig;
import com.calderio.qjcode.http.ExceptionHandle;
import com.calderio.qjcode.json.ConNoBean;
import com.calderio.qjcode.ui.iview.ISecurityCheckOverdueView;
import com.calderio.qjcode.ui.model.SecurityCheckOverdueModel;

/**
 * Presenter of the overdue security check (安检逾期) of the current card.
 */
public class SecurityCheckOverduePresenter extends BasePresenter<ISecurityCheckOverdueView> {

    public SecurityCheckOverduePresenter(ISecurityCheckOverdueView mView) {
        super(mView);
    }

    /**
     * The last and the planned check. The whole reply goes to the view, which checks isSuccess.
     */
    public void getSecurityInfo() {
        mView.showProgress();
        ConNoBean consNo = new ConNoBean();
        // The card number comes from GlobalConfig.GAS_CARD, not from a parameter, so a current
        // card must be set before the call; if GAS_CARD is null this line throws a
        // NullPointerException before the request starts, with the progress already shown.
        consNo.setConsNo(GlobalConfig.GAS_CARD.getConsNo());
        addSubscription(mApiService.getSecurityInfo(consNo), new BaseSubscriber<BaseModel<SecurityCheckOverdueModel>>() {
            @Override
            public void onResult(BaseModel<SecurityCheckOverdueModel> model) {
                mView.hideProgress();
                mView.getSecurityInfo(model);
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                mView.hideProgress();
                mView.onError(e);
            }
        });
    }
}
