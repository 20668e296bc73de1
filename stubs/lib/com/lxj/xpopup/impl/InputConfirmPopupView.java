// Stands in for XPopup 1.8.x impl.InputConfirmPopupView: a confirm popup with one text field.
package com.lxj.xpopup.impl;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;

public class InputConfirmPopupView extends BasePopupView {
    private final CharSequence title, content, hint;
    private final OnInputConfirmListener listener;

    public InputConfirmPopupView(Context context, boolean dismissOnTouchOutside, CharSequence title, CharSequence content,
                                 CharSequence hint, OnInputConfirmListener listener) {
        super(context, dismissOnTouchOutside);
        this.title = title;
        this.content = content;
        this.hint = hint;
        this.listener = listener;
    }

    @Override
    protected Dialog createDialog() {
        final EditText input = new EditText(context);
        input.setHint(hint);
        // An AlertDialog holding an EditText replaces XPopup's own input popup layout, so its look
        // follows the device theme.
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setView(input)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, which) -> {
                    if (listener != null) {
                        listener.onConfirm(input.getText().toString().trim());
                    }
                });
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        if (!TextUtils.isEmpty(content)) {
            builder.setMessage(content);
        }
        return builder.create();
    }
}
