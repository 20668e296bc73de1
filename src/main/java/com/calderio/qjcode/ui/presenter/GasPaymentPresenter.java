/*
 * Drives the gas payment flow for the payment view: it identifies the account from a consumer
 * number, reads arrears, checks whether the meter needs a password, lists payment channels,
 * creates a bill and confirms the payment callback. Every method registers one API call with
 * addSubscription, and its subscriber forwards the outcome to a dedicated view method. payRecord
 * is overloaded: the PayRecord version returns a PayOrderModel to payRecord, while the map version
 * returns a PaymentParmModel to payRecordP. Several callbacks hide a progress indicator that only
 * some of these methods show themselves.
 */
package com.calderio.qjcode.ui.presenter;

import com.calderio.qjcode.base.BaseModel;
import com.calderio.qjcode.base.BasePresenter;
import com.calderio.qjcode.base.BaseSubscriber;
import com.calderio.qjcode.http.ExceptionHandle;
import com.calderio.qjcode.json.ConNoBean;
import com.calderio.qjcode.json.PayRecord;
import com.calderio.qjcode.ui.iview.IPaymentView;
import com.calderio.qjcode.ui.model.ArrearageModel;
import com.calderio.qjcode.ui.model.CardUserInfo;
import com.calderio.qjcode.ui.model.PayOrderModel;
import com.calderio.qjcode.ui.model.PaymentParmModel;
import com.calderio.qjcode.ui.model.PswMeterModel;
import com.calderio.qjcode.utils.ToastBuilder;

import java.util.List;
import java.util.Map;

public class GasPaymentPresenter extends BasePresenter<IPaymentView> {


    public GasPaymentPresenter(IPaymentView mView) {
        super(mView);
    }

    /**
     * The view hears about the user info only when the success flag is set; an unsuccessful result
     * produces no callback at all.
     */
    public void findCode(String consNo) {
        ConNoBean consNo1 = new ConNoBean();
        consNo1.setConsNo(consNo);
        addSubscription(mApiService.findCode(consNo1), new BaseSubscriber<BaseModel<CardUserInfo>>() {
            @Override
            public void onResult(BaseModel<CardUserInfo> model) {
                if (model.isSuccess()) {
                    mView.findCodeUserInfo(model);
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                mView.onError(e);
            }
        });

    }

    public void arrearage(String consNo) {
        ConNoBean consNoE = new ConNoBean();
        consNoE.setConsNo(consNo);
        addSubscription(mApiService.arrearage(consNoE), new BaseSubscriber<BaseModel<ArrearageModel>>() {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                mView.onError(e);
            }

            @Override
            public void onResult(BaseModel<ArrearageModel> model) {
                mView.getArrearage(model);
            }
        });
    }

    public void payRecord(final PayRecord payRecord) {
        // Progress opened here is hidden on both outcomes before the view is told.
        mView.showProgress("账单生成中。。。");
        addSubscription(mApiService.payRecord(payRecord), new BaseSubscriber<BaseModel<PayOrderModel>>() {

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                mView.hideProgress();
                mView.onError(e);
            }

            @Override
            public void onResult(BaseModel<PayOrderModel> model) {
                mView.hideProgress();
                mView.payRecord(model);
            }
        });
    }

    /**
     * Sends the pay code in the consNo field of a ConNoBean. This method shows no progress itself
     * but hides it on both outcomes, closing any indicator opened earlier.
     */
    public void getIsPwd(String payCode) {
        ConNoBean consNo = new ConNoBean();
        consNo.setConsNo(payCode);
        addSubscription(mApiService.getIsPwd(consNo), new BaseSubscriber<BaseModel<PswMeterModel>>() {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                mView.hideProgress();
                mView.onError(e);
            }

            @Override
            public void onResult(BaseModel<PswMeterModel> model) {
                mView.hideProgress();
                mView.getIsPwd(model);
            }
        });
    }

    /**
     * A failure here is not forwarded to the view. Instead, the user gets a fixed warning toast
     * saying the feature is not yet available.
     */
    public void getPayChannel() {
        mView.showProgress();
        addSubscription(mApiService.getPayChannel(), new BaseSubscriber<BaseModel<List<String>>>() {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                mView.hideProgress();
                ToastBuilder.showShortWarning("该功能暂未开放");
            }

            @Override
            public void onResult(BaseModel<List<String>> model) {
                mView.hideProgress();
                mView.getPayChannel(model);
            }
        });
    }

    /**
     * Sends the key/value map as given. A successful result reaches payRecordCallBack and an
     * unsuccessful one is dropped. A network error passes only the message text to
     * onPayRecordCallbackError.
     */
    public void payRecordCallback(Map<String, String> map) {
        addSubscription(mApiService.payRecordCallback(map), new BaseSubscriber<BaseModel>() {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                mView.hideProgress();
                mView.onPayRecordCallbackError(e.message);
            }

            @Override
            public void onResult(BaseModel model) {
                mView.hideProgress();
                if (model.isSuccess()) {
                    mView.payRecordCallBack(model);
                }
            }
        });
    }

    /**
     * Map-based variant of bill creation: the map is sent unchanged, and the view's payRecordP
     * receives the full model.
     */
    public void payRecord(Map<String, String> stringStringMap) {
        mView.showProgress("账单生成中...");
        addSubscription(mApiService.payRecord(stringStringMap), new BaseSubscriber<BaseModel<PaymentParmModel>>() {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                mView.hideProgress();
                mView.onError(e);
            }

            @Override
            public void onResult(BaseModel<PaymentParmModel> model) {
                mView.hideProgress();
                mView.payRecordP(model);
            }
        });
    }
}
