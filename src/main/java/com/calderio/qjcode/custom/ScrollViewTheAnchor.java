package com.calderio.qjcode.custom;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.view.View;

import java.util.List;

/**
 * Links two tab layouts to anchor views inside an ObservableScrollView. holderTabLayout sits in
 * the scrolling content; realTabLayout is the copy fixed above the scroll view, shown once the
 * holder has scrolled out of sight. A tab click scrolls to its anchor (less the offset); scrolling
 * selects the tab of the anchor in view.
 */
public class ScrollViewTheAnchor {
    private final TabLayout holderTabLayout;
    private final TabLayout realTabLayout;
    private final ObservableScrollView scrollView;
    private final List<View> anchors;
    private final int offset;
    /** True while tabs are being selected from a scroll, so the selection does not scroll back. */
    private boolean selectingFromScroll;

    public ScrollViewTheAnchor(TabLayout holderTabLayout, TabLayout realTabLayout, ObservableScrollView scrollView,
                               List<View> anchors, Context context, float offsetDp) {
        this.holderTabLayout = holderTabLayout;
        this.realTabLayout = realTabLayout;
        this.scrollView = scrollView;
        this.anchors = anchors;
        this.offset = (int) (offsetDp * context.getResources().getDisplayMetrics().density);
        realTabLayout.setVisibility(View.INVISIBLE);
        holderTabLayout.addOnTabSelectedListener(new TabClick(realTabLayout));
        realTabLayout.addOnTabSelectedListener(new TabClick(holderTabLayout));
        scrollView.setScrollViewListener((view, x, y, oldx, oldy) -> onScroll(y));
    }

    private void onScroll(int y) {
        realTabLayout.setVisibility(y >= topInScroll(holderTabLayout) ? View.VISIBLE : View.INVISIBLE);
        int current = 0;
        for (int i = 0; i < anchors.size(); i++) {
            if (topInScroll(anchors.get(i)) - offset <= y + 1) current = i;
        }
        selectingFromScroll = true;
        select(holderTabLayout, current);
        select(realTabLayout, current);
        selectingFromScroll = false;
    }

    private static void select(TabLayout tabLayout, int index) {
        TabLayout.Tab tab = tabLayout.getTabAt(index);
        if (tab != null && !tab.isSelected()) tab.select();
    }

    /** The top of view measured from the top of the scroll view's content. */
    private int topInScroll(View view) {
        int top = 0;
        for (View v = view; v != null && v != scrollView; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            top += v.getTop();
        }
        return top;
    }

    private class TabClick implements TabLayout.OnTabSelectedListener {
        private final TabLayout other;

        TabClick(TabLayout other) {
            this.other = other;
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            if (selectingFromScroll) return;
            int position = tab.getPosition();
            selectingFromScroll = true;
            select(other, position);
            selectingFromScroll = false;
            if (position < anchors.size()) {
                scrollView.smoothScrollTo(0, Math.max(0, topInScroll(anchors.get(position)) - offset));
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            onTabSelected(tab);
        }
    }
}
