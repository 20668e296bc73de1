package com.calderio.qjcode.http;

import com.calderio.qjcode.base.BaseFileModel;

/**
 * Result of RetorfitUtils.updateFiles; mark is the value passed to it.
 */
public interface OnUpdateFileBackListener {
    void onFailure(String msg);

    void onUpdateFileSuccess(BaseFileModel model, int mark);
}
