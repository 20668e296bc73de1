/*
 * Card list callbacks: the full card list wrapped in a BaseModel, plus success callbacks for
 * deleting a gas card and for setting a card as often-used.
 */
package com.calderio.qjcode.ui.iview;

import com.calderio.qjcode.base.BaseModel;
import com.calderio.qjcode.base.BaseView;
import com.calderio.qjcode.ui.model.CardModel;
import com.calderio.qjcode.ui.model.CardShowModel;

import java.util.List;

public interface ICardListView extends BaseView {

    void getCarData(BaseModel<List<CardShowModel<CardModel>>> message);

    void delGasCardSuccess(BaseModel<Object> s, int ikonsNo);

    void setOftenSuccess(CardModel iknosNo);
}
