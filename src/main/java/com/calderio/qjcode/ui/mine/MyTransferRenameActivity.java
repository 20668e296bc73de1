/*
 * Shows the paged transfer/rename history for the consumer number of GlobalConfig.GAS_CARD in a
 * RecyclerView, fetched through MyTransferRenamePresenter in pages of 10. One ConsNoPage request
 * object is reused for every call, and only its page number changes, taken from the inherited page
 * counter. Initial load, pull-to-refresh and retry reset or reuse that counter before calling
 * userInfoHistory. getUserInfoHistory then replaces the list on page 1 or appends to it on later
 * pages, and either advances page or ends load-more. Tapping a row opens its detail screen, and
 * tapping a child view inside a row opens gas payment for that record's account.
 */
package com.calderio.qjcode.ui.mine;

import android.content.Intent;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.calderio.mixcode.R;
import com.calderio.qjcode.adapter.MyTransferRenameAdapter;
import com.calderio.qjcode.base.BaseActivity;
import com.calderio.qjcode.base.BasePageModel;
import com.calderio.qjcode.config.GlobalConfig;
import com.calderio.qjcode.custom.StateView;
import com.calderio.qjcode.json.ConsNoPage;
import com.calderio.qjcode.ui.home.GasPaymentActivity;
import com.calderio.qjcode.ui.iview.IMyTransferRenameView;
import com.calderio.qjcode.ui.model.CardModel;
import com.calderio.qjcode.ui.model.TransferRenameStatus;
import com.calderio.qjcode.ui.presenter.MyTransferRenamePresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyTransferRenameActivity extends BaseActivity<MyTransferRenamePresenter> implements IMyTransferRenameView,
        OnRefreshListener, OnLoadMoreListener, StateView.OnRetryClickListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    HashMap<String, String> map = new HashMap<>();
    @BindView(R.id.rv_commont)
    RecyclerView rvCommont;
    MyTransferRenameAdapter adapter;
    /**
     * Reused request for every page: consNo is set once in initData, and afterwards only pageNo
     * changes.
     */
    ConsNoPage consNoPage = new ConsNoPage();

    @Override
    protected int provideContentViewId() {
        return com.calderio.qjcode.R.layout.activity_my_transfer_rename;
    }

    @Override
    protected MyTransferRenamePresenter createPresenter() {
        return new MyTransferRenamePresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        // StateView wraps the list so that the loading, empty, retry and content states replace it
        // in place. It must exist before initListener registers the retry listener on it.
        mStateView = StateView.inject(rvCommont);
        adapter = new MyTransferRenameAdapter(new ArrayList<>());
        rvCommont.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvCommont.setAdapter(adapter);
    }

    @Override
    public void initData() {
        super.initData();
        consNoPage.setPageNo(page);
        consNoPage.setPageSize(10);
        // GlobalConfig.GAS_CARD must be non-null when this runs, because its consumer number
        // scopes the whole history.
        consNoPage.setConsNo(GlobalConfig.GAS_CARD.getConsNo());
        // true is passed here and on retry; refresh and load-more pass false.
        mPresenter.userInfoHistory(consNoPage, true);
    }

    @Override
    public void initListener() {
        super.initListener();
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        mStateView.setOnRetryClickListener(this);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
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
        // Any failure swaps the list for the retry view and closes both refresh and load-more as
        // failed, so the header and footer stop spinning.
        mStateView.showRetry();
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
    }

    @Override
    public void getUserInfoHistory(BasePageModel<List<TransferRenameStatus>> data) {
        // An empty first page shows the empty state and returns early. An empty later page falls
        // through, so the page-count check below still settles the footer.
        if (data.getResult() == null || data.getResult().isEmpty()) {
            if (page == 1) {
                mStateView.showEmpty();
                refreshLayout.finishRefresh();
                // Finishing with no more data and then clearing the flag stops the footer while
                // still letting a later refresh enable load-more again.
                refreshLayout.finishLoadMoreWithNoMoreData();
                refreshLayout.setNoMoreData(false);
                return;
            }
        }
        // Page 1 replaces the adapter data, which covers the initial load, refresh and retry.
        // Later pages append, and a null result is skipped.
        if (page == 1) {
            refreshLayout.finishRefresh();
            refreshLayout.setNoMoreData(false);
            adapter.setNewData(data.getResult());
        } else if (data.getResult() != null) {
            adapter.addData(data.getResult());
        }
        // Example with pageCount 3: page 1 loads and page becomes 2; page 2 loads and page becomes
        // 3; page 3 loads, 3 >= 3 marks no more data, and page stays 3. After each non-final
        // success, page holds the next page to request.
        if (page >= data.getPageCount()) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            page++;
            refreshLayout.finishLoadMore(true);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Reset to the first page, because successful loads have already advanced the counter.
        page = 1;
        consNoPage.setPageNo(page);
        mPresenter.userInfoHistory(consNoPage, false);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // No increment here, because getUserInfoHistory advanced page after the previous load. A
        // failed load leaves page unchanged, so the same page is requested again.
        consNoPage.setPageNo(page);
        mPresenter.userInfoHistory(consNoPage, false);
    }

    @Override
    public void onRetryClick() {
        // Same reset as refresh, but passes true like the initial load.
        page = 1;
        consNoPage.setPageNo(page);
        mPresenter.userInfoHistory(consNoPage, true);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is cast to Parcelable for the "data" extra, so TransferRenameStatus must
        // implement it or this throws ClassCastException. this.adapter is the same adapter the
        // click was registered on.
        startActivity(new Intent(MyTransferRenameActivity.this, TransferRenameDetailActivity.class).putExtra("data", (Parcelable) this.adapter.getData().get(position)));
    }

    @Override
    protected String getTitleText() {
        return "过户(更名)记录";
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Maps the record onto a CardModel for GasPaymentActivity's "card" extra: the record's
        // code becomes the consumer number, the householder name becomes the consumer name, and
        // the address and addrSecret carry over.
        TransferRenameStatus transferRenameStatus = this.adapter.getData().get(position);
        CardModel cardModel = new CardModel();
        cardModel.setConsNo(transferRenameStatus.getCode());
        cardModel.setConsName(transferRenameStatus.getHouseholderName());
        cardModel.setConsAddr(transferRenameStatus.getConsAddr());
        cardModel.setAddrSecret(transferRenameStatus.getAddrSecret());
        startActivity(new Intent(MyTransferRenameActivity.this, GasPaymentActivity.class).putExtra("card", cardModel));

    }

    @Override
    public void showProgress(String message) {

    }

    @Override
    public void onSuccess() {

    }
}
