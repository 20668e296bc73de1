/*
 * Lists payment records page by page for the card number held in the global gas card. Each
 * onResume either prompts the user to bind a card, offering the bind screen or closing this one,
 * or requests the current page. Refresh resets to page one, and load-more asks for the current
 * page. getPayMentRecord receives every page, replaces the list on page one and appends otherwise,
 * then advances the page counter shared with the base class, so the next load-more asks for the
 * following page.
 */
package com.calderio.qjcode.ui.service;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.calderio.mixcode.R;
import com.calderio.qjcode.adapter.PaymentRecordAdapter;
import com.calderio.qjcode.base.BaseActivity;
import com.calderio.qjcode.base.BasePageModel;
import com.calderio.qjcode.base.BaseView;
import com.calderio.qjcode.config.GlobalConfig;
import com.calderio.qjcode.custom.StateView;
import com.calderio.qjcode.json.PaymentRecordPage;
import com.calderio.qjcode.ui.iview.IPaymentRecordView;
import com.calderio.qjcode.ui.mine.AccountAuthActivity;
import com.calderio.qjcode.ui.model.PaymentRecordModel;
import com.calderio.qjcode.ui.presenter.PaymentRecordPresenter;
import com.calderio.qjcode.utils.UIUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 缴费记录
 */
public class PaymentRecordActivity extends BaseActivity<PaymentRecordPresenter> implements BaseQuickAdapter.OnItemClickListener, BaseView, IPaymentRecordView, StateView.OnRetryClickListener, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.rv_commont)
    RecyclerView rvCommonList;

    PaymentRecordAdapter paymentRecordAdapter;

    /**
     * Backing list handed to the adapter when it is created.
     */
    List<PaymentRecordModel> recordModels = new ArrayList<>();
    /**
     * One request object is reused for every call, and each call overwrites its page number before
     * sending.
     */
    PaymentRecordPage consNoPage = new PaymentRecordPage();
    /**
     * Among onResume requests, only the first passes true to the presenter; this flag turns false
     * after it.
     */
    private boolean isFirstLoad = true;

    @Override
    public void initView() {
        super.initView();
        // The state view wraps the list, so its loading, empty and retry states replace the
        // records on screen.
        mStateView = StateView.inject(rvCommonList);

        paymentRecordAdapter = new PaymentRecordAdapter(recordModels);
        rvCommonList.setLayoutManager(new LinearLayoutManager(this));
        rvCommonList.setAdapter(paymentRecordAdapter);

    }


    @Override
    public void initListener() {
        super.initListener();
        refreshLayout.setOnRefreshListener(this);

        refreshLayout.setOnLoadMoreListener(this);

        refreshLayout.setEnableOverScrollDrag(true);
        paymentRecordAdapter.setOnItemClickListener(this);

        //retry
        mStateView.setOnRetryClickListener(this);
    }


    @Override
    public void initData() {
        super.initData();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the bind screen repeats this check. A null,
        // empty or whitespace-only number opens the prompt. Its confirm starts the account screen
        // in fast-bind mode, and its cancel finishes this screen.
        if (StringUtils.isTrimEmpty(GlobalConfig.GAS_CARD.getConsNo())) {
            UIUtils.showXPopupDef(PaymentRecordActivity.this, "温馨提示", "您还未绑定任何卡号,是否立即绑定?", () -> ActivityUtils.startActivity(new Intent(PaymentRecordActivity.this, AccountAuthActivity.class).putExtra("isFastBind", true))
                    , () -> {
                        finish();
                    });
        } else {

            consNoPage.setConsNo(GlobalConfig.GAS_CARD.getConsNo());
            consNoPage.setPageSize(10);
            // Uses the counter as it stands, so a resume after pages have loaded requests the next
            // unread page rather than page one.
            consNoPage.setPageNo(page);

            mPresenter.payMentRecord(consNoPage, isFirstLoad);
            isFirstLoad = false;
        }

    }

    @Override
    protected String getTitleText() {
        return UIUtils.getTitle(getIntent(), "交费记录");
    }

    @Override
    public void showProgress() {
        mStateView.showLoading();
    }

    @Override
    public void hideProgress() {
        mStateView.showContent();
        refreshLayout.finishRefresh();
    }

    @Override
    public void onError(Exception e) {
        mStateView.showRetry();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void onRetryClick() {
        // initData adds nothing beyond the base call here. The retry then resends the current page
        // with true as the flag.
        initData();
        consNoPage.setPageNo(page);
        mPresenter.payMentRecord(consNoPage, true);
    }

    /**
     * A null or empty result shows the empty state only on page 1. On later pages load-more finishes with no more data.
     */
    @Override
    public void getPayMentRecord(BasePageModel<List<PaymentRecordModel>> basePageModel) {

        if (basePageModel.getResult() == null || basePageModel.getResult().isEmpty()) {
            if (page == 1) {
                refreshLayout.finishLoadMoreWithNoMoreData();
                // Clearing no-more-data right after finishing keeps load-more usable once a later
                // refresh returns records.
                refreshLayout.setNoMoreData(false);
                mStateView.showEmpty();

            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }

            return;
        }
        //设置适配器数据
        if (page == 1) {
            // Page one replaces the adapter data, so a refresh drops all earlier pages.
            paymentRecordAdapter.setNewData(basePageModel.getResult());
            refreshLayout.finishRefresh();
            refreshLayout.setNoMoreData(false);
        } else {
            paymentRecordAdapter.addData(basePageModel.getResult());
        }

        // page advances after every loaded page. With pageCount 3, page 3 also advances, so a later
        // request gets an empty page instead of repeating page 3.
        if (page >= basePageModel.getPageCount()) {

            refreshLayout.finishLoadMoreWithNoMoreData();
            page++;
        } else {
            page++;
            refreshLayout.finishLoadMore(true);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to 1 makes the response replace the list instead of appending to it.
        page = 1;
        consNoPage.setPageNo(page);

        mPresenter.payMentRecord(consNoPage, false);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

        // page already points past the last loaded page, for example 2 after page 1 has loaded, so
        // this requests the next one.
        consNoPage.setPageNo(page);
        mPresenter.payMentRecord(consNoPage, false);
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void showProgress(String s) {
    }

    @Override
    protected int provideContentViewId() {
        return com.calderio.qjcode.R.layout.activity_payment_record;
    }

    @Override
    protected PaymentRecordPresenter createPresenter() {
        return new PaymentRecordPresenter(this);
    }

}
