/*
 * Lists service sites. initData asks the presenter, getCompanyList replaces the list contents, and
 * a StateView over refreshLayout switches between loading, content and retry, where retry reruns
 * initData. Tapping a row opens the map screen with the whole list and the tapped position, and
 * tapping a child view dials that site's phone. Pull-to-refresh is off, and load-more reports no
 * more data at once.
 */
package com.calderio.qjcode.ui.home;

import android.content.Intent;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.calderio.qjcode.R;
import com.calderio.qjcode.adapter.CompanyAdapter;
import com.calderio.qjcode.base.BaseActivity;
import com.calderio.qjcode.custom.NestRecyclerView;
import com.calderio.qjcode.custom.StateView;
import com.calderio.qjcode.ui.iview.ICompanyView;
import com.calderio.qjcode.ui.model.ServiceSite;
import com.calderio.qjcode.ui.presenter.CompanyPresenter;
import com.calderio.qjcode.ui.shop.ServiceDotActivity;
import com.calderio.qjcode.utils.UIUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务网点
 */
public class CompanyListActivity extends BaseActivity<CompanyPresenter> implements OnLoadMoreListener,
        ICompanyView, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, StateView.OnRetryClickListener {
    @BindView(R.id.rv_company)
    NestRecyclerView rvCompany;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;

    CompanyAdapter companyAdapter;
    List<ServiceSite> companys = new ArrayList<>();

    @Override
    protected CompanyPresenter createPresenter() {
        return new CompanyPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_company_list;
    }

    @Override
    public void initView() {
        super.initView();
        // mStateView must exist before initListener registers the retry listener on it.
        mStateView = StateView.inject(refreshLayout);
        // The adapter wraps the companys list, which getCompanyList refills in place.
        companyAdapter = new CompanyAdapter(companys);
        rvCompany.setLayoutManager(new LinearLayoutManager(this));
        rvCompany.setAdapter(companyAdapter);
    }

    @Override
    protected String getTitleText() {
        return UIUtils.getTitle(getIntent(), "服务网点");
    }

    @Override
    public void initData() {
        super.initData();
        mPresenter.serviceSites();
    }

    @Override
    public void initListener() {
        super.initListener();
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(this);
        mStateView.setOnRetryClickListener(this);
        companyAdapter.setOnItemClickListener(this);
        companyAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        refreshLayout.finishLoadMoreWithNoMoreData();
        // Clears the no-more-data flag right after finishing, so the footer can trigger again on
        // the next pull.
        refreshLayout.setNoMoreData(false);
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
        mStateView.showContent();
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onError(Exception ex) {
        mStateView.showRetry();
    }

    @Override
    public void getCompanyList(List<ServiceSite> data) {
        // Refills the list the adapter was built on; data must not be null.
        companys.clear();
        companys.addAll(data);

        companyAdapter.setNewData(companys);
    }

    @Override
    public void onRetryClick() {
        initData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        //点击每一个网点显示网点地图
        startActivity(new Intent(this, ServiceDotActivity.class).putParcelableArrayListExtra("dot", (ArrayList<? extends Parcelable>) companyAdapter.getData()).putExtra("position", i));
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Any registered child view of row i dials that site's phone number.
        UIUtils.callPhone(this, companyAdapter.getData().get(i).getPhone());
    }
}
