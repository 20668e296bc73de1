/*
 * Receives system messages one BasePageModel page of SysMsgModel entries at a time.
 */
package com.calderio.qjcode.ui.iview;

import com.calderio.qjcode.base.BasePageModel;
import com.calderio.qjcode.base.BaseView;
import com.calderio.qjcode.ui.model.SysMsgModel;

import java.util.List;

/**
 * 系统消息交互类
 */
public interface ISysMsgView extends BaseView {
    void getMyMsgPage(BasePageModel<List<SysMsgModel>> page);
}
