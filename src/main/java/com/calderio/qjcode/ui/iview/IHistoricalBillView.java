/*
 * Bill history callbacks: arrears wrapped in a BaseModel, a paged BasePageModel of fee records,
 * and IC customer data. mrInfo delivers a plain list of the same BillRecordModel type that the
 * paged fee records use.
 */
package com.calderio.qjcode.ui.iview;

import com.calderio.qjcode.base.BaseModel;
import com.calderio.qjcode.base.BasePageModel;
import com.calderio.qjcode.base.BaseView;
import com.calderio.qjcode.ui.model.ArrearageModel;
import com.calderio.qjcode.ui.model.BillRecordModel;
import com.calderio.qjcode.ui.model.ICCustomerModel;

import java.util.List;

public interface IHistoricalBillView extends BaseView {
    void getArrearage(BaseModel<ArrearageModel> message);

    void getFeeRecord(BasePageModel<List<BillRecordModel>> message);

    void getICCustomer(ICCustomerModel message);
    void mrInfo(List<BillRecordModel> message);
}
