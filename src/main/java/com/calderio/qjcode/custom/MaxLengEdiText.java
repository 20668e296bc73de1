/*
 * Builds a vertical layout in code: a borderless EditText capped by a LengthFilter, then a
 * right-aligned grey counter that a TextWatcher rewrites after every edit. Hint, minimum lines and
 * maximum length come from the standard android attributes, with defaults of 4 lines and 200
 * characters. getText returns the typed text.
 */
package com.calderio.qjcode.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A multi-line text area limited to a maximum length (android:maxLength, 200 by default) with an
 * "n/max" counter under it. android:hint and android:minLines go to the text area.
 */
public class MaxLengEdiText extends LinearLayout {
    private final EditText editText;

    public MaxLengEdiText(Context context) {
        this(context, null);
    }

    public MaxLengEdiText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxLengEdiText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        // Ids in ascending order, as obtainStyledAttributes needs them.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.hint, android.R.attr.minLines, android.R.attr.maxLength});
        // The indices follow the attribute array: 0 is hint, 1 is minLines, 2 is maxLength.
        CharSequence hint = a.getText(0);
        int minLines = a.getInt(1, 4);
        int max = a.getInt(2, 200);
        a.recycle();

        editText = new EditText(context);
        editText.setBackground(null);
        editText.setGravity(Gravity.TOP | Gravity.START);
        editText.setMinLines(minLines);
        editText.setTextSize(14);
        editText.setHint(hint);
        // The filter cuts typed, pasted or programmatically set text to max characters, so the
        // counter never goes past "max/max", for example "200/200".
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(max)});
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        TextView counter = new TextView(context);
        counter.setTextColor(Color.parseColor("#999999"));
        counter.setGravity(Gravity.END);
        // Starts at zero because the field begins empty.
        counter.setText("0/" + max);
        addView(counter, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts chars, so a character outside the Basic Multilingual Plane counts as two
                // toward both the counter and the limit.
                counter.setText(s.length() + "/" + max);
            }
        });
    }

    public String getText() {
        return editText.getText().toString();
    }
}
