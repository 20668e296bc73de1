/*
 * Shows one shop tab's content as either a paged, pull-to-refresh goods list or an HTML
 * introduction, chosen by the data that getBusinessInfo receives. The fragment arguments supply
 * "code", which every ShopPresenter.getGoodsList call sends along with the current page.
 * getBusinessInfo switches between the two scroll containers and replaces or appends adapter data;
 * getShopData is left empty. page holds the next page to request: refresh and retry reset it to 1,
 * and it advances only after a page that is not the last. A StateView over svCommont shows the
 * loading, empty, retry and content states.
 */
package com.calderio.qjcode.ui.shop;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.calderio.qjcode.R;
import com.calderio.qjcode.adapter.ShopCommonAdapter;
import com.calderio.qjcode.base.BaseFragment;
import com.calderio.qjcode.base.BaseModel;
import com.calderio.qjcode.base.BasePageModel;
import com.calderio.qjcode.custom.NestRecyclerView;
import com.calderio.qjcode.custom.ProgressWebView;
import com.calderio.qjcode.custom.StateView;
import com.calderio.qjcode.ui.iview.IBusinessIntroductionView;
import com.calderio.qjcode.ui.iview.IShopView;
import com.calderio.qjcode.ui.model.BusinessIntroduction;
import com.calderio.qjcode.ui.model.BusinessTypeList;
import com.calderio.qjcode.ui.model.MallModel;
import com.calderio.qjcode.ui.presenter.ShopPresenter;
import com.calderio.qjcode.utils.RecycleViewDivider;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ShopChildFragment extends BaseFragment<ShopPresenter> implements IShopView, StateView.OnRetryClickListener, BaseQuickAdapter.OnItemChildClickListener, OnRefreshListener, OnLoadMoreListener, IBusinessIntroductionView {
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    /**
     * Read from the arguments with -1 as the default when the key is absent.
     */
    private int id;
    /**
     * This id comes from com.calderio.mixcode.R, as in the generated binding. Change both together.
     */
    @BindView(com.calderio.mixcode.R.id.rv_commont)
    NestRecyclerView rvShopCommont;
    @BindView(com.calderio.qjcode.R.id.sv_commont)
    NestedScrollView svCommont;
    @BindView(com.calderio.qjcode.R.id.wv_business_introduct)
    ProgressWebView wvBusinessIntroduct;
    /**
     * Sent with every goods request; it stays null if no arguments were set.
     */
    private String code;
    List<MallModel> mallModels = new ArrayList<>();
    ShopCommonAdapter shopCommonAdapter;
    /**
     * The next page number to request, starting at 1.
     */
    int page = 1;


    @Override
    protected ShopPresenter createPresenter() {

        return new ShopPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_business_intro;
    }

    @Override
    protected String getTitleText() {
        return null;
    }


    @Override
    public void initView(View rootView) {
        super.initView(rootView);

        // Attaching the StateView to svCommont lets the loading, empty and retry screens cover
        // only the goods area.
        mStateView = StateView.inject(svCommont);

        shopCommonAdapter = new ShopCommonAdapter(mallModels);
        rvShopCommont.setAdapter(shopCommonAdapter);
        // Puts a 5 dp divider in the bg_gary colour between rows.
        rvShopCommont.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, ConvertUtils.dp2px(5), ContextCompat.getColor(getActivity(), R.color.bg_gary)));
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getArguments();
        if (bundle != null) {
            id = bundle.getInt("id", -1);
            code = bundle.getString("code");
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        mStateView.setOnRetryClickListener(this);
        shopCommonAdapter.setOnItemChildClickListener(this);
        refreshCommont.setOnRefreshListener(this);
        refreshCommont.setOnLoadMoreListener(this);

    }

    @Override
    protected void loadData() {

        // true is passed only here and in onRetryClick; pull-to-refresh and load-more pass false.
        mPresenter.getGoodsList(page, code, true);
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
        // Ends both the refresh and the load-more animation, because the same callback follows
        // either kind of request.
        refreshCommont.finishRefresh();
        refreshCommont.finishLoadMore();
        mStateView.showContent();
    }

    @Override
    public void onError(Exception e) {
        refreshCommont.finishRefresh();
        refreshCommont.finishLoadMore();
        mStateView.showRetry();
    }

    @Override
    public void onSuccess() {
        mStateView.showContent();
    }

    @Override
    public void onRetryClick() {
        page = 1;
        mPresenter.getGoodsList(page, code, true);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Any child click opens the detail screen, using the tapped row's id as "productId".
        startActivity(new Intent(getActivity(), GoodsDetailActivity.class).putExtra("productId", shopCommonAdapter.getData().get(position).getId()));
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        // Clears a no-more-data flag set by an earlier last page, so loading more works again
        // after a refresh.
        refreshLayout.setNoMoreData(false);
        mPresenter.getGoodsList(page, code, false);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Requests the page that getBusinessInfo advanced to after the last successful page.
        mPresenter.getGoodsList(page, code, false);
    }

    @Override
    public void getShopData(BaseModel<BasePageModel<List<MallModel>>> pageList) {
    }

    @Override
    public void getBusinessInfo(BusinessIntroduction businessIntroduction) {
        // ObjectUtils.isEmpty treats a null exhList as empty, which switches to introduction mode:
        // paging is disabled, the list is hidden, and the getInfo HTML is loaded into the web
        // view.
        if (ObjectUtils.isEmpty(businessIntroduction.getExhList())) {
            refreshCommont.setEnableRefresh(false);
            refreshCommont.setEnableLoadMore(false);
            svCommont.setVisibility(View.GONE);
            nestedScrollView.setVisibility(View.VISIBLE);
            refreshCommont.finishLoadMoreWithNoMoreData();
            refreshCommont.setNoMoreData(false);
            wvBusinessIntroduct.loadHtmlString(businessIntroduction.getInfo());
        } else {
            refreshCommont.setEnableRefresh(true);
            refreshCommont.setEnableLoadMore(true);
            svCommont.setVisibility(View.VISIBLE);
            nestedScrollView.setVisibility(View.GONE);
            // An empty result on page 1 shows the empty state. On a later page it returns early
            // and leaves page unchanged.
            if (businessIntroduction.getExhList() == null || businessIntroduction.getExhList().getResult() == null || businessIntroduction.getExhList().getResult().isEmpty()) {
                if (page == 1) {
                    refreshCommont.finishLoadMoreWithNoMoreData();
                    refreshCommont.setNoMoreData(false);
                    mStateView.showEmpty();
                }
                return;
            }
            // Page 1 replaces the adapter's data and later pages are appended.
            if (page == 1) {
                refreshCommont.finishRefresh();
                shopCommonAdapter.setNewData(businessIntroduction.getExhList().getResult());
            } else {
                shopCommonAdapter.addData(businessIntroduction.getExhList().getResult());
            }
            // With pageCount 3, page becomes 2 after page 1 and 3 after page 2. The third response
            // then meets 3 >= 3, which marks no more data and leaves page at 3.
            if (page >= businessIntroduction.getExhList().getPageCount()) {
                refreshCommont.finishLoadMoreWithNoMoreData();
                refreshCommont.setNoMoreData(true);
            } else {
                page++;
                refreshCommont.finishLoadMore(true);
            }


        }

    }

    @Override
    public void getAppreciationTypeList(List<BusinessTypeList> businessTypeLists) {

    }
}
