/*
 * Shows text folded to FOLDED_LINES lines, with a toggle below that switches between full and
 * folded height. setText lets the new text lay out unfolded, then decides whether the toggle is
 * needed at all.
 */
package com.calderio.qjcode.custom;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Text folded to two lines with a "展开"/"收起" toggle under it, shown only when the text is longer.
 */
public class MoreTextView extends LinearLayout {
    private static final int FOLDED_LINES = 2;
    private final TextView content;
    private final TextView toggle;
    /**
     * True while the full text is shown; each setText resets it.
     */
    private boolean expanded;

    public MoreTextView(Context context) {
        this(context, null);
    }

    public MoreTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MoreTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        content = new TextView(context);
        content.setTextColor(Color.parseColor("#666666"));
        content.setMaxLines(FOLDED_LINES);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        toggle = new TextView(context);
        toggle.setTextColor(Color.parseColor("#FF7F00"));
        toggle.setGravity(Gravity.END);
        toggle.setText("展开");
        toggle.setVisibility(GONE);
        toggle.setOnClickListener(v -> {
            expanded = !expanded;
            content.setMaxLines(expanded ? Integer.MAX_VALUE : FOLDED_LINES);
            toggle.setText(expanded ? "收起" : "展开");
        });
        addView(toggle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setText(CharSequence text) {
        expanded = false;
        // Left unlimited while the new text is laid out, so getLineCount reports every line rather
        // than at most two.
        content.setMaxLines(Integer.MAX_VALUE);
        content.setText(text);
        toggle.setText("展开");
        // Runs after the pending layout. A five-line text shows the toggle and folds to two lines,
        // while a two-line text hides the toggle. The expanded check keeps the text open if the
        // toggle was tapped before this ran.
        content.post(() -> {
            boolean longer = content.getLineCount() > FOLDED_LINES;
            toggle.setVisibility(longer ? VISIBLE : GONE);
            if (!expanded) content.setMaxLines(FOLDED_LINES);
        });
    }
}
