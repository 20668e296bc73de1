/*
 * Callback contract for the payment record list. Its only method receives a paged BasePageModel
 * that wraps a list of PaymentRecordModel entries.
 */
package com.calderio.qjcode.ui.iview;

import com.calderio.qjcode.base.BasePageModel;
import com.calderio.qjcode.base.BaseView;
import com.calderio.qjcode.ui.model.PaymentRecordModel;

import java.util.List;

/**
 * 缴费记录交互类
 */

public interface IPaymentRecordView extends BaseView {


    void getPayMentRecord(BasePageModel<List<PaymentRecordModel>> model);
}
