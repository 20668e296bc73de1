/*
 * Callback contract for a payment screen. One method takes a plain URL string, and the other two
 * take card user and arrearage results wrapped in BaseModel.
 */
package com.calderio.qjcode.ui.iview;

import com.calderio.qjcode.base.BaseModel;
import com.calderio.qjcode.base.BaseView;
import com.calderio.qjcode.ui.model.ArrearageModel;
import com.calderio.qjcode.ui.model.CardUserInfo;

public interface IPayCrView extends BaseView {

    void getPayUrl(String url);
    void findCodeUserInfo(BaseModel<CardUserInfo> cardUserInfoBaseModel);
    void getArrearage(BaseModel<ArrearageModel> arrearageModelBaseModel);

}
