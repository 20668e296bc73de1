/*
 * Callback contract for the payment screen, covering pay channels, password-meter status, public
 * configuration, card user and arrearage lookups, order creation and the order callback. Eight of
 * its nine methods receive results wrapped in BaseModel. The payment record callback has its own
 * error method, which takes a message string instead of an Exception.
 */
package com.calderio.qjcode.ui.iview;

import com.calderio.qjcode.base.BaseModel;
import com.calderio.qjcode.base.BaseView;
import com.calderio.qjcode.ui.model.ArrearageModel;
import com.calderio.qjcode.ui.model.CardUserInfo;
import com.calderio.qjcode.ui.model.MianConfigModel;
import com.calderio.qjcode.ui.model.PayOrderModel;
import com.calderio.qjcode.ui.model.PaymentParmModel;
import com.calderio.qjcode.ui.model.PswMeterModel;

import java.util.List;

/**
 * 缴费交互类
 */

public interface IPaymentView extends BaseView {
    void getPayChannel(BaseModel<List<String>> payChannel);

    void getIsPwd(BaseModel<PswMeterModel> model);

    void domainPublicConfig(BaseModel<MianConfigModel> model);

    void findCodeUserInfo(BaseModel<CardUserInfo> cardUserInfoBaseModel);

    void getArrearage(BaseModel<ArrearageModel> arrearageModelBaseModel);
    void payRecordP(BaseModel<PaymentParmModel> model);
    void payRecord(BaseModel<PayOrderModel> model);
   void onPayRecordCallbackError(String msg);
   /**
    * Takes a raw BaseModel, so this contract does not fix the payload type.
    */
   void  payRecordCallBack(BaseModel model);
}
