package com.calderio.qjcode.ui.iview;

import com.calderio.qjcode.base.BaseFileModel;
import com.calderio.qjcode.base.BaseView;

/**
 * 个人中心交互类
 */
public interface IPersonalView extends BaseView {
    void onUpdateFileSuccess(BaseFileModel baseFileModel);

    /**
     * flag names the field that was changed, value is its new text.
     */
    void updateSuccess(int flag, String value);
}
