/*
 * Invoice flow callbacks: mobile code sending and verification are reported as strings. The
 * remaining callbacks deliver the bill info, a paged list of already-obtained bills, the data for
 * making an invoice, and an invoice's detail.
 */
package com.calderio.qjcode.ui.iview;

import com.calderio.qjcode.base.BasePageModel;
import com.calderio.qjcode.base.BaseView;
import com.calderio.qjcode.ui.model.InvoiceData;
import com.calderio.qjcode.ui.model.InvoiceDetailModel;
import com.calderio.qjcode.ui.model.InvoiceModel;
import com.calderio.qjcode.ui.model.InvoiceOpenData;

import java.util.List;

public interface IInvoiceView extends BaseView {

    void getMobileCodeSuccess(String o);
    void getMobileCodeFail(String o);
    void verifyMobileCodeSuccess(String o);
    void getCisBillInfo(InvoiceModel o);
    void selectAlreadyGetBill(BasePageModel<List<InvoiceOpenData>> o);
    void getMakeInvoiceData(InvoiceData o);
    void queryOutRHBill(InvoiceDetailModel o);





}
