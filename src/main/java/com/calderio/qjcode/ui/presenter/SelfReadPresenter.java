/*
 * Serves the self meter reading screen through ISelfReadView. lastNum, rulemeter and
 * getEstimatePrice load what the screen shows before a reading, and uploadImg sends the meter
 * photo. selfMeter submits the reading through submit, which SelfReadHyPresenter overrides to
 * route a plain reading elsewhere. resetTimeCode fetches a password meter's valve code. Card
 * numbers are wrapped by the consNo helper, and each reply goes to a matching view method.
 */
package com.calderio.qjcode.ui.presenter;

import android.text.TextUtils;

import com.calderio.qjcode.base.BaseFileModel;
import com.calderio.qjcode.base.BaseModel;
import com.calderio.qjcode.base.BasePresenter;
import com.calderio.qjcode.base.BaseSubscriber;
import com.calderio.qjcode.http.ExceptionHandle;
import com.calderio.qjcode.http.OnUpdateFileBackListener;
import com.calderio.qjcode.http.RetorfitUtils;
import com.calderio.qjcode.json.ConNoBean;
import com.calderio.qjcode.json.Estimate;
import com.calderio.qjcode.json.SelfMeter;
import com.calderio.qjcode.ui.iview.ISelfReadView;
import com.calderio.qjcode.ui.model.EstimatePrice;
import com.calderio.qjcode.ui.model.MeterReadModel;
import com.calderio.qjcode.ui.model.PswMeterTimeModel;
import com.calderio.qjcode.ui.model.RulemeterModel;
import com.calderio.qjcode.ui.model.SelfReadModel;
import com.calderio.qjcode.utils.ToastBuilder;

import java.util.List;

import rx.Observable;

/**
 * Presenter of the self meter reading (自助抄表): the last reading, the usage rule, the fee
 * estimate, the meter photo and the reading. A password (AI) meter's reading produces its bill at
 * once, and a paid-up one then gets its valve password.
 */
public class SelfReadPresenter extends BasePresenter<ISelfReadView> {

    public SelfReadPresenter(ISelfReadView mView) {
        super(mView);
    }

    /**
     * Wraps a card number in the ConNoBean body used by both lastNum and resetTimeCode.
     */
    private ConNoBean consNo(String consNo) {
        ConNoBean cons = new ConNoBean();
        cons.setConsNo(consNo);
        return cons;
    }

    /**
     * 上次抄表. null when the card has no reading yet.
     */
    public void lastNum(String consNo) {
        addSubscription(mApiService.lastNum(consNo(consNo)), new BaseSubscriber<BaseModel<SelfReadModel>>() {
            @Override
            public void onResult(BaseModel<SelfReadModel> model) {
                // hideProgress runs though this method shows no progress; onError below leaves any
                // progress as it is.
                mView.hideProgress();
                mView.getLastNum(model.getObj());
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                mView.onError(e);
            }
        });
    }

    /**
     * 抄表规则 (usage bounds) of the company. The whole reply goes to the view.
     */
    public void rulemeter() {
        addSubscription(mApiService.rulemeter(), new BaseSubscriber<BaseModel<List<RulemeterModel>>>() {
            @Override
            public void onResult(BaseModel<List<RulemeterModel>> model) {
                // A reply without an object reaches the view not at all, neither through rulemeter
                // nor through onError.
                if (model.getObj() != null) {
                    mView.rulemeter(model);
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                mView.onError(e);
            }
        });
    }

    /**
     * 试算 the gas fee of a reading.
     */
    public void getEstimatePrice(String consNo, String rdNum) {
        // An empty reading stops before any progress or request, so the estimate never runs
        // without rdNum.
        if (TextUtils.isEmpty(rdNum)) {
            ToastBuilder.showShortWarning("请输入本次读数");
            return;
        }
        mView.showProgress("正在试算");
        Estimate estimate = new Estimate();
        estimate.setConsNo(consNo);
        estimate.setRdNum(rdNum);
        addSubscription(mApiService.getEstimatePrice(estimate), new BaseSubscriber<BaseModel<EstimatePrice>>() {
            @Override
            public void onResult(BaseModel<EstimatePrice> model) {
                mView.hideProgress();
                // Both isSuccess and a non-null object are required; a successful reply without an
                // object also ends in the toast of the server message.
                if (model.isSuccess() && model.getObj() != null) {
                    mView.getEstimatePrice(model.getObj());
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

    public void uploadImg(String imgPath) {
        mView.showProgress("图片上传中...");
        // Same flow as the other uploads: the listener's make value is ignored, and only a reply
        // with non-empty data reaches the view.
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
                    mView.onUpdateFileSuccess(baseFileModel);
                } else {
                    ToastBuilder.showShortError(baseFileModel.getMsg());
                }
            }
        });
    }

    /**
     * 开阀密码 of a password meter.
     */
    public void resetTimeCode(String consNo) {
        mView.showProgress();
        addSubscription(mApiService.resetTimeCode(consNo(consNo)), new BaseSubscriber<BaseModel<PswMeterTimeModel>>() {
            @Override
            public void onResult(BaseModel<PswMeterTimeModel> model) {
                mView.hideProgress();
                // As with the estimate, the valve code reaches the view only when the reply both
                // succeeds and carries an object; otherwise the server message is toasted.
                if (model.isSuccess() && model.getObj() != null) {
                    mView.resetTimeCode(model.getObj());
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

    /**
     * 提交抄表. isAi (password meter) is handed back with the reply: the view then checks the fees
     * of the produced bill.
     */
    public void selfMeter(SelfMeter selfMeter, boolean isAi) {
        mView.showProgress("正在提交");
        // The request comes from submit, which may be overridden, so this one subscriber handles a
        // plain reading, a produced bill or a subclass's route alike.
        addSubscription(submit(selfMeter, isAi), new BaseSubscriber<BaseModel<MeterReadModel>>() {
            @Override
            public void onResult(BaseModel<MeterReadModel> model) {
                mView.hideProgress();
                // The reply goes to the view unchecked, success or not, together with isAi, so the
                // view decides how to treat a failed reading or a bill with fees.
                mView.selfMeter(model, isAi);
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                mView.hideProgress();
                mView.onError(e);
            }
        });
    }

    /**
     * A password meter's reading produces its bill; any other reading is a plain self reading.
     */
    protected Observable<BaseModel<MeterReadModel>> submit(SelfMeter selfMeter, boolean isAi) {
        // For example, isAi true calls produceBill and isAi false calls selfMeter;
        // SelfReadHyPresenter keeps produceBill and replaces the false case with selfMeterQj.
        return isAi ? mApiService.produceBill(selfMeter) : mApiService.selfMeter(selfMeter);
    }
}
