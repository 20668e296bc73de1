/*
 * Lists the user's messages in pages fetched by MessagePresenter.complaintPage, passing the flag
 * given to the constructor on every request. The request object leaveMsgPage holds the paging
 * state. initView sets its pageNo once, and each load, refresh or load-more call writes page into
 * currentPage before making the request. Results come back through getComplaintPage, which
 * replaces the list when page is 1 and appends otherwise. Tapping a row opens MyMsgDetailActivity
 * with that MessageModel.
 */
package com.calderio.qjcode.ui.mine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.calderio.mixcode.R;
import com.calderio.qjcode.adapter.MessageAdapter;
import com.calderio.qjcode.base.BaseFragment;
import com.calderio.qjcode.custom.NestRecyclerView;
import com.calderio.qjcode.custom.StateView;
import com.calderio.qjcode.json.LeaveMsgPage;
import com.calderio.qjcode.ui.iview.IMessageView;
import com.calderio.qjcode.ui.model.CardShowModel;
import com.calderio.qjcode.ui.model.MessageModel;
import com.calderio.qjcode.ui.presenter.MessagePresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The lint check is suppressed because the fragment receives flag through a constructor argument.
 */
@SuppressLint("ValidFragment")
public class MyMessageFragment extends BaseFragment<MessagePresenter> implements IMessageView, OnRefreshListener, OnLoadMoreListener, StateView.OnRetryClickListener {
    @BindView(com.calderio.qjcode.R.id.sv_commont)
    NestedScrollView svCommont;
    @BindView(R.id.rv_commont)
    NestRecyclerView rvCommont;
    MessageAdapter messageAdapter;
    List<MessageModel> messageModels = new ArrayList<>();
    LeaveMsgPage leaveMsgPage = new LeaveMsgPage();
    /**
     * Page number written into leaveMsgPage before each request; onRefresh resets it to 1.
     */
    int page = 1;
    private int flag;

    public MyMessageFragment(int flag) {
        this.flag = flag;
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return com.calderio.qjcode.R.layout.commont_refresh_list;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // The StateView is attached to the scroll view around the list, and the state calls below
        // switch it.
        mStateView = StateView.inject(svCommont);
        // Only pageNo is fixed here; the request handlers change currentPage alone.
        leaveMsgPage.setPageNo(6);
        messageAdapter = new MessageAdapter(messageModels);
        rvCommont.setAdapter(messageAdapter);
    }

    @Override
    public void initListener() {
        super.initListener();
        refreshCommont.setOnRefreshListener(this);
        refreshCommont.setOnLoadMoreListener(this);
        mStateView.setOnRetryClickListener(this);
        // The clicked item is put in a Bundle under data as a Parcelable, so the cast needs every
        // adapter item to be a MessageModel.
        messageAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putParcelable("data", (MessageModel) adapter.getData().get(position));
            ActivityUtils.startActivity(new Intent(getActivity(), MyMsgDetailActivity.class).putExtras(bundle));
        });
    }

    @Override
    protected MessagePresenter createPresenter() {
        return new MessagePresenter(this);
    }

    @Override
    protected void loadData() {
        leaveMsgPage.setCurrentPage(page);
        // Passes true for the first load and for retry, and false for refresh and load-more.
        mPresenter.complaintPage(true, leaveMsgPage, flag);
    }

    @Override
    public void showProgress(String msg) {

    }

    @Override
    public void showProgress() {
        mStateView.showLoading();
    }

    @Override
    public void hideProgress() {
        mStateView.showContent();
        refreshCommont.finishRefresh();
    }

    @Override
    public void onSuccess() {
        mStateView.showContent();
    }

    @Override
    public void onError(Exception e) {
        mStateView.showRetry();
        // Also stops the refresh header, so a failed pull does not keep spinning.
        refreshCommont.finishRefresh();
    }

    @Override
    public void getComplaintPage(List<MessageModel> messageModels) {
        // An empty first page shows the empty view. An empty later page changes nothing and leaves
        // the rows already shown.
        if (messageModels == null || messageModels.isEmpty()) {
            if (page == 1) {
                // finishLoadMoreWithNoMoreData ends the load-more state, and setNoMoreData(false)
                // clears the no-more flag right after, so the footer can trigger loading again.
                refreshCommont.finishLoadMoreWithNoMoreData();
                refreshCommont.setNoMoreData(false);
                mStateView.showEmpty();
            }

        } else {
            if (page == 1) {
                messageAdapter.setNewData(messageModels);
                refreshCommont.finishRefresh();
            } else {
                messageAdapter.addData(messageModels);
            }
            refreshCommont.finishLoadMoreWithNoMoreData();
            refreshCommont.setNoMoreData(false);
        }
    }

    @Override
    public void getMessagePage(List<CardShowModel<MessageModel>> cardShowModelList) {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        leaveMsgPage.setCurrentPage(page);
        mPresenter.complaintPage(false, leaveMsgPage, flag);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        leaveMsgPage.setCurrentPage(page);
        mPresenter.complaintPage(false, leaveMsgPage, flag);
    }

    @Override
    public void onRetryClick() {
        // Reuses the currentPage already stored in leaveMsgPage instead of resetting it.
        mPresenter.complaintPage(true, leaveMsgPage, flag);
    }

}
