package com.calderio.qjcode.ui.main;

import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseActivity;
import com.calderio.qjcode.base.BasePresenter;

/**
 * Opened from a row of NoticeMessageActivity, which hands it nothing: the notice's own page.
 */
public class NoticeDetailActivity extends BaseActivity {
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_notice_detail;
    }

    @Override
    protected String getTitleText() {
        return "通知详情";
    }
}
