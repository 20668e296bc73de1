// Stand-in for ExpandableTextView (com.ctetin.expandabletextviewlibrary): written from this app's calls.
package com.ctetin.expandabletextviewlibrary;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import com.ctetin.expandabletextviewlibrary.app.LinkType;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Text with self links written as [text](value): each shows as a tappable "text" that reports
 * (SELF, text, value) to the OnLinkClickListener. Text longer than four lines is cut with a
 * "展开" (expand) link; expanded, it ends with "收起" (collapse).
 */
public class ExpandableTextView extends AppCompatTextView {
    private static final Pattern SELF_LINK = Pattern.compile("\\[([^\\]]*)\\]\\(([^)]*)\\)");
    /**
     * Fixed at four lines here, while the library lets the app set how many lines the collapsed
     * text keeps.
     */
    private static final int COLLAPSED_LINES = 4;
    private static final int LINK_COLOR = 0xff448aca;

    private OnLinkClickListener mLinkClickListener;
    private CharSequence mFull = "";
    private boolean mExpanded;

    public interface OnLinkClickListener {
        void onLinkClickListener(LinkType type, String content, String selfContent);
    }

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setLinkClickListener(OnLinkClickListener listener) {
        mLinkClickListener = listener;
    }

    /**
     * Only the [text](value) form becomes a link. Web addresses and @ mentions stay plain text,
     * although the library can turn those into links too.
     */
    public void setContent(String content) {
        SpannableStringBuilder text = new SpannableStringBuilder();
        Matcher m = SELF_LINK.matcher(content == null ? "" : content);
        int last = 0;
        while (m.find()) {
            text.append(content, last, m.start());
            final String shown = m.group(1), value = m.group(2);
            int start = text.length();
            text.append(shown);
            text.setSpan(new Link(() -> {
                if (mLinkClickListener != null) {
                    mLinkClickListener.onLinkClickListener(LinkType.SELF, shown, value);
                }
            }), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            last = m.end();
        }
        if (content != null) {
            text.append(content, last, content.length());
        }
        mFull = text;
        mExpanded = false;
        setText(mFull);
        post(this::applyState);
    }

    /** Cuts the text to COLLAPSED_LINES with an expand link, or shows it all with a collapse link. */
    private void applyState() {
        setText(mFull);
        if (getLayout() == null || getLineCount() <= COLLAPSED_LINES) {
            return;
        }
        SpannableStringBuilder shown;
        String toggle;
        if (mExpanded) {
            shown = new SpannableStringBuilder(mFull).append("  ");
            toggle = "收起";
        } else {
            int end = Math.max(0, getLayout().getLineEnd(COLLAPSED_LINES - 1) - 5);
            shown = new SpannableStringBuilder(mFull, 0, end).append("...");
            toggle = "展开";
        }
        int start = shown.length();
        shown.append(toggle);
        shown.setSpan(new Link(() -> {
            mExpanded = !mExpanded;
            applyState();
        }), start, shown.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(shown);
    }

    private static class Link extends ClickableSpan {
        private final Runnable mAction;

        Link(Runnable action) {
            mAction = action;
        }

        @Override
        public void onClick(View widget) {
            mAction.run();
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(LINK_COLOR);
            ds.setUnderlineText(false);
        }
    }
}
