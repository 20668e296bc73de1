package com.calderio.qjcode.ui.mine;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.calderio.mixcode.R;
import com.calderio.qjcode.adapter.MySuggestListAdapter;
import com.calderio.qjcode.base.BaseActivity;
import com.calderio.qjcode.custom.StateView;
import com.calderio.qjcode.ui.iview.IMessageView;
import com.calderio.qjcode.ui.model.CardShowModel;
import com.calderio.qjcode.ui.model.MessageModel;
import com.calderio.qjcode.ui.model.ResourceModel;
import com.calderio.qjcode.ui.presenter.MessagePresenter;
import com.calderio.qjcode.utils.UIUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the user's own messages of one type, chosen from the incoming resource url: complaint,
 * advice, report or advisory.
 */
public class MySuggestActivity extends BaseActivity<MessagePresenter> implements OnRefreshListener, OnLoadMoreListener, StateView.OnRetryClickListener, IMessageView {


    @BindView(R.id.rv_commont)
    RecyclerView rvCommont;
    MySuggestListAdapter reportAdapter;
    int page = 1;
    private ResourceModel resourceModel;
    /**
     * Stays 1 when no resource model or url is passed, or when the url matches none of the four
     * cases.
     */
    private int typeId = 1;

    @Override
    protected MessagePresenter createPresenter() {
        return new MessagePresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return com.calderio.qjcode.R.layout.activity_my_suggest;
    }

    @Override
    public void initView() {
        super.initView();
        resourceModel = getIntent().getParcelableExtra("resourceModel");
        if (ObjectUtils.isNotEmpty(resourceModel) && ObjectUtils.isNotEmpty(resourceModel.getUrl())) {
            // Map the list url to the message type id requested from the server
            switch (resourceModel.getUrl()) {
                case "complaint-list":
                    typeId = 1;
                    break;
                case "advice-list":
                    typeId = 2;
                    break;
                case "report-list":
                    typeId = 3;
                    break;
                case "advisory-list":
                    typeId = 4;
                    break;
                default:
                    break;
            }
        }
        mStateView = StateView.inject(rvCommont);
        reportAdapter = new MySuggestListAdapter(new ArrayList<>(), this);
        rvCommont.setLayoutManager(new LinearLayoutManager(this));
        rvCommont.setAdapter(reportAdapter);
    }

    @Override
    protected String getTitleText() {
        return UIUtils.getTitle(getIntent(), "我的咨询");
    }

    @Override
    public void initData() {
        super.initData();
        // Only the first load and retry pass true. Refresh and load-more pass false.
        mPresenter.myLeaveMsgPage(true, page, typeId);
    }

    @Override
    public void initListener() {
        super.initListener();
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        mStateView.setOnRetryClickListener(this);
    }

    @Override
    public void getMessagePage(List<CardShowModel<MessageModel>> records) {
        if (records != null && !records.isEmpty()) {
            if (page == 1) {
                reportAdapter.setNewData(records);
                refreshLayout.finishRefresh();
            } else {
                reportAdapter.addData(records);
            }
            // Any non-empty result closes load-more with no more data, and the flag is then
            // cleared so a refresh can run again.
            refreshLayout.finishLoadMoreWithNoMoreData();
            refreshLayout.setNoMoreData(false);
        } else {
            // An empty result on a later page only ends load-more.
            if (page == 1) {
                refreshLayout.finishLoadMoreWithNoMoreData();
                refreshLayout.setNoMoreData(false);
                mStateView.showEmpty();
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void getComplaintPage(List<MessageModel> records) {
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        mPresenter.myLeaveMsgPage(false, page, typeId);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        mPresenter.myLeaveMsgPage(false, page, typeId);
    }

    @Override
    public void onRetryClick() {
        // Retry reuses the current page number rather than resetting it to 1.
        mPresenter.myLeaveMsgPage(true, page, typeId);
    }

    @Override
    public void showProgress() {
        mStateView.showLoading();
    }

    @Override
    public void hideProgress() {
        mStateView.showContent();
        // Both success and error close the pull-to-refresh indicator.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onError(Exception e) {
        mStateView.showRetry();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore(false);
    }

    @Override
    public void showProgress(String msg) {

    }
}
