/*
 * Shows a paged list of invoice records for the gas card account in GlobalConfig, ten per page,
 * fetched through InvoicePresenter.selectAlreadyGetBill and shown in an OpenInvoiceAdapter inside
 * a pull-to-refresh layout. The currentPage counter is shared state. loadData and onLoadMore send
 * it as the page number and onRefresh resets it to 1. selectAlreadyGetBill uses it to decide
 * whether to replace or append rows, and advances it only after a page that is not the last. An
 * InvoiceEvent received on the main thread triggers the same reset as a pull-down, and tapping a
 * row opens EtcInvoiceDetailActivity with that row.
 */
package com.calderio.qjcode.ui.mine;

import android.content.Intent;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.view.View;

import butterknife.BindView;

import com.calderio.mixcode.R;
import com.calderio.qjcode.adapter.OpenInvoiceAdapter;
import com.calderio.qjcode.base.BaseFragment;
import com.calderio.qjcode.base.BasePageModel;
import com.calderio.qjcode.config.GlobalConfig;
import com.calderio.qjcode.custom.NestRecyclerView;
import com.calderio.qjcode.custom.StateView;
import com.calderio.qjcode.event.InvoiceEvent;
import com.calderio.qjcode.json.ConsNoPage;
import com.calderio.qjcode.ui.iview.IInvoiceView;
import com.calderio.qjcode.ui.model.InvoiceData;
import com.calderio.qjcode.ui.model.InvoiceDetailModel;
import com.calderio.qjcode.ui.model.InvoiceModel;
import com.calderio.qjcode.ui.model.InvoiceOpenData;
import com.calderio.qjcode.ui.presenter.InvoicePresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InvoiceOpenFragment extends BaseFragment<InvoicePresenter> implements IInvoiceView, StateView.OnRetryClickListener, BaseQuickAdapter.OnItemClickListener, OnRefreshListener, OnLoadMoreListener {


    @BindView(R.id.rv_commont)
    NestRecyclerView rvCommont;
    @BindView(com.calderio.qjcode.R.id.sv_commont)
    NestedScrollView svCommont;

    /**
     * Next page to request. It starts at 1, returns to 1 on refresh and is incremented only in
     * selectAlreadyGetBill, so a failed load-more asks for the same page again.
     */
    private int currentPage = 1;
    /**
     * One request object is reused for every call: loadData sets the account and page size, and
     * refresh and load-more change only its page number.
     */
    private ConsNoPage consNoPage = new ConsNoPage();

    OpenInvoiceAdapter invoiceAdapter;

    @Override
    protected int provideContentViewId() {
        return com.calderio.qjcode.R.layout.commont_refresh_list;
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // The StateView is attached to the scroll view, and showProgress, onError and
        // selectAlreadyGetBill later switch it between loading, retry, empty and content.
        mStateView = StateView.inject(svCommont);
        // Starts empty; rows arrive only through setNewData or addData in selectAlreadyGetBill.
        invoiceAdapter = new OpenInvoiceAdapter(new ArrayList<>());
        rvCommont.setAdapter(invoiceAdapter);
    }

    @Override
    public void initListener() {
        super.initListener();
        refreshCommont.setOnRefreshListener(this);
        refreshCommont.setOnLoadMoreListener(this);
        mStateView.setOnRetryClickListener(this);
        invoiceAdapter.setOnItemClickListener(this);
    }

    @Override
    protected InvoicePresenter createPresenter() {
        return new InvoicePresenter(this);
    }

    @Override
    protected void loadData() {
        consNoPage.setConsNo(GlobalConfig.GAS_CARD.getConsNo());
        consNoPage.setPageNo(currentPage);
        consNoPage.setPageSize(10);
        // The first load passes true, while refresh and load-more pass false.
        mPresenter.selectAlreadyGetBill(consNoPage, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dataChange(InvoiceEvent invoiceEvent) {
        // Reloads from page 1 whenever an InvoiceEvent is posted, by reusing the pull-down refresh
        // path.
        onRefresh(refreshCommont);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        currentPage = 1;
        // Clears any earlier no-more-data state, so load-more can work again after the list is
        // reset.
        refreshCommont.setNoMoreData(false);
        consNoPage.setPageNo(currentPage);
        mPresenter.selectAlreadyGetBill(consNoPage, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showProgress() {
        mStateView.showLoading();
    }

    @Override
    public void showProgress(String msg) {

    }

    @Override
    public void hideProgress() {
        // Both finish calls are made because either a refresh or a load-more may be the request
        // that just ended.
        refreshCommont.finishRefresh();
        refreshCommont.finishLoadMore();
        mStateView.showContent();
    }

    @Override
    public void onError(Exception e) {
        refreshCommont.finishRefresh();
        refreshCommont.finishLoadMore();
        // From the retry view, onRetryClick calls loadData, which requests currentPage again.
        mStateView.showRetry();
    }

    @Override
    public void getMobileCodeFail(String msg) {

    }

    @Override
    public void getMobileCodeSuccess(String msg) {

    }

    @Override
    public void verifyMobileCodeSuccess(String msg) {

    }

    @Override
    public void queryOutRHBill(InvoiceDetailModel invoiceDetailModel) {

    }

    @Override
    public void getMakeInvoiceData(InvoiceData data) {


    }

    @Override
    public void getCisBillInfo(InvoiceModel invoiceModel) {

    }

    @Override
    public void selectAlreadyGetBill(BasePageModel<List<InvoiceOpenData>> data) {
        // A null or empty result after page 1 leaves the list as it is and ends load-more.
        if (data.getResult() != null && !data.getResult().isEmpty()) {
            // Page 1 replaces the rows, so a refresh discards earlier pages; later pages are
            // appended.
            if (currentPage == 1) {
                invoiceAdapter.setNewData(data.getResult());
            } else {
                invoiceAdapter.addData(data.getResult());
            }
            // Example: with pageCount 3, page 1 moves currentPage to 2, page 2 moves it to 3, and
            // page 3 ends load-more while currentPage stays at 3.
            if (currentPage >= data.getPageCount()) {
                refreshCommont.finishLoadMoreWithNoMoreData();
            } else {
                currentPage++;
                refreshCommont.finishLoadMore(true);
            }
        } else {
            if (currentPage == 1) {
                refreshCommont.finishLoadMoreWithNoMoreData();
                // The no-more-data flag set just above is cleared again, leaving the same state
                // that onRefresh starts from.
                refreshCommont.setNoMoreData(false);
                mStateView.showEmpty();
            } else {
                refreshCommont.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void onRetryClick() {
        loadData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Rows are cast to Parcelable, so any row that does not implement it makes the cast throw
        // ClassCastException.
        startActivity(new Intent(getActivity(), EtcInvoiceDetailActivity.class).putExtra("opendata", (Parcelable) invoiceAdapter.getData().get(position)));
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // currentPage already points at the next unloaded page, because selectAlreadyGetBill
        // advanced it after the last page arrived.
        consNoPage.setPageNo(currentPage);
        mPresenter.selectAlreadyGetBill(consNoPage, false);
    }
}
