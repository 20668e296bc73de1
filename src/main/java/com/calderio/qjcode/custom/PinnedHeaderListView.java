/*
 * ListView that draws an extra header view over its rows. The header is measured and laid out
 * along with the list. configureHeaderView asks a PinnedHeaderAdapter for the state at the first
 * visible position, and that state decides whether dispatchDraw paints the header, and at what
 * offset and alpha.
 */
package com.calderio.qjcode.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A ListView that keeps the header of the current section pinned at its top. The adapter says per
 * position whether the header is hidden, shown, or being pushed up by the next section.
 */
public class PinnedHeaderListView extends ListView {
    /**
     * The adapter's contract: it reports the header state for a position, and fills the header for
     * that position using an alpha from 0 to 255.
     */
    public interface PinnedHeaderAdapter {
        int PINNED_HEADER_GONE = 0;
        int PINNED_HEADER_VISIBLE = 1;
        int PINNED_HEADER_PUSHED_UP = 2;

        int getPinnedHeaderState(int position);

        void configurePinnedHeader(View header, int position, int alpha);
    }

    private PinnedHeaderAdapter pinnedAdapter;
    private View headerView;
    private boolean headerVisible;
    private int headerWidth;
    private int headerHeight;

    public PinnedHeaderListView(Context context) {
        super(context);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPinnedHeaderView(View view) {
        headerView = view;
        if (headerView != null) setFadingEdgeLength(0);
        requestLayout();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        // With an adapter that lacks this interface, configureHeaderView returns before doing
        // anything.
        pinnedAdapter = adapter instanceof PinnedHeaderAdapter ? (PinnedHeaderAdapter) adapter : null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (headerView != null) {
            // The header is never added as a child, so the list measures it with its own specs and
            // places it at the top-left in onLayout.
            measureChild(headerView, widthMeasureSpec, heightMeasureSpec);
            headerWidth = headerView.getMeasuredWidth();
            headerHeight = headerView.getMeasuredHeight();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (headerView != null) {
            headerView.layout(0, 0, headerWidth, headerHeight);
            configureHeaderView(getFirstVisiblePosition());
        }
    }

    /** Places the pinned header for the first visible position; called on every scroll. */
    public void configureHeaderView(int position) {
        if (headerView == null || pinnedAdapter == null || getAdapter() == null || getAdapter().getCount() == 0) {
            return;
        }
        switch (pinnedAdapter.getPinnedHeaderState(position)) {
            case PinnedHeaderAdapter.PINNED_HEADER_GONE:
                headerVisible = false;
                break;
            case PinnedHeaderAdapter.PINNED_HEADER_VISIBLE:
                pinnedAdapter.configurePinnedHeader(headerView, position, 255);
                if (headerView.getTop() != 0) headerView.layout(0, 0, headerWidth, headerHeight);
                headerVisible = true;
                break;
            case PinnedHeaderAdapter.PINNED_HEADER_PUSHED_UP:
                View first = getChildAt(0);
                if (first == null) break;
                int bottom = first.getBottom();
                int height = headerView.getHeight();
                // The header slides up by however much the first row's bottom falls short of the
                // header's height. With a 60-high header and that bottom at 20, y is -40 and alpha
                // is 255*20/60 = 85.
                int y = bottom < height ? bottom - height : 0;
                // A header of zero height, as before its first layout, gets full alpha instead of
                // dividing by zero.
                int alpha = height == 0 ? 255 : 255 * (height + y) / height;
                pinnedAdapter.configurePinnedHeader(headerView, position, alpha);
                if (headerView.getTop() != y) headerView.layout(0, y, headerWidth, headerHeight + y);
                headerVisible = true;
                break;
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Drawn after the rows so it covers them, at the bounds its last layout call set.
        if (headerVisible) drawChild(canvas, headerView, getDrawingTime());
    }
}
