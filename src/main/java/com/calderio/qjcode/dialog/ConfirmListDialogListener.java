/*
 * Callbacks from ConfirmListDialog: single pick, confirmed multi selection, and every row tap in
 * either mode.
 */
package com.calderio.qjcode.dialog;

import com.calderio.qjcode.entity.GridSelectBean;

import java.util.List;

public interface ConfirmListDialogListener {
    void onCheckSingle(GridSelectBean bean, int position);

    void onCheckSelect(List<GridSelectBean> list);

    void onItemClickListener(GridSelectBean bean, int position);
}
