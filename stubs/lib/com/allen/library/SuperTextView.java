// Stand-in for SuperTextView 2.x (com.allen.library): written from this app's calls.
package com.allen.library;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A settings-style row: left text, centre text, right text, an optional right icon and an optional
 * right check box. In a layout, the res-auto attributes sLeftTextString, sCenterTextString,
 * sRightTextString (text or @string) and sRightViewType="checkbox" fill it.
 */
public class SuperTextView extends LinearLayout {
    private static final String RES_AUTO = "http://schemas.android.com/apk/res-auto";

    private final TextView leftView;
    private final TextView centerView;
    private final TextView rightView;
    private final ImageView rightIconView;
    private final CheckBox checkBox;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (15 * getResources().getDisplayMetrics().density);
        if (getPaddingLeft() == 0 && getPaddingRight() == 0) {
            setPadding(pad, getPaddingTop(), pad, getPaddingBottom());
        }
        leftView = text(context, Gravity.START | Gravity.CENTER_VERTICAL, 0xff373737);
        centerView = text(context, Gravity.CENTER, 0xff373737);
        rightView = text(context, Gravity.END | Gravity.CENTER_VERTICAL, 0xff999999);
        rightIconView = new ImageView(context);
        rightIconView.setVisibility(GONE);
        checkBox = new CheckBox(context);
        checkBox.setVisibility(GONE);
        addView(leftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(centerView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(rightView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(rightIconView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(checkBox, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Only these four res-auto attributes are read here, so any other SuperTextView attribute
        // in a layout (icons, colours, sizes, dividers) has no effect in this stub, unlike the
        // library, which applies them.
        if (attrs != null) {
            leftView.setText(attr(attrs, "sLeftTextString"));
            centerView.setText(attr(attrs, "sCenterTextString"));
            rightView.setText(attr(attrs, "sRightTextString"));
            if ("checkbox".equals(attrs.getAttributeValue(RES_AUTO, "sRightViewType"))) {
                checkBox.setVisibility(VISIBLE);
            }
        }
    }

    private static TextView text(Context context, int gravity, int color) {
        TextView view = new TextView(context);
        view.setGravity(gravity);
        view.setTextColor(color);
        view.setTextSize(15);
        return view;
    }

    private String attr(AttributeSet attrs, String name) {
        int res = attrs.getAttributeResourceValue(RES_AUTO, name, 0);
        return res != 0 ? getResources().getString(res) : attrs.getAttributeValue(RES_AUTO, name);
    }

    public interface OnLeftTvClickListener {
        void onClickListener();
    }

    public interface OnRightTvClickListener {
        void onClickListener();
    }

    public SuperTextView setLeftString(CharSequence string) {
        leftView.setText(string);
        return this;
    }

    public SuperTextView setCenterString(CharSequence string) {
        centerView.setText(string);
        return this;
    }

    public SuperTextView setRightString(CharSequence string) {
        rightView.setText(string);
        return this;
    }

    public String getRightString() {
        return rightView.getText().toString();
    }

    public SuperTextView setLeftTextIsBold(boolean bold) {
        leftView.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        return this;
    }

    /** Puts drawable to the right of the right text (null removes it). */
    public SuperTextView setRightTvDrawableRight(Drawable drawable) {
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        rightView.setCompoundDrawablePadding((int) (5 * getResources().getDisplayMetrics().density));
        rightView.setCompoundDrawables(null, null, drawable, null);
        return this;
    }

    public SuperTextView setRightIcon(int resId) {
        return setRightIcon(ContextCompat.getDrawable(getContext(), resId));
    }

    /** Shows the right icon; null hides it. */
    public SuperTextView setRightIcon(Drawable drawable) {
        rightIconView.setImageDrawable(drawable);
        rightIconView.setVisibility(drawable == null ? GONE : VISIBLE);
        return this;
    }

    public SuperTextView setCbChecked(boolean checked) {
        checkBox.setVisibility(VISIBLE);
        checkBox.setChecked(checked);
        return this;
    }

    public boolean getCbisChecked() {
        return checkBox.isChecked();
    }

    public SuperTextView setCheckBoxCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        checkBox.setVisibility(VISIBLE);
        checkBox.setOnCheckedChangeListener(listener);
        return this;
    }

    public SuperTextView setLeftTvClickListener(OnLeftTvClickListener listener) {
        leftView.setOnClickListener(listener == null ? null : (View v) -> listener.onClickListener());
        return this;
    }

    public SuperTextView setRightTvClickListener(OnRightTvClickListener listener) {
        rightView.setOnClickListener(listener == null ? null : (View v) -> listener.onClickListener());
        return this;
    }
}
