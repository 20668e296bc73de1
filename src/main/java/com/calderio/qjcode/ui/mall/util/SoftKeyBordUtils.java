/*
 * Two keyboard helpers for an Activity. One judges from the window geometry whether the soft
 * keyboard is up; the other asks the input method manager to hide it.
 */
package com.calderio.qjcode.ui.mall.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class SoftKeyBordUtils {

    /**
     * The keyboard counts as shown when it covers more than a quarter of the window.
     */
    public static boolean isSoftShowing(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        Rect visible = new Rect();
        decor.getWindowVisibleDisplayFrame(visible);
        int height = decor.getHeight();
        // Example: a decor view 2000 px tall whose visible frame ends at 1200 has 800 px covered,
        // which is more than 500, so the keyboard counts as shown.
        return height - visible.bottom > height / 4;
    }

    public static void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            // When no view has focus, the decor view's window token is used; it belongs to the
            // same window.
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // If the system returns no InputMethodManager, the method does nothing.
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
