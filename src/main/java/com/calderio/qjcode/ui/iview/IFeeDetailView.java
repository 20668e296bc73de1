/*
 * Two callbacks: the bill detail arrives as a plain FeeDetailModel, and the step fee list still
 * wrapped in BaseModel.
 */
package com.calderio.qjcode.ui.iview;

import com.calderio.qjcode.base.BaseModel;
import com.calderio.qjcode.base.BaseView;
import com.calderio.qjcode.ui.model.FeeDetailModel;
import com.calderio.qjcode.ui.model.StepFeeDetail;

import java.util.List;

/**
 * 账单详情交互类
 */
public interface IFeeDetailView extends BaseView {
    void getFeeDetail(FeeDetailModel feeDetail);

    void getStepFee(BaseModel<List<StepFeeDetail>> model);
}
