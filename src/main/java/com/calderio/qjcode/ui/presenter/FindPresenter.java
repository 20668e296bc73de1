package com.calderio.qjcode.ui.presenter;

import com.calderio.qjcode.base.BasePresenter;
import com.calderio.qjcode.ui.iview.IFindView;

/**
 * Presenter of the find tab. The tab loads its pages itself, so only the view is attached.
 */
public class FindPresenter extends BasePresenter<IFindView> {

    public FindPresenter(IFindView mView) {
        super(mView);
    }
}
