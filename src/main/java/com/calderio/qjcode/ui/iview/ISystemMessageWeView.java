/*
 * Callback contract for the message list. Results arrive as a BaseModel that wraps a list of
 * SystemMsgModel.ResultBean items, each wrapped in CardShowModel.
 */
package com.calderio.qjcode.ui.iview;

import com.calderio.qjcode.base.BaseModel;
import com.calderio.qjcode.base.BaseView;
import com.calderio.qjcode.ui.model.CardShowModel;
import com.calderio.qjcode.ui.model.SystemMsgModel;

import java.util.List;

/**
 * 消息交互类
 */

public interface ISystemMessageWeView extends BaseView {
    void getMsgListInfo(BaseModel<List<CardShowModel<SystemMsgModel.ResultBean>>> msgListModelBaseModel);

}
