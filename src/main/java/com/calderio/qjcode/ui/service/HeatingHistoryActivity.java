/*
 * Shows the heating-approval history for the card in GlobalConfig.GAS_CARD as a list and opens a
 * detail screen for a tapped entry. initView wraps the RecyclerView in a StateView and attaches an
 * adapter that starts empty. initData asks the HeatingPresenter for the history by the card's
 * consNo, and the presenter reports back through the IHeatingView callbacks that switch the
 * StateView between loading, empty, content and retry. Retry taps and pull-to-refresh both run
 * initData again, so every reload repeats the same single request.
 */
package com.calderio.qjcode.ui.service;

import android.content.Intent;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.calderio.mixcode.R;
import com.calderio.qjcode.adapter.HeatingHistoryAdapter;
import com.calderio.qjcode.base.BaseActivity;
import com.calderio.qjcode.base.BaseFileModel;
import com.calderio.qjcode.base.BaseModel;
import com.calderio.qjcode.config.GlobalConfig;
import com.calderio.qjcode.custom.StateView;
import com.calderio.qjcode.entity.HeatingApplyHistory;
import com.calderio.qjcode.ui.iview.IHeatingView;
import com.calderio.qjcode.ui.model.HeatingStatusModel;
import com.calderio.qjcode.ui.model.ReminderModel;
import com.calderio.qjcode.ui.presenter.HeatingPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class HeatingHistoryActivity extends BaseActivity<HeatingPresenter> implements IHeatingView, StateView.OnRetryClickListener
        , OnRefreshListener, BaseQuickAdapter.OnItemClickListener {
    /**
     * List that the StateView wraps; the StateView then covers this list and not the whole screen.
     */
    @BindView(R.id.rv_commont)
    RecyclerView rvCommont;
    /**
     * Holds the rows shown in the list; onItemClick reads tapped entries back from it by position.
     */
    HeatingHistoryAdapter historyAdapter;

    @Override
    protected HeatingPresenter createPresenter() {
        return new HeatingPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return com.calderio.qjcode.R.layout.activity_heating_history;
    }

    @Override
    protected String getTitleText() {
        return "采暖认定历史记录";
    }

    @Override
    public void initView() {
        super.initView();
        // The StateView must be created here, before initListener runs, because initListener sets
        // its retry listener.
        mStateView = StateView.inject(rvCommont);
        // The adapter starts with an empty list so the RecyclerView can be attached before any
        // data arrives.
        historyAdapter = new HeatingHistoryAdapter(new ArrayList<>());
        rvCommont.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvCommont.setAdapter(historyAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        // The whole history comes from this one call keyed by the current card's consNo; there is
        // no paging.
        mPresenter.heatingApplyHistory(GlobalConfig.GAS_CARD.getConsNo());
    }

    @Override
    public void initListener() {
        super.initListener();
        // Load-more is off because one request returns the full history; only pull-to-refresh is
        // wired.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
        mStateView.setOnRetryClickListener(this);
        historyAdapter.setOnItemClickListener(this);
    }

    @Override
    public void getReminder(ReminderModel model) {

    }

    @Override
    public void heatingApplyStatus(BaseModel<HeatingStatusModel> baseModel) {

    }

    @Override
    public void heatingApplyHistory(List<HeatingApplyHistory> data) {
        // A null or empty result shows the empty view and leaves the adapter's previous rows in
        // place.
        if (data == null || data.isEmpty()) {
            mStateView.showEmpty();
        } else {
            // setNewData replaces every row rather than appending, so a refresh never duplicates
            // entries.
            historyAdapter.setNewData(data);
        }
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void showProgress() {
        mStateView.showLoading();
    }

    @Override
    public void showProgress(String s) {

    }

    @Override
    public void onUpdateFileSuccess(BaseFileModel baseFileModel, int i) {

    }

    @Override
    public void hideProgress() {
        mStateView.showContent();
        // Ends the pull-to-refresh animation as well, so a refresh started by onRefresh stops
        // spinning once the request finishes.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onError(Exception e) {
        mStateView.showRetry();
    }

    @Override
    public void onRetryClick() {
        initData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        initData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped item is cast to Parcelable and sent under the "detail" extra, so each
        // HeatingApplyHistory in the adapter must be Parcelable for this cast to succeed.
        startActivity(new Intent(this, HeatingDetailActivity.class).putExtra("detail", (Parcelable) historyAdapter.getData().get(position)));
    }
}
