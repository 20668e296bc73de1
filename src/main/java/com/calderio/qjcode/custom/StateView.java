/*
 * inject places a zero-size, never-drawn StateView in a FrameLayout beside the target. Full-size
 * white overlays for loading, empty and retry are built lazily, each inserted just after the
 * placeholder so it covers the target. show keeps at most one overlay VISIBLE and sets the rest
 * GONE; showContent hides them all. inject must come before any show call, because addStateView
 * needs the placeholder's parent. A tap on the retry overlay switches to loading and then calls
 * the retry listener.
 */
package com.calderio.qjcode.custom;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * An invisible placeholder put over a target view. It lays a loading, empty or retry view over the
 * target, or removes them all to show the content again.
 */
public class StateView extends View {
    public interface OnRetryClickListener {
        void onRetryClick();
    }

    private View loadingView;
    private View emptyView;
    private View retryView;
    private OnRetryClickListener onRetryClickListener;

    public StateView(Context context) {
        this(context, null);
    }

    public StateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The placeholder itself never appears or draws; it only marks the position where the
        // overlays are inserted.
        setVisibility(GONE);
        setWillNotDraw(true);
    }

    /**
     * Puts a StateView over target. The target is wrapped in a FrameLayout first unless its parent
     * already is a plain FrameLayout.
     */
    public static StateView inject(View target) {
        // getParent returns a ViewParent, and the cast assumes it is a ViewGroup.
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent == null) throw new IllegalStateException("StateView.inject needs a target with a parent");
        // This is an exact class check, so FrameLayout subclasses such as ScrollView are also
        // wrapped.
        if (parent.getClass() != FrameLayout.class) {
            // The index and params are saved so the wrapper takes the target's old slot with the
            // same layout params.
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            parent.removeView(target);
            FrameLayout wrapper = new FrameLayout(target.getContext());
            wrapper.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            parent.addView(wrapper, index, params);
            parent = wrapper;
        }
        StateView stateView = new StateView(target.getContext());
        // Added last, so the placeholder and the overlays inserted after it sit above the target.
        parent.addView(stateView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return stateView;
    }

    public void setOnRetryClickListener(OnRetryClickListener listener) {
        this.onRetryClickListener = listener;
    }

    public void showLoading() {
        // Each overlay is built once and then reused by later calls.
        if (loadingView == null) {
            FrameLayout frame = new FrameLayout(getContext());
            frame.addView(new ProgressBar(getContext()), new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            loadingView = addStateView(frame);
        }
        show(loadingView);
    }

    public void showEmpty() {
        if (emptyView == null) emptyView = addStateView(textView("暂无数据"));
        show(emptyView);
    }

    public void showRetry() {
        if (retryView == null) {
            retryView = addStateView(textView("加载失败，点击重试"));
            // The listener is read at tap time; without one the tap does nothing. The loading
            // overlay is shown before onRetryClick runs.
            retryView.setOnClickListener(v -> {
                if (onRetryClickListener != null) {
                    showLoading();
                    onRetryClickListener.onRetryClick();
                }
            });
        }
        show(retryView);
    }

    public void showContent() {
        show(null);
    }

    private TextView textView(String text) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.parseColor("#999999"));
        return tv;
    }

    /** Adds a state view right after this placeholder, covering the target. */
    private View addStateView(View view) {
        // The white background hides the target, and being clickable keeps touches from reaching
        // it.
        view.setBackgroundColor(Color.WHITE);
        view.setClickable(true);
        ViewGroup parent = (ViewGroup) getParent();
        // Each overlay goes directly after the placeholder, above the target; only one is visible
        // at a time, so their order among themselves does not matter.
        parent.addView(view, parent.indexOfChild(this) + 1, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    /**
     * Overlays not yet created are skipped; show(null) hides all of them.
     */
    private void show(View shown) {
        for (View v : new View[]{loadingView, emptyView, retryView}) {
            if (v != null) v.setVisibility(v == shown ? VISIBLE : GONE);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Always zero size, whatever the parent offers.
        setMeasuredDimension(0, 0);
    }
}
