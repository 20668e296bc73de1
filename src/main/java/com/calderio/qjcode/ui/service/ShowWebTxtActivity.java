/*
 * Shows one block of text under a title, both taken from the starting Intent. The text comes
 * either from a string resource id or from an HTML string. No presenter is created.
 */
package com.calderio.qjcode.ui.service;

import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseActivity;
import com.calderio.qjcode.base.BasePresenter;

public class ShowWebTxtActivity extends BaseActivity {
    @BindView(R.id.tv_web_content)
    TextView tvWebContent;
    /**
     * Read from the "title" extra in initView and returned by getTitleText.
     */
    private String title;

    @Override
    public void initView() {
        super.initView();
        // -1 means no resource id was passed. A given id wins over any "content_data" HTML. If
        // neither is present, the view keeps whatever text the layout gives it.
        int resId = getIntent().getIntExtra("content",-1);
        String content = getIntent().getStringExtra("content_data");
        title = getIntent().getStringExtra("title");
        if (resId!=-1)
            tvWebContent.setText(getString(resId));
        else if (!TextUtils.isEmpty(content))
            tvWebContent.setText(Html.fromHtml(content));
    }

    @Override
    protected String getTitleText() {
        return title;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_show_web_txt;
    }
}
