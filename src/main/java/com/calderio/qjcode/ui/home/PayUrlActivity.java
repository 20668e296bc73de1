/*
 * Shows a payment page in a WebView with JavaScript and DOM storage turned on, and loads the url
 * extra once the view is set up. Link clicks are routed by scheme: http and https stay in the
 * WebView, and every other scheme goes out as an ACTION_VIEW intent. Back steps through the page
 * history before it closes the screen, and the WebView is destroyed together with the activity.
 */
package com.calderio.qjcode.ui.home;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseActivity;
import com.calderio.qjcode.base.BasePresenter;
import com.calderio.qjcode.utils.ToastBuilder;

/**
 * The payment web page of the "url" extra. Web links stay in the page; links of other schemes
 * (payment apps) are handed to the system.
 */
public class PayUrlActivity extends BaseActivity {
    WebView webviewPayurl;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initView() {
        super.initView();
        webviewPayurl.getSettings().setJavaScriptEnabled(true);
        webviewPayurl.getSettings().setDomStorageEnabled(true);
        webviewPayurl.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load web links itself.
                if (url.startsWith("http://") || url.startsWith("https://")) return false;
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    // When no app can take the link, a warning is shown instead of letting the
                    // exception end the activity.
                    ToastBuilder.showShortWarning("未安装支付所需的应用");
                }
                // True stops the WebView from trying to load the non-web URL itself, whether or
                // not an app took it.
                return true;
            }
        });
        webviewPayurl.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        // Back first walks the page history, so a multi-step payment flow is not dropped with one
        // press.
        if (webviewPayurl != null && webviewPayurl.canGoBack()) {
            webviewPayurl.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy so that its resources are released while
        // the activity still exists.
        if (webviewPayurl != null) webviewPayurl.destroy();
        super.onDestroy();
    }

    @Override
    protected String getTitleText() {
        return "支付";
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_pay_url;
    }
}
