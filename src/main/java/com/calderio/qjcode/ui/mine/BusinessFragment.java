/*
 * Shows a pull-to-refresh list of business applications filtered by a status string, and opens a
 * detail screen for a tapped item. initView reads the status argument and wires the list to a
 * state view. loadData, retry, pull-to-refresh and any BusinessModel event each ask the presenter
 * for that same status. The presenter answers through the progress, error and getBusinessApply
 * callbacks. hideProgress and onError both finish the refresh layout as well as switching the
 * state view.
 */
package com.calderio.qjcode.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.calderio.mixcode.R;
import com.calderio.qjcode.adapter.BusinessListAdapter;
import com.calderio.qjcode.base.BaseFragment;
import com.calderio.qjcode.custom.StateView;
import com.calderio.qjcode.ui.iview.IMyBusinessView;
import com.calderio.qjcode.ui.model.BusinessModel;
import com.calderio.qjcode.ui.model.CardShowModel;
import com.calderio.qjcode.ui.presenter.MyBusinessPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BusinessFragment extends BaseFragment<MyBusinessPresenter> implements IMyBusinessView, StateView.OnRetryClickListener, OnRefreshListener {

    @BindView(R.id.rv_commont)
    RecyclerView rvCommont;
    private BusinessListAdapter businessAdapter;
    /**
     * Initial backing list for the adapter; later results reach the adapter through setNewData.
     */
    List<BusinessModel> businessModels = new ArrayList<>();

    /**
     * Stays "1" when the fragment has no arguments. If arguments exist but lack the key,
     * Bundle.getString yields null, and null is what the presenter receives.
     */
    private String status = "1";

    public BusinessFragment() {
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        if (getArguments() != null) {
            status = getArguments().getString("status");
        }
        mStateView = StateView.inject(rvCommont);
        // Load-more is disabled, so the list is only ever reloaded as a whole.
        refreshCommont.setEnableLoadMore(false);
        businessAdapter = new BusinessListAdapter(businessModels);
        rvCommont.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvCommont.setAdapter(businessAdapter);
    }

    @Override
    public void initListener() {
        super.initListener();
        mStateView.setOnRetryClickListener(this);
        refreshCommont.setOnRefreshListener(this);
        businessAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The model is read from the adapter's current data rather than businessModels, so it
            // matches what is on screen after setNewData.
            BusinessModel model = (BusinessModel) adapter.getData().get(position);
            Bundle bundle = new Bundle();
            bundle.putParcelable("business",model);
            ActivityUtils.startActivity(new Intent(getActivity(), BusinessDetailActivity.class)
                    .putExtras(bundle));
        });

    }

    @Override
    protected MyBusinessPresenter createPresenter() {
        return new MyBusinessPresenter(this);
    }

    @Override
    protected void loadData() {
        // The first argument is true here and in retry and event reloads, and false only in
        // onRefresh.
        mPresenter.myBusinessApply(true, status);
    }

    @Override
    public void showProgress() {
        mStateView.showLoading();
    }

    @Override
    public void showProgress(String msg) {
        mStateView.showLoading();
    }

    @Override
    public void hideProgress() {
        mStateView.showContent();
        refreshCommont.finishRefresh();
    }

    @Override
    public void onError(Exception e) {
        mStateView.showRetry();
        refreshCommont.finishRefresh();
    }

    @Override
    public void getBusinessApply(List<CardShowModel<BusinessModel>> datas) {
        // Only the first CardShowModel's inner list is shown; a response with two groups displays
        // just the first group's items. A null or empty response switches the state view to its
        // empty page.
        if (datas!=null&&!datas.isEmpty()) {
            businessAdapter.setNewData(datas.get(0).getDatas());
        }else {
            mStateView.showEmpty();
        }
    }

    @Override
    public void onRetryClick() {
        mPresenter.myBusinessApply(true, status);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.myBusinessApply(false, status);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeData(BusinessModel businessModel) {
        mPresenter.myBusinessApply(true, status);
    }

    @Override
    public void onSuccess() {

    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return com.calderio.qjcode.R.layout.common_refresh_activity_list;
    }
}
