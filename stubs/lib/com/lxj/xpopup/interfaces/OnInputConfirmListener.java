// Stands in for XPopup 1.8.x interfaces.OnInputConfirmListener: gets the text of an input-confirm popup.
package com.lxj.xpopup.interfaces;

public interface OnInputConfirmListener {
    void onConfirm(String text);
}
