package com.calderio.qjcode.ui.presenter;

import com.calderio.qjcode.base.BaseModel;
import com.calderio.qjcode.json.SelfMeter;
import com.calderio.qjcode.ui.iview.ISelfReadView;
import com.calderio.qjcode.ui.model.MeterReadModel;

import rx.Observable;

/**
 * SelfReadPresenter for the company's own (千家) meters: a plain reading goes to the Qj self
 * reading instead.
 */
public class SelfReadHyPresenter extends SelfReadPresenter {

    public SelfReadHyPresenter(ISelfReadView mView) {
        super(mView);
    }

    @Override
    protected Observable<BaseModel<MeterReadModel>> submit(SelfMeter selfMeter, boolean isAi) {
        return isAi ? mApiService.produceBill(selfMeter) : mApiService.selfMeterQj(selfMeter);
    }
}
