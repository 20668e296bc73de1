/*
 * Receives the overdue security check data as a SecurityCheckOverdueModel, still wrapped in
 * BaseModel.
 */
package com.calderio.qjcode.ui.iview;

import com.calderio.qjcode.base.BaseModel;
import com.calderio.qjcode.base.BaseView;
import com.calderio.qjcode.ui.model.SecurityCheckOverdueModel;

/**
 * 安检逾期交互类
 */
public interface ISecurityCheckOverdueView extends BaseView {
    void getSecurityInfo(BaseModel<SecurityCheckOverdueModel> model);
}
