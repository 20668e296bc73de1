/*
 * Lists the current user's gas applications in a RecyclerView wrapped by a StateView. initData
 * asks the presenter for the list, and getMyReportGas either fills the adapter or shows the empty
 * state. Pull-to-refresh repeats the same request, a retry click reruns initData, and the progress
 * callbacks toggle the loading and content states. Item buttons open either the detail screen or
 * the supply screen with the row's id. A successful result from the supply screen reloads the
 * list.
 */
package com.calderio.qjcode.ui.service;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.calderio.mixcode.R;
import com.calderio.qjcode.adapter.PaperPackApplyAdapter;
import com.calderio.qjcode.base.BaseActivity;
import com.calderio.qjcode.base.BaseFileModel;
import com.calderio.qjcode.custom.StateView;
import com.calderio.qjcode.entity.PaperPackReqVo;
import com.calderio.qjcode.ui.iview.IPaperPackView;
import com.calderio.qjcode.ui.model.ReportBaseData;
import com.calderio.qjcode.ui.model.ReportBusyData;
import com.calderio.qjcode.ui.presenter.PaperPackPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class PaperPackApplyRecordActivity extends BaseActivity<PaperPackPresenter> implements IPaperPackView, StateView.OnRetryClickListener, BaseQuickAdapter.OnItemChildClickListener, OnRefreshListener {
    @BindView(R.id.rv_commont)
    RecyclerView rvCommont;

    PaperPackApplyAdapter applyAdapter;

    @Override
    protected PaperPackPresenter createPresenter() {
        return new PaperPackPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return com.calderio.qjcode.R.layout.activity_paper_pack_apply_record;
    }

    @Override
    protected String getTitleText() {
        return "我的用气申请";
    }

    @Override
    public void initView() {
        super.initView();
        // The state view is injected around the list before the adapter is set, and initListener
        // later registers the retry listener on this instance.
        mStateView = StateView.inject(rvCommont);
        applyAdapter = new PaperPackApplyAdapter(new ArrayList<>());
        rvCommont.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvCommont.setAdapter(applyAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        mPresenter.myReportGas(false);
    }

    @Override
    public void initListener() {
        super.initListener();
        // Only pull-to-refresh is enabled. Load-more is turned off, so each request replaces the
        // whole list.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setEnableLoadMore(false);
        applyAdapter.setOnItemChildClickListener(this);
        mStateView.setOnRetryClickListener(this);
    }

    @Override
    public void getMyReportGas(List<PaperPackReqVo> data) {
        // A null or empty result shows the empty state and leaves the adapter's earlier rows in
        // place. Otherwise setNewData replaces every row.
        if (data == null || data.isEmpty()) {
            mStateView.showEmpty();
        } else {
            applyAdapter.setNewData(data);
        }
    }

    @Override
    public void onUpdateFileSuccess(BaseFileModel model, int position) {

    }

    @Override
    public void showProgress(String tips) {

    }

    @Override
    public void showProgress() {
        mStateView.showLoading();
    }

    @Override
    public void hideProgress() {
        // Ends any running refresh animation and switches back to the content view, for both the
        // first load and pull-to-refresh.
        refreshLayout.finishRefresh();
        mStateView.showContent();
    }

    @Override
    public void onError(Exception ex) {
        // Errors switch to the retry view, and its click handler calls initData to request the
        // list again.
        mStateView.showRetry();
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onRetryClick() {
        initData();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the adapter's current data, so the id sent is the one in the row
        // that was tapped.
        switch (view.getId()) {
            case com.calderio.qjcode.R.id.stv_paper_query:
                startActivity(new Intent(this,PaperPackApplyDetailActivity.class).putExtra("reportId",applyAdapter.getData().get(position).getId()));
                break;
            case com.calderio.qjcode.R.id.stv_paper_supply:
                // The supply screen also receives the row's business type and is started with
                // request code 1.
                startActivityForResult(new Intent(this,PaperPackSupplyActivity.class).putExtra("reportId",applyAdapter.getData().get(position).getId()).putExtra("busyTypeId",applyAdapter.getData().get(position).getBusyTypeId()),1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any child screen that returns RESULT_OK triggers a
        // reload.
        if (resultCode != RESULT_OK) return;
        initData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Sends the same request as initData. hideProgress then stops the refresh indicator.
        mPresenter.myReportGas(false);
    }

    @Override
    public void getReportBaseData(List<ReportBaseData> data) {

    }

    @Override
    public void getReportBusyData(List<ReportBusyData> data) {

    }

    @Override
    public void getReportgasDetail(PaperPackReqVo data) {

    }
}
