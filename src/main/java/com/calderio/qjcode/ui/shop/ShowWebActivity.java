/*
 * Web page screen with no presenter: initView loads the "url" extra into the web view,
 * getTitleText supplies the "title" extra, and back first walks the page history before closing.
 */
package com.calderio.qjcode.ui.shop;

import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseActivity;
import com.calderio.qjcode.base.BasePresenter;
import com.calderio.qjcode.custom.ProgressWebView;

/**
 * Shows the web page of the "url" extra under the "title" extra. Back steps through the page
 * history before leaving.
 */
public class ShowWebActivity extends BaseActivity {
    ProgressWebView webview;

    @Override
    public void initView() {
        super.initView();
        webview.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        // The null check lets back and destroy run even when the view was never bound.
        if (webview != null && webview.canGoBack()) {
            webview.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Destroying the web view before super releases its resources while the activity is still
        // valid.
        if (webview != null) webview.destroy();
        super.onDestroy();
    }

    @Override
    protected String getTitleText() {
        return getIntent().getStringExtra("title");
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter, because the screen makes no API calls of its own.
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_show_web;
    }
}
