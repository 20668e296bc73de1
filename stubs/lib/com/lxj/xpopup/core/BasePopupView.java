// Stands in for XPopup 1.8.x core.BasePopupView: a popup shown in a Dialog, built on first show().
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;

/**
 * Unlike XPopup's FrameLayout-based popup view, this stub only wraps a Dialog.
 */
public abstract class BasePopupView {
    protected final Context context;
    protected final boolean dismissOnTouchOutside;
    private Dialog dialog;

    protected BasePopupView(Context context, boolean dismissOnTouchOutside) {
        this.context = context;
        this.dismissOnTouchOutside = dismissOnTouchOutside;
    }

    protected abstract Dialog createDialog();

    public void show() {
        if (dialog == null) {
            dialog = createDialog();
            dialog.setCanceledOnTouchOutside(dismissOnTouchOutside);
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
