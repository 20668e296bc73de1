/*
 * Message screen callbacks: a message page whose items are wrapped in CardShowModel, and a
 * complaint page of bare MessageModel items.
 */
package com.calderio.qjcode.ui.iview;

import com.calderio.qjcode.base.BaseView;
import com.calderio.qjcode.ui.model.CardShowModel;
import com.calderio.qjcode.ui.model.MessageModel;

import java.util.List;

public interface IMessageView extends BaseView {

    void getMessagePage(List<CardShowModel<MessageModel>> message);

    void getComplaintPage(List<MessageModel> model);

}
