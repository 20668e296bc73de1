/*
 * Shows short and long toasts. Plain toasts are posted to the main looper with the app context
 * from Utils.getApp(), so any thread may call them; the warning and error variants delegate to
 * these same plain toasts. Tips prefix a mark and show a centred short toast directly on the
 * calling thread.
 */
package com.calderio.qjcode.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;

/**
 * Toasts. The plain ones use the application context (any thread); the tips are centred toasts
 * on the given context, marked by kind. Empty texts are not shown.
 */
public class ToastBuilder {

    public static void showShort(String text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showLong(String text) {
        show(text, Toast.LENGTH_LONG);
    }

    private static void show(String text, int duration) {
        if (TextUtils.isEmpty(text)) return;
        // Posting defers the toast to the main thread. The lambda captures text and duration, so
        // nothing is read later from shared state.
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(Utils.getApp(), text, duration).show());
    }

    public static void showShortWarning(String text) {
        showShort(text);
    }

    public static void showShortError(String text) {
        showShort(text);
    }

    public static void showLongError(String text) {
        showLong(text);
    }

    public static void showSuccessTip(Context context, String text) {
        showTip(context, "✔ ", text);
    }

    public static void showWarnTip(Context context, String text) {
        showTip(context, "! ", text);
    }

    public static void showErrorTip(Context context, String text) {
        showTip(context, "✘ ", text);
    }

    private static void showTip(Context context, String mark, String text) {
        // A null context or empty text is dropped without a toast.
        if (context == null || TextUtils.isEmpty(text)) return;
        // The mark is prepended to the text, for example "! " + "网络错误" gives "! 网络错误".
        // Toast.makeText needs a thread with a Looper, since this path does not post.
        Toast toast = Toast.makeText(context.getApplicationContext(), mark + text, Toast.LENGTH_SHORT);
        // Centred with zero x and y offsets.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
