// Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh.layout): written from this app's calls.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Hosts one content view. Pulling the content down at its top past a threshold starts a refresh,
 * pulling it up at its end starts a load-more; the content slides to show a header or footer text
 * until the caller calls finishRefresh / finishLoadMore.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static final int IDLE = 0, REFRESHING = 1, LOADING = 2;

    private final TextView header;
    private final TextView footer;
    private final int threshold;
    private final int touchSlop;
    private int state = IDLE;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean enableOverScrollDrag;
    private boolean noMoreData;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private float downY;
    private int dragging; // 1 pulling down, -1 pulling up, 0 not dragging
    private float offset;
    private ValueAnimator animator;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        threshold = (int) (60 * getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The header and footer are plain text views with fixed labels, unlike the library, which
        // draws them with replaceable RefreshHeader and RefreshFooter views.
        header = edgeText(context, "下拉可以刷新");
        footer = edgeText(context, "上拉加载更多");
        addView(header);
        addView(footer);
    }

    private static TextView edgeText(Context context, String text) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(0xff666666);
        view.setText(text);
        return view;
    }

    /** The hosted view: the first child that is not the header or footer. */
    private View content() {
        // Unlike the library, which accepts up to three children and takes RefreshHeader or
        // RefreshFooter ones as header and footer, this stub uses the first other child as content
        // and neither measures nor lays out any further children.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = content();
        int w = getPaddingLeft() + getPaddingRight(), h = getPaddingTop() + getPaddingBottom();
        if (content != null && content.getVisibility() != GONE) {
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
            w += content.getMeasuredWidth();
            h += content.getMeasuredHeight();
        }
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
        int edgeWidth = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        int edgeHeight = MeasureSpec.makeMeasureSpec(threshold, MeasureSpec.EXACTLY);
        header.measure(edgeWidth, edgeHeight);
        footer.measure(edgeWidth, edgeHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l, height = b - t;
        View content = content();
        if (content != null) {
            int left = getPaddingLeft(), top = getPaddingTop();
            content.layout(left, top, left + content.getMeasuredWidth(), top + content.getMeasuredHeight());
        }
        header.layout(0, -threshold, width, 0);
        footer.layout(0, height, width, height + threshold);
    }

    // ---- dragging ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Drags start only from touch events seen here, unlike the library, which also takes part
        // in nested scrolling.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = 0;
            return false;
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && startDrag(ev.getY());
    }

    /** Starts a drag when the finger moved past the slop and the content cannot scroll that way. */
    private boolean startDrag(float y) {
        if (dragging != 0) {
            return true;
        }
        View content = content();
        float dy = y - downY;
        if (state != IDLE || content == null) {
            return false;
        }
        if (dy > touchSlop && (enableRefresh || enableOverScrollDrag) && !canScroll(content, -1)) {
            dragging = 1;
        } else if (dy < -touchSlop && (enableLoadMore || enableOverScrollDrag) && !canScroll(content, 1)) {
            dragging = -1;
        }
        if (dragging != 0) {
            downY = y;
            if (animator != null) {
                animator.cancel();
            }
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return dragging != 0;
    }

    /** Whether view, or a visible view inside it (a list in a linear layout), can still scroll that way. */
    private static boolean canScroll(View view, int direction) {
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == VISIBLE && canScroll(child, direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragging = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (startDrag(event.getY())) {
                    float pulled = (event.getY() - downY) * 0.5f;
                    float max = threshold * 2;
                    setOffset(dragging > 0 ? Math.max(0, Math.min(max, pulled)) : Math.min(0, Math.max(-max, pulled)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release();
                return true;
            default:
                return true;
        }
    }

    private void release() {
        int direction = dragging;
        dragging = 0;
        if (direction > 0 && enableRefresh && offset >= threshold) {
            startRefresh();
        } else if (direction < 0 && enableLoadMore && !noMoreData && -offset >= threshold) {
            state = LOADING;
            footer.setText("正在加载...");
            animateTo(-threshold);
            if (loadMoreListener != null) {
                loadMoreListener.onLoadMore(this);
            } else {
                finishLoadMore();
            }
        } else if (direction != 0) {
            animateTo(0);
        }
    }

    private void startRefresh() {
        state = REFRESHING;
        header.setText("正在刷新...");
        animateTo(threshold);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        } else {
            finishRefresh();
        }
    }

    private void setOffset(float value) {
        offset = value;
        View content = content();
        if (content != null) {
            content.setTranslationY(value);
        }
        header.setTranslationY(value);
        footer.setTranslationY(value);
        if (state == IDLE && dragging > 0) {
            header.setText(value >= threshold ? "释放立即刷新" : "下拉可以刷新");
        } else if (state == IDLE && dragging < 0) {
            footer.setText(noMoreData ? "没有更多数据了" : -value >= threshold ? "释放立即加载" : "上拉加载更多");
        }
    }

    private void animateTo(float target) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(250);
        animator.addUpdateListener(a -> setOffset((Float) a.getAnimatedValue()));
        animator.start();
    }

    // ---- RefreshLayout ----

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableOverScrollDrag(boolean enabled) {
        enableOverScrollDrag = enabled;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        if (state == REFRESHING) {
            state = IDLE;
            header.setText(success ? "刷新完成" : "刷新失败");
            animateTo(0);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(true);
    }

    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        if (state == LOADING) {
            state = IDLE;
            footer.setText(noMoreData ? "没有更多数据了" : success ? "加载完成" : "加载失败");
            animateTo(0);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore(true);
        return setNoMoreData(true);
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        footer.setText(noMoreData ? "没有更多数据了" : "上拉加载更多");
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (state != IDLE) {
            return false;
        }
        state = REFRESHING;
        post(() -> {
            state = IDLE;
            startRefresh();
        });
        return true;
    }
}
