/*
 * Draws a column of 27 index letters, A to Z then #, evenly spaced down the view's height, and
 * maps touches to those letters. When a touch moves onto a new letter, the letter's index is
 * stored in choose, which onDraw uses to paint it orange. The same step shows the letter in the
 * popup TextView and scrolls the ListView to the first row the CityPinnedLvAdapter reports for
 * that section. Lifting or cancelling the touch clears choose and hides the popup. The list and
 * popup are both optional, and each step that uses them checks for null first.
 */
package com.calderio.qjcode.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.calderio.qjcode.adapter.CityPinnedLvAdapter;

/**
 * The A-Z index at the side of the city list. Touching a letter shows it in the centre text view and
 * jumps the list to the first row whose head is that letter.
 */
public class SideBar extends View {
    /**
     * Array order fixes each letter's band, so onDraw and onTouchEvent must both index this same
     * array.
     */
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * -1 means no letter is pressed; otherwise it is the LETTERS index of the highlighted letter.
     */
    private int choose = -1;
    private ListView listView;
    private TextView textView;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextAlign(Paint.Align.CENTER);
        // 12sp is converted to pixels with scaledDensity, so the size follows the user's font
        // scale.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setListView(ListView listView) {
        this.listView = listView;
    }

    /** The letter popup; hidden until the bar is touched. */
    public void setTextView(TextView textView) {
        this.textView = textView;
        // The popup is hidden as soon as it is attached, so it only appears while the bar is
        // touched.
        textView.setVisibility(INVISIBLE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each letter gets an equal band, e.g. a 540px height / 27 = 20px per letter.
        float itemHeight = (float) getHeight() / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? Color.parseColor("#FF7F00") : Color.parseColor("#666666"));
            // ascent is negative, so subtracting half of (descent + ascent) moves the baseline
            // down to centre the glyph in its band; e.g. band centre 10, ascent -11, descent 3
            // gives baseline 14.
            canvas.drawText(LETTERS[i], getWidth() / 2f, itemHeight * i + itemHeight / 2 - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // e.g. y = 250 on a 540px bar gives 250 / 540 * 27 = 12.5, cast to 12, which is "M"; a
        // drag beyond the bottom gives 27 or more.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            choose = -1;
            if (textView != null) textView.setVisibility(INVISIBLE);
        } else if (index != choose && index >= 0 && index < LETTERS.length) {
            choose = index;
            if (textView != null) {
                textView.setText(LETTERS[index]);
                textView.setVisibility(VISIBLE);
            }
            if (listView != null && listView.getAdapter() instanceof CityPinnedLvAdapter) {
                int position = ((CityPinnedLvAdapter) listView.getAdapter()).getPositionForSection(LETTERS[index]);
                // -1 means the adapter has no row for that letter, so the list stays where it is.
                if (position != -1) listView.setSelection(position);
            }
        }
        invalidate();
        // Consuming the down event is what makes the later move and up events arrive here.
        return true;
    }
}
