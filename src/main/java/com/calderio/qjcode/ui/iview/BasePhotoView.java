package com.calderio.qjcode.ui.iview;

import com.calderio.qjcode.base.BaseFileModel;
import com.calderio.qjcode.base.BaseView;

/**
 * Views that upload photos.
 */
public interface BasePhotoView extends BaseView {
    /**
     * flag is handed back with the upload result so the view can tell which picture it belongs to.
     */
    void onUpdateFileSuccess(BaseFileModel baseFileModel, int flag);
}
