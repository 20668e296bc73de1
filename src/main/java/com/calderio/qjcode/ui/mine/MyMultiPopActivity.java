package com.calderio.qjcode.ui.mine;

import android.content.Intent;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.calderio.mixcode.R;
import com.calderio.qjcode.adapter.MyMultiPopAdapter;
import com.calderio.qjcode.base.BaseActivity;
import com.calderio.qjcode.base.BasePageModel;
import com.calderio.qjcode.config.GlobalConfig;
import com.calderio.qjcode.custom.StateView;
import com.calderio.qjcode.json.ConsNoPage;
import com.calderio.qjcode.ui.iview.IMyMultiView;
import com.calderio.qjcode.ui.model.MorePopulationRecord;
import com.calderio.qjcode.ui.model.MorePopulationUser;
import com.calderio.qjcode.ui.presenter.MyMultiPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged history of multi-population affirmation records for the current gas card's customer
 * number, with pull-to-refresh, load-more and item detail.
 */
public class MyMultiPopActivity extends BaseActivity<MyMultiPresenter> implements StateView.OnRetryClickListener, OnRefreshListener, OnLoadMoreListener, BaseQuickAdapter.OnItemClickListener, IMyMultiView {

    @BindView(R.id.rv_commont)
    RecyclerView rvCommont;
    MyMultiPopAdapter adapter;

    /**
     * One request object is reused for every call, and only its page number changes between calls.
     */
    ConsNoPage populationRecord = new ConsNoPage();

    @Override
    protected MyMultiPresenter createPresenter() {
        return new MyMultiPresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        // The state view must wrap the list here because initListener attaches the retry listener
        // to it.
        mStateView = StateView.inject(rvCommont);
        adapter = new MyMultiPopAdapter(new ArrayList<>());
        rvCommont.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvCommont.setAdapter(adapter);

    }

    @Override
    public void initData() {
        super.initData();
        populationRecord.setPageNo(page);
        populationRecord.setPageSize(10);
        // GlobalConfig.GAS_CARD must be set before this screen opens, or this line throws.
        populationRecord.setConsNo(GlobalConfig.GAS_CARD.getConsNo());
        // Only the first load and retry pass true. Refresh and load-more pass false.
        mPresenter.morePopulationAffirmApply(populationRecord, true);
    }

    @Override
    public void initListener() {
        super.initListener();
        mStateView.setOnRetryClickListener(this);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onRetryClick() {
        page = 1;
        refreshLayout.setNoMoreData(false);
        populationRecord.setPageNo(page);
        mPresenter.morePopulationAffirmApply(populationRecord, true);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        refreshLayout.setNoMoreData(false);
        populationRecord.setPageNo(page);
        mPresenter.morePopulationAffirmApply(populationRecord, false);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // page is not advanced here. getMorePopulationAffirmApply increments it after any page
        // that is not the last, so this already asks for the next one.
        populationRecord.setPageNo(page);
        mPresenter.morePopulationAffirmApply(populationRecord, false);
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
    public void onSuccess() {
    }

    @Override
    public void onError(Exception e) {
        mStateView.showRetry();
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
    }

    @Override
    public void getMorePopulationAffirmApply(BasePageModel<List<MorePopulationRecord>> model) {
        // An empty first page shows the empty state and closes both indicators. An empty later
        // page falls through and appends nothing.
        if ((model.getRows() == null || model.getRows().isEmpty()) && page == 1) {
            mStateView.showEmpty();
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMoreWithNoMoreData();
            refreshLayout.setNoMoreData(false);
        } else {
            if (page == 1) {
                refreshLayout.finishRefresh();
                adapter.setNewData(model.getRows());
            } else {
                adapter.addData(model.getRows());
            }
            // For example, with pageCount 3, pages 1 and 2 increment page. After page 3 arrives,
            // load-more is closed with no more data.
            if (page >= model.getPageCount()) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                page++;
                refreshLayout.finishLoadMore(true);
            }
        }
    }

    @Override
    public void getMemberList(List<MorePopulationUser> users) {
    }

    @Override
    protected String getTitleText() {
        return "多人口认定历史记录";
    }

    @Override
    protected int provideContentViewId() {
        return com.calderio.qjcode.R.layout.activity_my_multi_pop;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Items are cast to Parcelable for the "record" extra, so the adapter's items must
        // implement it.
        startActivity(new Intent(this, MultiPopDetailActivity.class).putExtra("record", (Parcelable) this.adapter.getData().get(position)));
    }

    @Override
    public void showProgress(String msg) {

    }
}
