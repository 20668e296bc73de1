/*
 * Builds a toolbar from three TextViews that init adds: a left one with a back arrow, a centred
 * main title, and a right one that stays hidden until text or a drawable is set. Each is
 * single-line, fills the bar's height and is placed by its Toolbar.LayoutParams gravity. The left
 * view's default click finds the hosting Activity through the context wrapper chain and calls
 * onBackPressed; setLeftTitleClickListener replaces that listener. Every constructor runs init, so
 * the setters can rely on the three views existing.
 */
package com.calderio.qjcode.custom;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.calderio.qjcode.R;

/**
 * Title bar of the app's screens: a back button on the left, a centred title and an optional
 * text/icon button on the right. The left button goes back through the hosting activity.
 */
public class SimpleToolbar extends Toolbar {
    private TextView leftTitle;
    private TextView mainTitle;
    private TextView rightTitle;

    public SimpleToolbar(Context context) {
        super(context);
        init();
    }

    public SimpleToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SimpleToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Clears Toolbar's default start and end insets, so the left and right views sit at the
        // edges and their own padding sets the spacing.
        setContentInsetsAbsolute(0, 0);
        // 12dp in pixels, e.g. 36px at density 3.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        leftTitle = addTitle(Gravity.START | Gravity.CENTER_VERTICAL, 15, pad);
        leftTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.back, 0, 0, 0);
        leftTitle.setOnClickListener(v -> {
            Activity activity = findActivity(getContext());
            if (activity != null) activity.onBackPressed();
        });
        mainTitle = addTitle(Gravity.CENTER, 18, 0);
        rightTitle = addTitle(Gravity.END | Gravity.CENTER_VERTICAL, 15, pad);
        // GONE until setRightTitleText or setRightTitleDrawable shows it.
        rightTitle.setVisibility(GONE);
    }

    private TextView addTitle(int gravity, int sp, int pad) {
        TextView tv = new TextView(getContext());
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(Color.parseColor("#333333"));
        tv.setGravity(Gravity.CENTER);
        tv.setSingleLine();
        tv.setPadding(pad, 0, pad, 0);
        // MATCH_PARENT height makes the full bar height tappable for the side buttons.
        addView(tv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, gravity));
        return tv;
    }

    /**
     * A view's context may be a ContextWrapper around the Activity, so getBaseContext is unwrapped
     * until an Activity or a non-wrapper is reached; null makes the default back click do nothing.
     */
    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    public void setMainTitle(String title) {
        mainTitle.setText(title);
    }

    /** -1 removes the left (back) button. */
    public void setLeftTitleDrawable(int resId) {
        if (resId == -1) {
            leftTitle.setVisibility(GONE);
        } else {
            // Only the icon changes here; the current click listener is kept.
            leftTitle.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
            leftTitle.setVisibility(VISIBLE);
        }
    }

    public void setLeftTitleClickListener(View.OnClickListener listener) {
        leftTitle.setOnClickListener(listener);
    }

    public void setRightTitleText(String text) {
        rightTitle.setText(text);
        // Setting text always shows the right view, even if it was hidden before.
        rightTitle.setVisibility(VISIBLE);
    }

    public void setRightTitleColor(int color) {
        rightTitle.setTextColor(color);
    }

    public void setRightTitleDrawable(int resId) {
        // Text and drawable can both be set; the drawable goes to the left of the text.
        rightTitle.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
        rightTitle.setVisibility(VISIBLE);
    }

    public void setRightTitleClickListener(View.OnClickListener listener) {
        rightTitle.setOnClickListener(listener);
    }
}
