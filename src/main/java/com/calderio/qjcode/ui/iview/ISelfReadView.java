/*
 * Callback contract for the online meter-reading screen. Like ISelfReadCrView it has getLastNum
 * and onUpdateFileSuccess, and it adds meter submission, rule lists, price estimates, IC customer
 * data and time-code reset results. Some results arrive wrapped in BaseModel and others arrive as
 * bare models.
 */
package com.calderio.qjcode.ui.iview;

import com.calderio.qjcode.base.BaseFileModel;
import com.calderio.qjcode.base.BaseModel;
import com.calderio.qjcode.base.BaseView;
import com.calderio.qjcode.ui.model.EstimatePrice;
import com.calderio.qjcode.ui.model.ICCustomerModel;
import com.calderio.qjcode.ui.model.MeterReadModel;
import com.calderio.qjcode.ui.model.PswMeterTimeModel;
import com.calderio.qjcode.ui.model.RulemeterModel;
import com.calderio.qjcode.ui.model.SelfReadModel;

import java.util.List;

/**
 * 在线抄表交互类
 */

public interface ISelfReadView extends BaseView {


    void getLastNum(SelfReadModel selfReadModel);

    /**
     * This is the only callback with a second argument: the boolean is handed over unchanged
     * together with the BaseModel result.
     */
    void selfMeter(BaseModel<MeterReadModel> model, boolean isCheckCard);

    void rulemeter(BaseModel<List<RulemeterModel>> listBaseModel);

    void onUpdateFileSuccess(BaseFileModel result);

    void getEstimatePrice(EstimatePrice estimatePrice);

    void getICCustomer(ICCustomerModel model);

    void resetTimeCode(PswMeterTimeModel model);
}
