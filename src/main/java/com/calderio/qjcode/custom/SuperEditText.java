/*
 * Builds a horizontal row holding an EditText that takes the free width and a × TextView that
 * clears it. A TextWatcher shows the × only while the field has text and is enabled; clicking the
 * × empties the field, which fires the watcher again and hides it. The XML textSize, text and hint
 * are read once in the constructor and applied to the inner EditText; the other methods forward to
 * it.
 */
package com.calderio.qjcode.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * An input line with a clear button. android:textSize, android:text and android:hint set on it go
 * to the inner EditText.
 */
public class SuperEditText extends LinearLayout {
    private final EditText editText;

    public SuperEditText(Context context) {
        this(context, null);
    }

    public SuperEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        editText = new EditText(context);
        // A null background removes the EditText's own underline and box.
        editText.setBackground(null);
        editText.setSingleLine();
        // Ids in ascending order, as obtainStyledAttributes needs them.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.textSize, android.R.attr.text, android.R.attr.hint});
        // getDimension returns pixels, hence COMPLEX_UNIT_PX; the default is 15sp in pixels, e.g.
        // 45px at scaledDensity 3.
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimension(0, 15 * getResources().getDisplayMetrics().scaledDensity));
        // With no XML text, getText gives null and the field starts empty.
        editText.setText(a.getText(1));
        editText.setHint(a.getText(2));
        a.recycle();
        // Zero width with weight 1 gives the EditText all the width the × does not use.
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        TextView clear = new TextView(context);
        clear.setText("×");
        clear.setTextSize(18);
        clear.setTextColor(Color.parseColor("#999999"));
        // 20 raw pixels of padding on each side, not dp.
        clear.setPadding(20, 0, 20, 0);
        clear.setVisibility(GONE);
        clear.setOnClickListener(v -> editText.setText(""));
        addView(clear, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // isEnabled is checked only when the text changes.
                clear.setVisibility(s.length() > 0 && editText.isEnabled() ? VISIBLE : GONE);
            }
        });
    }

    public String getText() {
        return editText.getText().toString();
    }

    public void setText(CharSequence text) {
        editText.setText(text);
    }

    public void setInputType(int type) {
        editText.setInputType(type);
    }

    /** Limits the input to max characters. */
    public void setMax(int max) {
        // Replaces any filters already set with this single length filter.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(max)});
    }

    /**
     * Gives callers the inner view for anything the forwarding methods do not cover.
     */
    public EditText getEditText() {
        return editText;
    }
}
