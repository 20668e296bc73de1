/*
 * Paged list of messages loaded through SysMsgPresenter, where one page counter is shared by the
 * first load, pull-to-refresh, load-more and the result callback. Refresh resets the counter to 1.
 * Load-more asks for the counter's current value, and getMyMsgPage advances it only after a
 * non-empty page when the server reports more pages. Page 1 replaces the adapter data and later
 * pages append to it. Tapping a row opens StopNoticeActivity with that row's id.
 */
package com.calderio.qjcode.ui.main;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.calderio.mixcode.R;
import com.calderio.qjcode.adapter.SysMsgAdapter;
import com.calderio.qjcode.base.BaseActivity;
import com.calderio.qjcode.base.BasePageModel;
import com.calderio.qjcode.custom.StateView;
import com.calderio.qjcode.ui.home.StopNoticeActivity;
import com.calderio.qjcode.ui.iview.ISysMsgView;
import com.calderio.qjcode.ui.model.SysMsgModel;
import com.calderio.qjcode.ui.presenter.SysMsgPresenter;
import com.calderio.qjcode.utils.UIUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class SysMsgActivity extends BaseActivity<SysMsgPresenter> implements ISysMsgView, OnRefreshListener, OnLoadMoreListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.rv_commont)
    RecyclerView rvCommonList;
    /**
     * Next page to request. It starts at 1 and is raised only in getMyMsgPage, so a failed
     * load-more asks for the same page again.
     */
    int page = 1;
    private SysMsgAdapter sysMsgAdapter;

    @Override
    protected int provideContentViewId() {
        return com.calderio.qjcode.R.layout.activity_sys_msg;
    }

    @Override
    public void initView() {
        super.initView();
        mStateView = StateView.inject(rvCommonList);
        sysMsgAdapter = new SysMsgAdapter();
        rvCommonList.setLayoutManager(new LinearLayoutManager(this));
        rvCommonList.setAdapter(sysMsgAdapter);
    }

    @Override
    public void initListener() {
        super.initListener();
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        sysMsgAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        mPresenter.myMsgPage(page, true);
    }

    @Override
    protected SysMsgPresenter createPresenter() {
        return new SysMsgPresenter(this);
    }

    @Override
    protected String getTitleText() {
        return UIUtils.getTitle(getIntent(), "停气信息");
    }

    @Override
    public void showProgress(String LoadType) {

    }

    @Override
    public void showProgress() {
        mStateView.showLoading();
    }

    @Override
    public void hideProgress() {
        mStateView.showContent();
    }

    @Override
    public void onError(Exception e) {
        // Both indicators are stopped because the failed request may have been either a refresh or
        // a load-more. The page is left unchanged.
        mStateView.showRetry();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        // Clears an earlier end-of-data mark so load-more works again after the list is reloaded.
        refreshLayout.setNoMoreData(false);
        mPresenter.myMsgPage(page, false);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mPresenter.myMsgPage(page, false);
    }

    @Override
    public void getMyMsgPage(BasePageModel<List<SysMsgModel>> basePageModel) {
        // A null or empty result shows the empty state only on page 1. On later pages load-more
        // finishes with no more data.
        if (basePageModel.getResult() == null || basePageModel.getResult().isEmpty()) {
            if (page == 1) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMoreWithNoMoreData();
                // Ends any pending load-more, then lifts the no-more-data mark again so a later
                // pull can still try to load.
                refreshLayout.setNoMoreData(false);
                mStateView.showEmpty();
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
            return;
        }
        if (page == 1) {
            refreshLayout.finishRefresh();
            sysMsgAdapter.setNewData(basePageModel.getResult());
        } else {
            sysMsgAdapter.addData(basePageModel.getResult());

        }
        // Example: with pageCount 3, a reply for page 2 raises page to 3 and keeps load-more open,
        // and the reply for page 3 then closes it. A pageCount of 0 or 1 closes it after the first
        // page.
        if (page >= basePageModel.getPageCount()) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            page++;
            refreshLayout.finishLoadMore(true);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the adapter's current data, and that item's id is sent as
        // "noticeId".
        startActivity(new Intent(this, StopNoticeActivity.class).putExtra("noticeId", sysMsgAdapter.getData().get(position).getId()));
    }
}
