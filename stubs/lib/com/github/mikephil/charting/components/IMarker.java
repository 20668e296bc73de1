// Stands in for MPAndroidChart 3.x components.IMarker: the view drawn at a touched value.
package com.github.mikephil.charting.components;

import android.graphics.Canvas;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public interface IMarker {
    /** Offset of the marker's top left corner from the touched point. */
    MPPointF getOffset();

    /** Fills the marker's content for the touched entry. */
    void refreshContent(Entry e, Highlight highlight);

    /** Draws the marker at the touched point. */
    void draw(Canvas canvas, float posX, float posY);
}
