// Stand-in for GuideView (com.binioter.guideview): written from this app's calls.
package com.binioter.guideview;

import android.view.LayoutInflater;
import android.view.View;

/**
 * A view shown beside the highlighted target of a Guide. getAnchor: 1 left of, 2 right of, 3 above,
 * 4 below, 5 over the target; getFitPosition: 16 centred on it, 32 aligned to its start (left/top),
 * 48 aligned to its end; the offsets are in dp.
 */
public interface Component {
    View getView(LayoutInflater inflater);

    int getAnchor();

    int getFitPosition();

    int getXOffset();

    int getYOffset();
}
