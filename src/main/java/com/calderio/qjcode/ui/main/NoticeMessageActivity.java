/*
 * Shows the notification list in a vertical RecyclerView and opens NoticeDetailActivity when a row
 * is tapped. initView builds the adapter, and initListener then registers this activity as its
 * item-click listener. initListener therefore depends on initView having created messageAdapter.
 */
package com.calderio.qjcode.ui.main;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.calderio.qjcode.R;
import com.calderio.qjcode.adapter.NoticeMessageAdapter;
import com.calderio.qjcode.base.BaseActivity;
import com.calderio.qjcode.base.BasePresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.Arrays;

public class NoticeMessageActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.rv_notice_message)
    RecyclerView rvNoticeMessage;
    private NoticeMessageAdapter messageAdapter;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_notice_message;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected String getTitleText() {
        return "通知消息";
    }

    @Override
    public void initView() {
        super.initView();
        titleToolbar.setRightTitleText("标记已读");
        // The right-hand toolbar title is given its text and color here; no click handling for it
        // is set up in this class.
        titleToolbar.setRightTitleColor(ContextCompat.getColor(this, R.color.text_theme_orange));
        // The adapter receives three empty-string items, so the list shows three rows.
        messageAdapter = new NoticeMessageAdapter(Arrays.asList(new String[]{"", "", ""}));
        rvNoticeMessage.setLayoutManager(new LinearLayoutManager(this));
        rvNoticeMessage.setAdapter(messageAdapter);
    }

    @Override
    public void initListener() {
        super.initListener();
        // messageAdapter is assigned in initView; if this ran first, it would throw
        // NullPointerException.
        messageAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Every row opens the same detail screen; position is not used and nothing is passed in
        // the Intent.
        startActivity(new Intent(this, NoticeDetailActivity.class));
    }
}
