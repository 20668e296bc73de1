/*
 * Shows the insurance products in two lists: products of type "P" in one recycler and type "T" in
 * the other. initView builds both adapters and hooks up pull-to-refresh, a state view and a
 * toolbar action that opens InsuranceRecordActivity. initData makes the first presenter request
 * with true, and each pull-to-refresh repeats it with false. The presenter returns results through
 * getInsuranceList, which splits them by type and replaces both adapters' data. showProgress and
 * hideProgress switch the state view between loading and content, and hideProgress also ends the
 * refresh animation. Tapping a product image opens InsuranceBuyActivity with that product's id.
 */
package com.calderio.qjcode.ui.service;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseActivity;
import com.calderio.qjcode.base.BaseRVAdapter;
import com.calderio.qjcode.base.BaseRVHolder;
import com.calderio.qjcode.custom.NestRecyclerView;
import com.calderio.qjcode.custom.StateView;
import com.calderio.qjcode.entity.WarmPromptBean;
import com.calderio.qjcode.image.glide.GlideImgManager;
import com.calderio.qjcode.ui.iview.IInsuranceView;
import com.calderio.qjcode.ui.model.BuyResultModel;
import com.calderio.qjcode.ui.model.CardType;
import com.calderio.qjcode.ui.model.InsuranceModel;
import com.calderio.qjcode.ui.model.InsuranceUserModel;
import com.calderio.qjcode.ui.model.RemenberType;
import com.calderio.qjcode.ui.presenter.InsurancePresenter;
import com.calderio.qjcode.utils.TransUtils;
import com.calderio.qjcode.utils.UIUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class InsuranceListActivity extends BaseActivity<InsurancePresenter> implements IInsuranceView, BaseQuickAdapter.OnItemClickListener, OnRefreshListener {


    @BindView(R.id.rv_p)
    NestRecyclerView rvP;
    @BindView(R.id.rv_t)
    NestRecyclerView rvT;
    @BindView(R.id.sv_commont)
    NestedScrollView svCommont;
    /**
     * adapterP holds type "P" products and adapterT holds type "T" products. initListener uses
     * both, so they must already exist from initView.
     */
    private ListAdapter adapterP;
    private ListAdapter adapterT;

    @Override
    protected String getTitleText() {
        return UIUtils.getTitle(getIntent(), "燃气保险");
    }

    @Override
    protected InsurancePresenter createPresenter() {
        return new InsurancePresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_insurance_list;
    }

    @Override
    public void initView() {
        super.initView();
        titleToolbar.setRightTitleText("我的保单");
        titleToolbar.setRightTitleColor(ContextCompat.getColor(this, R.color.text_theme_orange));
        titleToolbar.setRightTitleClickListener(view -> startActivity(new Intent(this, InsuranceRecordActivity.class)));
        // The state view is attached over the scroll view, and the loading, empty and content
        // states all change through it.
        mStateView = StateView.inject(svCommont);
        // Load-more is turned off, so only pull-to-refresh reloads the data, by way of onRefresh.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
        // Both lists use the same item layout and differ only in the data each one gets.
        adapterP = new ListAdapter(R.layout.item_insurance);
        adapterT = new ListAdapter(R.layout.item_insurance);
        rvP.setAdapter(adapterP);
        rvT.setAdapter(adapterT);
    }

    @Override
    public void initData() {
        super.initData();
        // The first load passes true, while a refresh passes false.
        mPresenter.findAllInsuranceProduce(true);
    }

    @Override
    public void initListener() {
        super.initListener();
        adapterP.setOnItemClickListener(this);
        adapterT.setOnItemClickListener(this);
    }

    @Override
    public void getInsuranceList(List<InsuranceModel> data) {
        // The empty state is shown, but the method goes on and sets both adapters to empty lists.
        // A null list would throw here.
        if (data.isEmpty()) mStateView.showEmpty();

        List<InsuranceModel> p = new ArrayList<>();
        List<InsuranceModel> t = new ArrayList<>();
        // Type "P" goes to adapterP and "T" goes to adapterT. Any other type appears in neither
        // list, and a null produce type throws.
        for (InsuranceModel model : data) {
            if (model.getProduceType().equals("P")) {
                p.add(model);
            } else if (model.getProduceType().equals("T")) {
                t.add(model);
            }
        }
        // setNewData replaces the previous contents, so each refresh rebuilds both lists from the
        // response alone.
        adapterP.setNewData(p);
        adapterT.setNewData(t);
    }

    @Override
    public void getInsuranceDetail(InsuranceModel data) {

    }

    @Override
    public void getReminder(WarmPromptBean reminder) {

    }

    @Override
    public void saveInsurancePolicy(BuyResultModel data) {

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
        // This switches the state view back to content, which replaces an empty state shown
        // earlier, and then stops the refresh spinner.
        mStateView.showContent();
        refreshLayout.finishRefresh();
    }

    @Override
    public void onError(Exception e) {
        // Reusing hideProgress means a failed load also ends the loading state and the
        // pull-to-refresh animation.
        hideProgress();
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void findDescFileNames(List<RemenberType> names) {

    }

    @Override
    public void getInsuranceUserList(List<InsuranceUserModel> datas) {

    }

    @Override
    public void getInsuranceUserDetail(InsuranceUserModel data) {

    }

    @Override
    public void getCardTypes(List<CardType> data) {

    }

    /**
     * Item clicks do nothing here. Clicks are handled by the image listener set in
     * ListAdapter.onBindVH.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.findAllInsuranceProduce(false);
    }

    /**
     * An inner, non-static class, so it can use the activity for Glide loading and for
     * startActivity.
     */
    class ListAdapter extends BaseRVAdapter<InsuranceModel> {

        public ListAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        public void onBindVH(BaseRVHolder holder, InsuranceModel data, int position) {
            ImageView imageView = (ImageView) holder.getView(R.id.item_img);
            // The image address is passed through TransUtils.transUrlByShow before loading,
            // instead of using the raw background value.
            GlideImgManager.loadImage(InsuranceListActivity.this, TransUtils.transUrlByShow(data.getBackgroundImg()), imageView);

            // A new listener is set on each bind. This replaces the listener from the holder's
            // previous item, so a recycled row opens the product it is showing now.
            holder.getView(R.id.item_img).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The buy screen gets the product under the extra key "produceId".
                    startActivity(new Intent(InsuranceListActivity.this, InsuranceBuyActivity.class)
                            .putExtra("produceId", data.getId()));
                }
            });
        }
    }
}
