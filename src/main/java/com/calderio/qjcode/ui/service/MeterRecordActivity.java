/*
 * Lists the meter readings of the currently bound gas card page by page, ten records per request,
 * with pull-to-refresh and load-more. Each time the screen resumes it checks
 * GlobalConfig.GAS_CARD. With no card number it offers to open the binding screen or closes;
 * otherwise it asks MeterRecordPresenter for the current page. The presenter replies through
 * getReadMeterList, which replaces or appends rows and advances the page counter, or through
 * onError, which shows the retry view.
 */
package com.calderio.qjcode.ui.service;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.calderio.mixcode.R;
import com.calderio.qjcode.adapter.MeterRecordAdapter;
import com.calderio.qjcode.base.BaseActivity;
import com.calderio.qjcode.config.GlobalConfig;
import com.calderio.qjcode.custom.StateView;
import com.calderio.qjcode.json.ConsNoAndPage;
import com.calderio.qjcode.ui.iview.IMeterRecordView;
import com.calderio.qjcode.ui.mine.AccountAuthActivity;
import com.calderio.qjcode.ui.model.ReadMeterModel;
import com.calderio.qjcode.ui.presenter.MeterRecordPresenter;
import com.calderio.qjcode.utils.UIUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 抄表记录
 */
public class MeterRecordActivity extends BaseActivity<MeterRecordPresenter> implements IMeterRecordView, StateView.OnRetryClickListener, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.rv_commont)
    RecyclerView rvCommont;


    MeterRecordAdapter recordAdapter;

    List<ReadMeterModel> meterModels = new ArrayList<>();

    /**
     * One request object is reused, and each request updates its page number before it is sent.
     */
    ConsNoAndPage consNoPage = new ConsNoAndPage();
    /**
     * Makes only the first request from onResume pass true to the presenter; later resumes pass
     * false.
     */
    private boolean isFirstLoad=true;

    @Override
    public void initView() {
        super.initView();
        mStateView = StateView.inject(rvCommont);
        recordAdapter = new MeterRecordAdapter(meterModels);
        rvCommont.setLayoutManager(new LinearLayoutManager(this));
        rvCommont.setAdapter(recordAdapter);
    }

    @Override
    public void initListener() {
        super.initListener();
        mStateView.setOnRetryClickListener(this);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setEnableOverScrollDrag(true);
    }

    @Override
    public void initData() {
        super.initData();

    }

    @Override
    protected void onResume() {
        super.onResume();
        if(StringUtils.isTrimEmpty(GlobalConfig.GAS_CARD.getConsNo())){
            // Confirming opens the binding screen in fast-bind mode while this screen stays open,
            // so onResume runs again on return and rechecks the card. Declining closes this
            // screen.
            UIUtils.showXPopupDef(this, "温馨提示", "您还未绑定任何卡号,是否立即绑定?", () -> {
                ActivityUtils.startActivity(new Intent(this, AccountAuthActivity.class)
                        .putExtra("isFastBind", true));
            }, () -> {
                finish();
            });
        }else{
            consNoPage.setConsNo(GlobalConfig.GAS_CARD.getConsNo());
            consNoPage.setPageSize(10);
            consNoPage.setPageNo(page);
            mPresenter.readMeterList(consNoPage, isFirstLoad);
            isFirstLoad=false;
        }


    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_meter_record;
    }

    @Override
    protected MeterRecordPresenter createPresenter() {
        return new MeterRecordPresenter(this);
    }


    @Override
    protected String getTitleText() {
        return UIUtils.getTitle(getIntent(), "抄表记录");
    }

    @Override
    public void showProgress() {
        mStateView.showLoading();
    }

    @Override
    public void showProgress(String hint) {

    }

    @Override
    public void hideProgress() {
        mStateView.showContent();
        refreshLayout.finishRefresh();
    }

    @Override
    public void onError(Exception e) {
        mStateView.showRetry();
        refreshLayout.finishLoadMore();
    }


    @Override
    public void onSuccess() {

    }

    @Override
    public void onRetryClick() {
        initData();
    }

    @Override
    public void getReadMeterList(List<ReadMeterModel> readMeterModelList) {
        if (readMeterModelList == null || readMeterModelList.isEmpty()) {
            // An empty or null page 1 means there are no readings at all, so the empty state is
            // shown. On later pages it only means the list is finished. In either case the page is
            // not advanced.
            if (page == 1) {
                refreshLayout.finishLoadMoreWithNoMoreData();
                mStateView.showEmpty();
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }

            return;
        }
        if (page == 1) {
            recordAdapter.setNewData(readMeterModelList);
            refreshLayout.finishRefresh();
        } else {
            recordAdapter.addData(readMeterModelList);
        }
        // The counter moves only after rows arrive, so load-more asks for the next page. For
        // example, page 1 returns 10 rows, page becomes 2, and the next load-more requests page 2.
        page++;
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Refresh starts over at page 1, so the reply replaces the list instead of appending to
        // it.
        page = 1;
        consNoPage.setPageNo(page);
        mPresenter.readMeterList(consNoPage, true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        consNoPage.setPageNo(page);
        mPresenter.readMeterList(consNoPage, false);
    }

}
