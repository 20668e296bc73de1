/*
 * Shows a paged list of stop-gas notices with pull to refresh and load more. Requests go through
 * StopGasPresenter from initData, retry, refresh and load more, and results come back to
 * getGasStopNotice. The inherited page field is the next page to ask for: it is reset to 1 by
 * refresh and retry and advanced only after a non-final page loads. Page 1 replaces the adapter's
 * data and later pages append to it. Tapping a row opens StopNoticeActivity with that notice's id.
 */
package com.calderio.qjcode.ui.home;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.calderio.mixcode.R;
import com.calderio.qjcode.adapter.StopGasMessageAdapter;
import com.calderio.qjcode.base.BaseActivity;
import com.calderio.qjcode.base.BasePageModel;
import com.calderio.qjcode.custom.StateView;
import com.calderio.qjcode.ui.iview.IStopGasView;
import com.calderio.qjcode.ui.model.LoginModel;
import com.calderio.qjcode.ui.presenter.StopGasPresenter;
import com.calderio.qjcode.utils.UIUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class NoticeListActivity extends BaseActivity<StopGasPresenter> implements StateView.OnRetryClickListener,
        IStopGasView, OnRefreshListener, OnLoadMoreListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.rv_commont)
    RecyclerView noticeListRv;

    private StopGasMessageAdapter gasMessageAdapter;

    /**
     * Passed to the adapter as its starting data.
     */
    List<LoginModel.StopNoticeBean> stopGasModels = new ArrayList<>();
    /**
     * Read from the intent's "isHome" extra, defaulting to false; it selects the title and goes
     * along with every request.
     */
    private boolean isHome;

    @Override
    protected StopGasPresenter createPresenter() {
        return new StopGasPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return com.calderio.qjcode.R.layout.activity_notice_list;
    }

    @Override
    public void initView() {
        super.initView();
        isHome = getIntent().getBooleanExtra("isHome", false);
        mStateView = StateView.inject(noticeListRv);
        gasMessageAdapter = new StopGasMessageAdapter(stopGasModels);
        noticeListRv.setLayoutManager(new LinearLayoutManager(this));
        noticeListRv.setAdapter(gasMessageAdapter);
    }

    @Override
    protected String getTitleText() {
        // The home entry always shows the fixed title; other entries take the title from the
        // intent, falling back to the same text.
        return isHome ? "公告" : UIUtils.getTitle(getIntent(), "公告");
    }

    @Override
    public void initData() {
        super.initData();
        // The second argument is true here and on retry, and false for pull to refresh and load
        // more.
        mPresenter.getGasStopNotice(page, true, isHome);
    }

    @Override
    public void initListener() {
        super.initListener();
        mStateView.setOnRetryClickListener(this);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        gasMessageAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onRetryClick() {
        // Retrying starts again from the first page.
        page = 1;
        mPresenter.getGasStopNotice(page, true, isHome);
    }

    @Override
    public void getGasStopNotice(BasePageModel<List<LoginModel.StopNoticeBean>> stopGasModel) {
        if (stopGasModel.getResult() == null || stopGasModel.getResult().isEmpty()) {
            // An empty first page ends both spinners and shows the empty state;
            // setNoMoreData(false) resets the footer so a later refresh can load more again.
            if (page == 1) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMoreWithNoMoreData();
                refreshLayout.setNoMoreData(false);
                mStateView.showEmpty();
            } else {
                // An empty later page only marks the footer as having no more data, and the rows
                // already shown stay.
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            // Page 1 replaces the rows, so a refresh drops pages loaded earlier; later pages are
            // appended.
            if (page == 1) {
                refreshLayout.finishRefresh();
                refreshLayout.setNoMoreData(false);
                gasMessageAdapter.setNewData(stopGasModel.getResult());
            } else {
                gasMessageAdapter.addData(stopGasModel.getResult());
            }

            // With pageCount 3: page 1 loads and page becomes 2, page 2 loads and page becomes 3,
            // and after page 3 loads the footer shows no more data and page stays at 3.
            if (page >= stopGasModel.getPageCount()) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                page++;
                refreshLayout.finishLoadMore(true);
            }
        }
    }

    @Override
    public void getGasStopNoticeById(LoginModel.StopNoticeBean stopNoticeBean) {

    }

    @Override
    public void showProgress() {
        // The loading view replaces the list until hideProgress shows the content again.
        mStateView.showLoading();
    }

    @Override
    public void showProgress(String msg) {

    }

    @Override
    public void hideProgress() {
        mStateView.showContent();
    }

    @Override
    public void onError(Exception e) {
        // Both spinners are ended because the failed request could have come from either a refresh
        // or a load more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        mStateView.showRetry();
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        mPresenter.getGasStopNotice(page, false, isHome);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // No increment here, since page already holds the next page after the previous success.
        mPresenter.getGasStopNotice(page, false, isHome);
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the adapter's current data, which covers every page loaded so far.
        startActivity(new Intent(this, StopNoticeActivity.class)
                .putExtra("noticeId", gasMessageAdapter.getData().get(position).getId()));
    }
}
