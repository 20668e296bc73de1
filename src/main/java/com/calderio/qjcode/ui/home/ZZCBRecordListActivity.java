/*
 * Shows a paged list of self meter-reading records, with pull-to-refresh, load-more and a retry
 * state. The view is set up first, with a StateView around the RecyclerView and an empty adapter.
 * initData then asks the presenter for page 1 with a page size of 10. Refresh, retry and load-more
 * all reuse one ConsNoPage request and change only its page number. Results come back through
 * getSelfReadList, where the shared page counter decides whether the data replaces the list or is
 * appended to it.
 */
package com.calderio.qjcode.ui.home;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.calderio.mixcode.R;
import com.calderio.qjcode.adapter.ZZCBRecordListAdapter;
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

/**
 * 抄表信息记录
 */
public class ZZCBRecordListActivity extends BaseActivity<SelfMeterRecordPresenter> implements ISelfMeterRecordView, StateView.OnRetryClickListener, OnRefreshListener, OnLoadMoreListener {


    @BindView(R.id.rv_commont)
    RecyclerView rvCommont;

    /**
     * The adapter starts with an empty list and is filled only by getSelfReadList.
     */
    ZZCBRecordListAdapter recordAdapter;
    /**
     * One request object serves every call: the page size is set once in initData, and only pageNo
     * changes after that.
     */
    ConsNoPage consNoPage = new ConsNoPage();
    /**
     * One-based page counter. A value of 1 means a response replaces the list; a higher value
     * means it is appended.
     */
    int page = 1;

    @Override
    protected int provideContentViewId() {
        // The layout id comes from the qjcode R class, while the view id bound above uses the
        // imported mixcode R.
        return com.calderio.qjcode.R.layout.activity_self_meter_record;
    }

    @Override
    public void initView() {
        super.initView();
        // mStateView must exist before initListener registers the retry callback on it.
        mStateView = StateView.inject(rvCommont);
        recordAdapter = new ZZCBRecordListAdapter(new ArrayList<>());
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

        // The first load passes true, and retry does the same; refresh and load-more pass false.
        mPresenter.selfReadList(consNoPage, true);
    }

    @Override
    protected SelfMeterRecordPresenter createPresenter() {
        return new SelfMeterRecordPresenter(this);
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
        // Both finish calls run on any failure, because the error callback does not know whether a
        // refresh or a load-more started the request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        mStateView.showRetry();
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void getSelfReadList(List<CardShowModel<SelfMeterRecordModel>> list) {

        // A null or empty result on the first page finishes refresh and shows the empty state. On
        // later pages it ends load-more.
        if (list == null || list.isEmpty()) {
            if (page == 1) {
                refreshLayout.finishLoadMoreWithNoMoreData();
                refreshLayout.finishRefresh();
                // Clearing the no-more-data flag right after setting it keeps load-more available
                // for the next refresh.
                refreshLayout.setNoMoreData(false);
                mStateView.showEmpty();
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
            return;
        }
        // The page counter, not the response, decides between replacing and appending.
        if (page == 1) {
            recordAdapter.setNewData(list);
            refreshLayout.finishRefresh();
        } else {
            recordAdapter.addData(list);
        }
        // Every non-empty page ends load-more in the no-more-data state and then clears that
        // state, so the user can still pull for the next page.
        refreshLayout.finishLoadMoreWithNoMoreData();
        refreshLayout.setNoMoreData(false);
    }

    @Override
    public void showProgress(String msg) {

    }

    @Override
    public void onRetryClick() {
        // Retry always restarts from page 1 with the same flag as initData.
        page = 1;
        consNoPage.setPageNo(page);
        mPresenter.selfReadList(consNoPage, true);
    }

    @Override
    protected String getTitleText() {
        return "自助抄表记录";
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        consNoPage.setPageNo(page);
        mPresenter.selfReadList(consNoPage, false);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The counter advances before the request is sent, so the handler sees the new page and
        // appends. For example, page 1 becomes 2, and the results are added after the existing
        // rows.
        page++;
        consNoPage.setPageNo(page);
        mPresenter.selfReadList(consNoPage, false);
    }
}
