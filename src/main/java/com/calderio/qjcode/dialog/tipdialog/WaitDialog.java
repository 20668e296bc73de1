/*
 * Keeps at most one loading dialog in the static current field. show dismisses whatever is there,
 * builds a new spinner-and-message dialog on the given context, and shows it unless that context
 * is a finishing Activity. dismiss closes the current dialog and clears the field. The returned
 * instance only offers setCanCancel, which acts on its own dialog.
 */
package com.calderio.qjcode.dialog.tipdialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The loading dialog: a spinner with a message. Only one is shown at a time; showing a new one
 * closes the previous one.
 */
public class WaitDialog {
    /**
     * This static field keeps the dialog, and with it the context, reachable until dismiss is
     * called.
     */
    private static WaitDialog current;
    private final Dialog dialog;

    private WaitDialog(Context context, String msg) {
        int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(pad, pad, pad, pad);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#CC000000"));
        background.setCornerRadius(pad / 2f);
        root.setBackground(background);
        root.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(msg);
        text.setTextColor(Color.WHITE);
        text.setPadding(0, pad / 2, 0, 0);
        root.addView(text);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            // The transparent window and zero dim mean only the dark rounded box appears, and the
            // screen behind is not darkened.
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setDimAmount(0f);
        }
    }

    public static WaitDialog show(Context context, String msg) {
        dismiss();
        current = new WaitDialog(context, msg);
        // Contexts that are not Activities are shown without any finishing check.
        if (!(context instanceof Activity) || !((Activity) context).isFinishing()) {
            current.dialog.show();
        }
        // Returned and stored even when not shown, so a later dismiss still clears it.
        return current;
    }

    public WaitDialog setCanCancel(boolean canCancel) {
        dialog.setCancelable(canCancel);
        // The back key and an outside touch both follow the same flag.
        dialog.setCanceledOnTouchOutside(canCancel);
        return this;
    }

    public static void dismiss() {
        if (current != null) {
            try {
                if (current.dialog.isShowing()) current.dialog.dismiss();
            } catch (IllegalArgumentException e) {
                // The window of a destroyed activity is already gone.
            }
            // Cleared even when the dialog was not showing or dismiss threw.
            current = null;
        }
    }
}
