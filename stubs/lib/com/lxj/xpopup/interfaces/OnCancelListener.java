// Stands in for XPopup 1.8.x interfaces.OnCancelListener: the cancel button of a confirm popup.
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {
    void onCancel();
}
