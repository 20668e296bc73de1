/*
 * Shows the user's coupons in a vertical list filled by CouponPresenter.userCoupon, keyed by the
 * consNo of GlobalConfig.GAS_CARD. initView must run before initListener, because initListener
 * uses the StateView and the adapter that initView creates. The first load and the retry button
 * pass true, while pull-to-refresh passes false. Results come back through getUserCoupon. Tapping
 * a child view of a row that the adapter registers for clicks opens a dialog with that coupon's
 * remark.
 */
package com.calderio.qjcode.ui.mine;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.calderio.mixcode.R;
import com.calderio.qjcode.adapter.MyCouponAdapter;
import com.calderio.qjcode.base.BaseActivity;
import com.calderio.qjcode.base.BaseModel;
import com.calderio.qjcode.config.GlobalConfig;
import com.calderio.qjcode.custom.NestRecyclerView;
import com.calderio.qjcode.custom.StateView;
import com.calderio.qjcode.ui.iview.ICouponView;
import com.calderio.qjcode.ui.model.AlreadyGetModel;
import com.calderio.qjcode.ui.model.TakeCouponModel;
import com.calderio.qjcode.ui.presenter.CouponPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MyCouponActivity extends BaseActivity<CouponPresenter> implements ICouponView, StateView.OnRetryClickListener, OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.rv_commont)
    NestRecyclerView rvCommont;
    /**
     * Starts with an empty list, and getUserCoupon replaces its data on each non-empty result.
     */
    MyCouponAdapter myCouponAdapter;

    @Override
    protected CouponPresenter createPresenter() {
        return new CouponPresenter(this);
    }


    @Override
    protected String getTitleText() {
        return "我的券";
    }

    @Override
    protected int provideContentViewId() {
        return com.calderio.qjcode.R.layout.activity_my_coupon;
    }

    @Override
    public void initView() {
        super.initView();
        // The StateView is attached to the recycler view, and the showLoading, showRetry,
        // showEmpty and showContent calls below all act on it.
        mStateView = StateView.inject(rvCommont);
        myCouponAdapter = new MyCouponAdapter(new ArrayList<>());
        rvCommont.setLayoutManager(new LinearLayoutManager(MyCouponActivity.this, LinearLayoutManager.VERTICAL, false));
        rvCommont.setAdapter(myCouponAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        mPresenter.userCoupon(GlobalConfig.GAS_CARD.getConsNo(), true);
    }

    @Override
    public void initListener() {
        super.initListener();
        mStateView.setOnRetryClickListener(this);
        // Load-more stays off because each result replaces the whole list through setNewData, so
        // only pull-to-refresh is wired.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
        myCouponAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void showProgress() {
        mStateView.showLoading();
    }

    @Override
    public void hideProgress() {
        // Stops the refresh header too, because this same callback ends both the first load and a
        // pull-to-refresh.
        refreshLayout.finishRefresh();
        mStateView.showContent();
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onError(Exception e) {
        mStateView.showRetry();
    }

    @Override
    public void showProgress(String msg) {

    }

    @Override
    public void getCenterView(TakeCouponModel entity) {

    }

    @Override
    public void takeCouponFail(String msg) {

    }

    @Override
    public void getCoupon(int code) {

    }


    @Override
    public void onRetryClick() {
        mPresenter.userCoupon(GlobalConfig.GAS_CARD.getConsNo(), true);
    }

    @Override
    public void getUserCoupon(BaseModel<List<AlreadyGetModel>> listBaseModel) {
        // A null or empty obj shows the empty state and leaves the adapter's earlier rows in
        // place. Otherwise the list is replaced, not appended to.
        if (listBaseModel.getObj() == null || listBaseModel.getObj().isEmpty()) {
            mStateView.showEmpty();
        } else {
            myCouponAdapter.setNewData(listBaseModel.getObj());
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.userCoupon(GlobalConfig.GAS_CARD.getConsNo(), false);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Looks up the row by position in the adapter's current data and shows its remark as the
        // dialog text. The confirm action is empty and the cancel listener is null, so both
        // buttons only close the dialog. The final true hides the cancel button.
        new XPopup.Builder(MyCouponActivity.this)
                .asConfirm("消费说明", myCouponAdapter.getData().get(position).getRemark(),
                        "取消", "确定",
                        () -> {
                        }, null, true)
                .show();
    }

}
