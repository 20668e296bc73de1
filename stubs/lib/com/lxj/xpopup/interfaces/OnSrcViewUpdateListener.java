// Stands in for XPopup 1.8.x interfaces.OnSrcViewUpdateListener: told the page an image viewer moved to, so the
// caller can point the viewer at the matching thumbnail (updateSrcView).
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.ImageViewerPopupView;

public interface OnSrcViewUpdateListener {
    void onSrcViewUpdate(ImageViewerPopupView popupView, int position);
}
