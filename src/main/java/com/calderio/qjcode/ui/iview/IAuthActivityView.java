/*
 * Presenter callbacks for an auth screen: the auth-code and card-user results arrive in a
 * BaseModel, and the default-code fetch only signals completion.
 */
package com.calderio.qjcode.ui.iview;

import com.calderio.qjcode.base.BaseModel;
import com.calderio.qjcode.base.BaseView;
import com.calderio.qjcode.ui.model.CardUserInfo;

public interface IAuthActivityView extends BaseView {

    void authCodeSuccess(BaseModel message);

    void findCodeUserInfo(BaseModel<CardUserInfo> message);

    void getDefaultCodeSucsess();

}
