// Stands in for XPopup 1.8.x interfaces.OnConfirmListener: the confirm button of a confirm popup.
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
