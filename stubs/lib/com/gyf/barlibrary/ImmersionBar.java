// Stand-in for ImmersionBar 2.x (com.gyf.barlibrary): written from this app's calls.
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Immersive status bar for an activity: init() makes the status bar transparent with the content
 * drawn under it; titleBar() grows a title bar by the status-bar height so its content stays below
 * the bar, statusBarView() sizes a spacer view to that height, and keyboardEnable() keeps the
 * content above the soft keyboard.
 */
public class ImmersionBar {
    /** Views already grown by the status-bar height, so repeated calls grow them once. */
    private static final Map<View, Boolean> FITTED = new WeakHashMap<>();

    private final Activity mActivity;
    private View mTitleBar;
    private View mStatusBarView;
    private boolean mKeyboardEnable;
    private boolean mNavigationBarWithKitkat = true;
    private ViewTreeObserver.OnGlobalLayoutListener mKeyboardListener;

    private ImmersionBar(Activity activity) {
        mActivity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public static ImmersionBar with(Fragment fragment) {
        return new ImmersionBar(fragment.getActivity());
    }

    public ImmersionBar titleBar(View view) {
        mTitleBar = view;
        return this;
    }

    public ImmersionBar statusBarView(View view) {
        mStatusBarView = view;
        return this;
    }

    public ImmersionBar keyboardEnable(boolean enable) {
        mKeyboardEnable = enable;
        return this;
    }

    /** Whether on KitKat the navigation bar turns translucent too. */
    public ImmersionBar navigationBarWithKitkatEnable(boolean enable) {
        mNavigationBarWithKitkat = enable;
        return this;
    }

    public void init() {
        if (mActivity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        Window window = mActivity.getWindow();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (mNavigationBarWithKitkat) {
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            }
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        int statusBarHeight = getStatusBarHeight();
        if (mTitleBar != null && !FITTED.containsKey(mTitleBar)) {
            FITTED.put(mTitleBar, Boolean.TRUE);
            ViewGroup.LayoutParams lp = mTitleBar.getLayoutParams();
            if (lp != null && lp.height > 0) {
                lp.height += statusBarHeight;
                mTitleBar.setLayoutParams(lp);
            }
            mTitleBar.setPadding(mTitleBar.getPaddingLeft(), mTitleBar.getPaddingTop() + statusBarHeight,
                    mTitleBar.getPaddingRight(), mTitleBar.getPaddingBottom());
        }
        if (mStatusBarView != null) {
            ViewGroup.LayoutParams lp = mStatusBarView.getLayoutParams();
            if (lp != null) {
                lp.height = statusBarHeight;
                mStatusBarView.setLayoutParams(lp);
            }
        }
        if (mKeyboardEnable && mKeyboardListener == null) {
            final View content = mActivity.findViewById(android.R.id.content);
            final int basePadding = content.getPaddingBottom();
            mKeyboardListener = () -> {
                Rect visible = new Rect();
                decor.getWindowVisibleDisplayFrame(visible);
                int keyboard = decor.getHeight() - visible.bottom;
                // A small gap is the navigation bar, not a keyboard.
                int bottom = keyboard > decor.getHeight() / 5 ? basePadding + keyboard : basePadding;
                if (content.getPaddingBottom() != bottom) {
                    content.setPadding(content.getPaddingLeft(), content.getPaddingTop(), content.getPaddingRight(), bottom);
                }
            };
            decor.getViewTreeObserver().addOnGlobalLayoutListener(mKeyboardListener);
        }
    }

    /** Stops following the keyboard. */
    public void destroy() {
        if (mKeyboardListener != null && mActivity != null) {
            mActivity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(mKeyboardListener);
            mKeyboardListener = null;
        }
    }

    private int getStatusBarHeight() {
        int id = mActivity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? mActivity.getResources().getDimensionPixelSize(id) : 0;
    }
}
