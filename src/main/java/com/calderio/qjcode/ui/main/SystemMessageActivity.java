/*
 * Message screen whose card list is loaded in pages through SystemMessagePresenter.getMsgList,
 * using the local page counter and the inherited rows size. The overridden refresh resets the
 * counter to 1 and loadMore raises it before asking. getMsgListInfo replaces the adapter data on
 * page 1 and appends on later pages, then shows the empty or content state from the adapter's
 * total size. On error the counter goes back to 1 and a retry view appears.
 */
package com.calderio.qjcode.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.calderio.mixcode.R;
import com.calderio.qjcode.adapter.SystemMsgNewListAdapter;
import com.calderio.qjcode.base.BaseActivity;
import com.calderio.qjcode.base.BaseModel;
import com.calderio.qjcode.custom.StateView;
import com.calderio.qjcode.interfaces.OnItemClickListener;
import com.calderio.qjcode.ui.iview.ISystemMessageWeView;
import com.calderio.qjcode.ui.model.CardShowModel;
import com.calderio.qjcode.ui.model.SystemMsgModel;
import com.calderio.qjcode.ui.presenter.SystemMessagePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Message list, one card per company. Tapping a message in a card opens its detail. onItemClick positions 0 and 1 open
 * NoticeMessageActivity and SysMsgActivity.
 */
public class SystemMessageActivity extends BaseActivity<SystemMessagePresenter> implements OnItemClickListener,ISystemMessageWeView{

    private SystemMsgNewListAdapter lsAdapter;
    /**
     * Page last requested. loadMore raises it before the call, and onError puts it back to 1.
     */
    int page = 1;
    @BindView(R.id.rv_commont)
    RecyclerView rvCommont;

    @Override
    protected int provideContentViewId() {
        return com.calderio.qjcode.R.layout.activity_my_suggest;
    }

    @Override
    protected SystemMessagePresenter createPresenter() {
        return new SystemMessagePresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        mStateView = StateView.inject(rvCommont);
        lsAdapter = new SystemMsgNewListAdapter(new ArrayList<>(),this);
        rvCommont.setLayoutManager(new LinearLayoutManager(this));
        rvCommont.setAdapter(lsAdapter);
    }

    @Override
    public void initData() {
        // The first load passes true, while refresh and loadMore pass false.
        mPresenter.getMsgList(page, rows, true);
    }
    @Override
    public void initListener() {
        super.initListener();
        lsAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The rows are company cards, whose messages open from the card's own list; a tap on
            // the card itself opens nothing.
            if (!(adapter.getData().get(position) instanceof SystemMsgModel.ResultBean)) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putParcelable("detail", (SystemMsgModel.ResultBean) adapter.getData().get(position));
            startActivity(new Intent(this, SysMsgDetailActivity.class).putExtras(bundle));
        });
        mStateView.setOnRetryClickListener(() -> {
            // After an error the page has been reset to 1, so a retry reloads the first page.
            mPresenter.getMsgList(page, rows, true);
        });
    }

    @Override
    public void onItemClick(int position) {
        // Positions other than 0 and 1 open nothing.
        switch (position){
            case 0:
                startActivity(new Intent(this,NoticeMessageActivity.class));
                break;
            case 1:
                startActivity(new Intent(this,SysMsgActivity.class));
                break;
        }
    }

    @Override
    protected String getTitleText() {
        return "消息";
    }

    @Override
    public void refresh() {
        page = 1;
        mPresenter.getMsgList(page, rows, false);
    }

    @Override
    public void loadMore() {
        // Example: from page 1 this requests page 2. If that fails, onError resets page to 1, so
        // the next loadMore asks for page 2 again.
        page++;
        mPresenter.getMsgList(page, rows, false);
    }


    @Override
    public void getMsgListInfo(BaseModel<List<CardShowModel<SystemMsgModel.ResultBean>>> list) {
        // For a single response object this check catches a null reply; an empty card list inside
        // it is caught by the size check below.
        if (ObjectUtils.isEmpty(list)) {
            mStateView.showEmpty();
            return;
        }
        setAdapter(list.getObj());
        // The adapter's total size decides the state, so an empty later page still shows content
        // when earlier cards exist.
        if (lsAdapter.getData().size() == 0) {
            mStateView.showEmpty();
        } else {
            mStateView.showContent();
        }
    }


    @Override
    public void onSuccess() {

    }

    private void setAdapter(List<CardShowModel<SystemMsgModel.ResultBean>> mData) {
        // Page 1 replaces the list and any other page appends to it.
        if (page == 1){
            lsAdapter.setNewData(mData);
        }else {
            lsAdapter.addData(mData);
        }
    }

    @Override
    public void showProgress(String LoadType) {
        mStateView.showLoading();
    }

    @Override
    public void showProgress() {
        mStateView.showLoading();
    }

    @Override
    public void hideProgress() {
        // Both indicators are finished because the caller may have been either refresh or
        // loadMore.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        mStateView.showContent();
    }

    @Override
    public void onError(Exception e) {
        // Resetting to 1 makes the next retry, refresh or load-more start from the first page.
        page = 1;
        mStateView.showRetry();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }


}
