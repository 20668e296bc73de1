/*
 * Coupon center that loads claimable coupons for the current gas card's consNo through
 * CouponPresenter and lists them in a vertical RecyclerView. A StateView covers the loading, empty
 * and retry states. centerView gets true on the first load and on retry, and false on
 * pull-to-refresh and after a claim. Tapping an item child builds the claim parameters from that
 * coupon and calls getCoupon; on success the list is requested again. A non-empty response
 * replaces the adapter's rows through setNewData.
 */
package com.calderio.qjcode.ui.mine;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.calderio.mixcode.R;
import com.calderio.qjcode.adapter.TakeCouponAdapter;
import com.calderio.qjcode.base.BaseActivity;
import com.calderio.qjcode.base.BaseModel;
import com.calderio.qjcode.config.GlobalConfig;
import com.calderio.qjcode.custom.NestRecyclerView;
import com.calderio.qjcode.custom.StateView;
import com.calderio.qjcode.ui.iview.ICouponView;
import com.calderio.qjcode.ui.model.AlreadyGetModel;
import com.calderio.qjcode.ui.model.TakeCouponModel;
import com.calderio.qjcode.ui.presenter.CouponPresenter;
import com.calderio.qjcode.utils.ToastBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TakeCouponActivity extends BaseActivity<CouponPresenter> implements ICouponView, BaseQuickAdapter.OnItemChildClickListener, OnRefreshListener, StateView.OnRetryClickListener {


    @BindView(R.id.rv_commont)
    NestRecyclerView rvCommont;

    /**
     * The adapter starts empty; rows arrive only through getCenterView.
     */
    TakeCouponAdapter takeCouponAdapter;

    @Override
    protected String getTitleText() {
        return "领券中心";
    }

    @Override
    protected int provideContentViewId() {
        return com.calderio.qjcode.R.layout.activity_take_coupon;
    }

    @Override
    public void initView() {
        super.initView();
        // The StateView is injected around the RecyclerView here, and initListener later relies on
        // mStateView being non-null.
        mStateView = StateView.inject(rvCommont);
        takeCouponAdapter = new TakeCouponAdapter(new ArrayList<TakeCouponModel.CouponList>());
        rvCommont.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvCommont.setAdapter(takeCouponAdapter);


    }

    @Override
    protected CouponPresenter createPresenter() {
        return new CouponPresenter(this);
    }

    @Override
    public void initData() {
        super.initData();
        // The first load passes true, the same value onRetryClick passes.
        mPresenter.centerView(GlobalConfig.GAS_CARD.getConsNo(), true);
    }

    @Override
    public void initListener() {
        super.initListener();
        takeCouponAdapter.setOnItemChildClickListener(this);
        // Only pull-to-refresh is enabled; there is no paging.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
        mStateView.setOnRetryClickListener(this);
    }

    @Override
    public void getCenterView(TakeCouponModel takeCoupon) {

        // A null or empty list shows the empty state instead of handing new data to the adapter.
        if (takeCoupon.getList() != null && !takeCoupon.getList().isEmpty()) {

            takeCouponAdapter.setNewData(takeCoupon.getList());
        } else {
            mStateView.showEmpty();
        }
    }

    @Override
    public void getUserCoupon(BaseModel<List<AlreadyGetModel>> listBaseModel) {

    }

    @Override
    public void getCoupon(int pos) {
        ToastBuilder.showSuccessTip(this, "领取成功");
        // After a successful claim the whole list is requested again with false, rather than row
        // pos being changed locally, so the claimed flag comes from the server.
        mPresenter.centerView(GlobalConfig.GAS_CARD.getConsNo(), false);
    }

    @Override
    public void takeCouponFail(String msg) {

        dismissLoading();
    }

    @Override
    public void showProgress() {
        mStateView.showLoading();
    }

    @Override
    public void showProgress(String msg) {
        showLoading(msg);
    }

    @Override
    public void hideProgress() {
        // Hiding progress resets all three indicators at once: the state view, the loading dialog
        // and the refresh header, whichever was active.
        mStateView.showContent();
        dismissLoading();
        refreshLayout.finishRefresh();
    }

    @Override
    public void onError(Exception e) {
        // A load error swaps the list for the retry view, whose button calls onRetryClick.
        mStateView.showRetry();
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        // position indexes the adapter's current data, which getCenterView replaces as a whole.
        TakeCouponModel.CouponList coupon = (TakeCouponModel.CouponList) takeCouponAdapter.getData().get(position);

        // Coupons already claimed are ignored, so no claim request is sent for them.
        if (coupon.isGetCoupon()) {
            return;
        }

        HashMap<String, String> takeMaps = new HashMap<>();
        takeMaps.put("couponId", coupon.getCouponId() + "");

        takeMaps.put("chargeMo", coupon.getChargeMo() + "");
        takeMaps.put("chargeId", coupon.getChargeId());
        takeMaps.put("chargeDate", coupon.getChargeDate());
        // consNo comes from the global gas card, the same one used to load the list; the other
        // values come from the tapped coupon.
        takeMaps.put("consNo", GlobalConfig.GAS_CARD.getConsNo());
        takeMaps.put("orgNo", coupon.getOrgNo());

        // position is passed along so that the success callback getCoupon(pos) receives it.
        mPresenter.getCoupon(takeMaps, position);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

        // Refresh reuses the load call with false, and hideProgress ends the refresh animation.
        mPresenter.centerView(GlobalConfig.GAS_CARD.getConsNo(), false);
    }

    @Override
    public void onRetryClick() {
        mPresenter.centerView(GlobalConfig.GAS_CARD.getConsNo(), true);
    }
}
