package com.calderio.qjcode.ui.presenter;

import com.calderio.qjcode.base.BasePresenter;
import com.calderio.qjcode.ui.iview.IShareView;

/**
 * Presenter of the share screen. The screen shows its download link itself, so only the view is
 * attached.
 */
public class SharePresenter extends BasePresenter<IShareView> {

    public SharePresenter(IShareView mView) {
        super(mView);
    }
}
