// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): written from this app's calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.Arrays;
import java.util.List;

/**
 * A line at the bottom of the selected title that slides with the pager. Its width is the title's
 * (MODE_MATCH_EDGE), the title text's (MODE_WRAP_CONTENT) or lineWidth (MODE_EXACTLY).
 */
public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;
    public static final int MODE_EXACTLY = 2;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mLineRect = new RectF();
    private int mMode = MODE_MATCH_EDGE;
    private float mLineHeight;
    private float mLineWidth;
    private float mRoundRadius;
    private float mYOffset;
    private List<Integer> mColors;
    private List<PositionData> mPositions;

    public LinePagerIndicator(Context context) {
        super(context);
        mLineHeight = 3 * context.getResources().getDisplayMetrics().density;
        mLineWidth = 10 * context.getResources().getDisplayMetrics().density;
    }

    public void setMode(int mode) {
        mMode = mode;
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
    }

    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
    }

    public void setRoundRadius(float roundRadius) {
        mRoundRadius = roundRadius;
    }

    public void setYOffset(float yOffset) {
        mYOffset = yOffset;
    }

    /** One colour, or one per title (the line blends between them while scrolling). */
    public void setColors(Integer... colors) {
        mColors = Arrays.asList(colors);
    }

    private float left(PositionData p) {
        return mMode == MODE_MATCH_EDGE ? p.mLeft : mMode == MODE_WRAP_CONTENT ? p.mContentLeft
                : p.mLeft + (p.width() - mLineWidth) / 2;
    }

    private float right(PositionData p) {
        return mMode == MODE_MATCH_EDGE ? p.mRight : mMode == MODE_WRAP_CONTENT ? p.mContentRight
                : p.mLeft + (p.width() + mLineWidth) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRoundRect(mLineRect, mRoundRadius, mRoundRadius, mPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mPositions == null || mPositions.isEmpty()) {
            return;
        }
        int last = mPositions.size() - 1;
        PositionData from = mPositions.get(Math.min(Math.max(position, 0), last));
        PositionData to = mPositions.get(Math.min(Math.max(position + 1, 0), last));
        if (mColors != null && !mColors.isEmpty()) {
            int a = mColors.get(Math.min(Math.max(position, 0), mColors.size() - 1));
            int b = mColors.get(Math.min(Math.max(position + 1, 0), mColors.size() - 1));
            mPaint.setColor((Integer) new ArgbEvaluator().evaluate(positionOffset, a, b));
        }
        // Both edges follow the offset linearly in this stub; the library's LinePagerIndicator
        // runs them through settable start and end interpolators, which are linear unless set, and
        // also offers a horizontal offset that this stub lacks.
        mLineRect.left = left(from) + (left(to) - left(from)) * positionOffset;
        mLineRect.right = right(from) + (right(to) - right(from)) * positionOffset;
        mLineRect.bottom = getHeight() - mYOffset;
        mLineRect.top = mLineRect.bottom - mLineHeight;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // The line follows the scroll events; a selection only places it when none was drawn yet.
        if (mLineRect.isEmpty()) {
            onPageScrolled(position, 0, 0);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        invalidate();
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        mPositions = dataList;
    }
}
