/*
 * Callback that receives an ObservableScrollView together with its new and previous x and y scroll
 * offsets.
 */
package com.calderio.qjcode.interfaces;

import com.calderio.qjcode.custom.ObservableScrollView;

public interface ScrollViewListener {
    void onScrollChanged(ObservableScrollView scrollView,
                         int x, int y, int oldx, int oldy);
}
