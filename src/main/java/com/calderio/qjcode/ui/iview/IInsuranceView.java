/*
 * Insurance flow callbacks, each delivering an unwrapped result: the insurance list and detail,
 * the insured-user list and detail, description file names, card types, a reminder, and the
 * purchase result from saving a policy.
 */
package com.calderio.qjcode.ui.iview;

import com.calderio.qjcode.base.BaseView;
import com.calderio.qjcode.entity.WarmPromptBean;
import com.calderio.qjcode.ui.model.BuyResultModel;
import com.calderio.qjcode.ui.model.CardType;
import com.calderio.qjcode.ui.model.InsuranceModel;
import com.calderio.qjcode.ui.model.InsuranceUserModel;
import com.calderio.qjcode.ui.model.RemenberType;

import java.util.List;

public interface IInsuranceView  extends BaseView {

    void getInsuranceList(List<InsuranceModel> list);

    void getInsuranceDetail(InsuranceModel detailModel);

    void getInsuranceUserList(List<InsuranceUserModel> list);

    void getInsuranceUserDetail(InsuranceUserModel detailModel);

    void findDescFileNames(List<RemenberType> list);

    void getCardTypes(List<CardType> list);

    void getReminder(WarmPromptBean message);

    /**
     * Unlike the other callbacks here, this one reports the outcome of a save instead of fetched
     * data.
     */
    void saveInsurancePolicy(BuyResultModel model);


}
