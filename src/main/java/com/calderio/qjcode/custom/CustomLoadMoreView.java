package com.calderio.qjcode.custom;

import com.calderio.qjcode.R;
import com.chad.library.adapter.base.loadmore.LoadMoreView;

/**
 * The list footer of the home recommendations: loading, failed (tap to retry) and no-more-data.
 */
public class CustomLoadMoreView extends LoadMoreView {
    @Override
    public int getLayoutId() {
        return R.layout.view_custom_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_fail;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_end;
    }
}
