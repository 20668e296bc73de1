/*
 * Receives the TransferRenameStatus history one BasePageModel page at a time, for a list the view
 * builds up.
 */
package com.calderio.qjcode.ui.iview;

import com.calderio.qjcode.base.BasePageModel;
import com.calderio.qjcode.base.BaseView;
import com.calderio.qjcode.ui.model.TransferRenameStatus;

import java.util.List;

/**
 * 我的过户更名记录交互类
 */
public interface IMyTransferRenameView extends BaseView {
    void getUserInfoHistory(BasePageModel<List<TransferRenameStatus>> page);
}
