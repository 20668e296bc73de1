// Stand-in for GuideView (com.binioter.guideview): written from this app's calls.
package com.binioter.guideview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A dark mask over the activity with a rounded hole around the target view and the components
 * placed beside it; a tap anywhere closes it (and tells the listener's onDismiss).
 */
public class Guide {
    private final GuideBuilder mBuilder;
    private MaskView mMask;

    Guide(GuideBuilder builder) {
        mBuilder = builder;
    }

    public void show(Activity activity) {
        if (mMask != null) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        mMask = new MaskView(activity);
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (Component component : mBuilder.components) {
            View view = component.getView(inflater);
            view.setTag(component);
            mMask.addView(view);
        }
        mMask.setOnClickListener(v -> dismiss());
        decor.addView(mMask, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (mBuilder.listener != null) {
            mBuilder.listener.onShown();
        }
    }

    public void dismiss() {
        if (mMask == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) mMask.getParent();
        if (parent != null) {
            parent.removeView(mMask);
        }
        mMask = null;
        if (mBuilder.listener != null) {
            mBuilder.listener.onDismiss();
        }
    }

    private class MaskView extends ViewGroup {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF mTarget = new RectF();
        private final Path mPath = new Path();
        private final float mDensity;

        MaskView(Context context) {
            super(context);
            setWillNotDraw(false);
            setClickable(true);
            mDensity = context.getResources().getDisplayMetrics().density;
            mPaint.setColor(mBuilder.alpha << 24);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            int w = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.AT_MOST);
            int h = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.AT_MOST);
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).measure(w, h);
            }
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            mTarget.setEmpty();
            View target = mBuilder.targetView;
            if (target != null) {
                int[] at = new int[2];
                int[] self = new int[2];
                target.getLocationInWindow(at);
                getLocationInWindow(self);
                float pad = mBuilder.highTargetPadding * mDensity;
                mTarget.set(at[0] - self[0] - pad, at[1] - self[1] - pad,
                        at[0] - self[0] + target.getWidth() + pad, at[1] - self[1] + target.getHeight() + pad);
            }
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                Component c = (Component) child.getTag();
                int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
                float x = fit(c.getFitPosition(), mTarget.left, mTarget.right, w);
                float y = fit(c.getFitPosition(), mTarget.top, mTarget.bottom, h);
                switch (c.getAnchor()) {
                    case 1: x = mTarget.left - w; break;
                    case 2: x = mTarget.right; break;
                    case 3: y = mTarget.top - h; break;
                    case 4: y = mTarget.bottom; break;
                    default: x = mTarget.centerX() - w / 2f; y = mTarget.centerY() - h / 2f; break;
                }
                int left = (int) (x + c.getXOffset() * mDensity);
                int top = (int) (y + c.getYOffset() * mDensity);
                child.layout(left, top, left + w, top + h);
            }
        }

        /** Start of a size-long span placed along [from, to]: 32 at its start, 48 at its end, else centred. */
        private float fit(int fitPosition, float from, float to, int size) {
            return fitPosition == 32 ? from : fitPosition == 48 ? to - size : (from + to - size) / 2f;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            mPath.reset();
            mPath.setFillType(Path.FillType.EVEN_ODD);
            mPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            if (!mTarget.isEmpty()) {
                float corner = mBuilder.highTargetCorner * mDensity;
                mPath.addRoundRect(mTarget, corner, corner, Path.Direction.CW);
            }
            canvas.drawPath(mPath, mPaint);
        }
    }
}
