/*
 * Paged list of self meter-reading records. initView puts a StateView over the list and attaches
 * an empty adapter. initListener hooks retry, pull-to-refresh and load-more to this class.
 * initData asks the presenter for page 1 in pages of 10. The presenter drives the StateView
 * through showProgress, hideProgress and onError, and delivers rows to getSelfReadList. One
 * ConsNoPage object is reused for every request, with the page field written into it before each
 * call.
 */
package com.calderio.qjcode.ui.home;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.calderio.mixcode.R;
import com.calderio.qjcode.adapter.SelfMeterRecordAdapter;
import com.calderio.qjcode.base.BaseActivity;
import com.calderio.qjcode.custom.StateView;
import com.calderio.qjcode.json.ConsNoPage;
import com.calderio.qjcode.ui.iview.ISelfMeterRecordView;
import com.calderio.qjcode.ui.model.CardShowModel;
import com.calderio.qjcode.ui.model.SelfMeterRecordModel;
import com.calderio.qjcode.ui.presenter.SelfMeterRecordPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class SelfMeterRecordActivity extends BaseActivity<SelfMeterRecordPresenter> implements ISelfMeterRecordView, StateView.OnRetryClickListener, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.rv_commont)
    RecyclerView rvCommont;
    SelfMeterRecordAdapter recordAdapter;
    /**
     * Shared request object. The page size is set once in initData, and only the page number
     * changes between calls.
     */
    ConsNoPage consNoPage = new ConsNoPage();
    /**
     * Page number copied into consNoPage before every request. getSelfReadList checks it to choose
     * between replacing and appending rows.
     */
    int page = 1;

    @Override
    protected String getTitleText() {
        return "自助抄表记录";
    }

    @Override
    protected int provideContentViewId() {
        return com.calderio.qjcode.R.layout.activity_self_meter_record;
    }

    @Override
    public void initView() {
        super.initView();
        mStateView = StateView.inject(rvCommont);
        recordAdapter = new SelfMeterRecordAdapter(new ArrayList<>());
        rvCommont.setLayoutManager(new LinearLayoutManager(this));
        rvCommont.setAdapter(recordAdapter);
    }

    @Override
    public void initListener() {
        super.initListener();
        mStateView.setOnRetryClickListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        consNoPage.setPageNo(page);
        consNoPage.setPageSize(10);
        // The initial load and the retry pass true. Pull-to-refresh and load-more pass false.
        mPresenter.selfReadList(consNoPage, true);
    }

    @Override
    protected SelfMeterRecordPresenter createPresenter() {
        return new SelfMeterRecordPresenter(this);
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void showProgress() {
        // The loading state is drawn over the list by the StateView. hideProgress swaps back to
        // the content view.
        mStateView.showLoading();
    }

    /**
     * The message variant is ignored, so no loading state is shown for it.
     */
    @Override
    public void showProgress(String message) {

    }

    @Override
    public void hideProgress() {
        mStateView.showContent();
    }

    @Override
    public void onError(Exception e) {
        // Any error shows the retry view, whose tap goes to onRetryClick.
        mStateView.showRetry();
    }

    @Override
    public void getSelfReadList(List<CardShowModel<SelfMeterRecordModel>> resultModel) {
        // A null or empty result on page 1 ends both the refresh and load-more animations, clears
        // the no-more-data flag and shows the empty view.
        if (resultModel == null || resultModel.isEmpty()) {
            if (page == 1) {
                refreshLayout.finishLoadMoreWithNoMoreData();
                refreshLayout.finishRefresh();
                refreshLayout.setNoMoreData(false);
                mStateView.showEmpty();
            }
        } else {
            if (resultModel.size() > 0) {
                if (page == 1) {
                    // Only the first CardShowModel's rows are used. Page 1 replaces the adapter
                    // data, and any other page appends to it.
                    recordAdapter.setNewData(resultModel.get(0).getDatas());
                    refreshLayout.finishRefresh();
                } else {
                    recordAdapter.addData(resultModel.get(0).getDatas());
                }
            }
            // Load-more is ended as "no more data", then the flag is cleared at once so a later
            // pull can trigger load-more again.
            refreshLayout.finishLoadMoreWithNoMoreData();
            refreshLayout.setNoMoreData(false);
        }

    }

    @Override
    public void onRetryClick() {
        // Retry restarts from page 1 and sends the same flag as initData.
        page = 1;
        consNoPage.setPageNo(page);
        mPresenter.selfReadList(consNoPage, true);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh also restarts from page 1, but passes false.
        page = 1;
        consNoPage.setPageNo(page);
        mPresenter.selfReadList(consNoPage, false);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Sends the current page value unchanged.
        consNoPage.setPageNo(page);
        mPresenter.selfReadList(consNoPage, false);
    }
}
