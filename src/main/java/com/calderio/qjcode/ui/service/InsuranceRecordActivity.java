/*
 * Shows the user's insurance policies in a pull-to-refresh list and sends each row's actions to
 * InsurancePresenter. initView builds the list and its row binder, and initData asks the presenter
 * for the policies. The presenter answers through getInsuranceUserList, which fills the adapter. A
 * policy's status string decides which action button a row shows, and every action click hands the
 * row's model back to the presenter or opens the detail screen. hideProgress ends the state view's
 * loading, the loading dialog and the pull refresh together, and onError also goes through it.
 */
package com.calderio.qjcode.ui.service;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.calderio.mixcode.R;
import com.calderio.qjcode.base.BaseActivity;
import com.calderio.qjcode.base.BaseRVAdapter;
import com.calderio.qjcode.base.BaseRVHolder;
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
import com.calderio.qjcode.ui.shop.ShowWebActivity;
import com.calderio.qjcode.utils.TransUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class InsuranceRecordActivity extends BaseActivity<InsurancePresenter> implements IInsuranceView, OnRefreshListener {

    /**
     * Web page opened by the shop button; onViewClicked passes it unchanged to ShowWebActivity as
     * the url extra.
     */
    String eShop="http://shop.example/weixin/ranQi_menu.action?type=ff80808159270d13015f57510cc80045&wechatNo=e%E5%95%86%E5%9F%8E%E6%95%B4%E5%90%88%E7%94%9F%E4%BA%A7";

    @BindView(R.id.rv_commont)
    RecyclerView rvCommont;

    /**
     * Created once in initView; getInsuranceUserList replaces its whole data set on each load.
     */
    private BaseRVAdapter<InsuranceUserModel> baseRVAdapter;

    @Override
    protected InsurancePresenter createPresenter() {
        return new InsurancePresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        // The state view wraps the list so the loading, empty and content states can replace it in
        // place. It must exist before any presenter callback uses mStateView.
        mStateView= StateView.inject(rvCommont);
        rvCommont.setLayoutManager(new LinearLayoutManager(this));
        // Only pull-to-refresh reloads this list; there is no paging.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
        baseRVAdapter=new BaseRVAdapter<InsuranceUserModel>(R.layout.item_insurance_record) {
            @Override
            public void onBindVH(BaseRVHolder holder, InsuranceUserModel  model, int position) {
                SuperTextView superTextView=holder.getView(R.id.item_title);
                ImageView ivImg=holder.getView(R.id.item_img);
                SuperButton superButton=holder.getView(R.id.item_download);
                GlideImgManager.loadImage(InsuranceRecordActivity.this, TransUtils.transUrlByShow(
                        model.getInsuranceProduce().getTitle()), ivImg);
                superTextView.setLeftString(model.getApplyDate());

                //按保单状态显示操作按钮
                String status = model.getStatus();
                // One shared button, item_xb, changes meaning by status. PAYING and PAY_FAIL show
                // 支付, EFFECT shows 开具发票, END shows 续保 and BACK shows 重新购买, while SAVE, PAY_SUCC or
                // any other status hide it. Every case sets visibility, so a reused row never
                // keeps another policy's button.
                switch(status){
                    case "SAVE":	//保存
                        holder.setVisible(R.id.item_xb,false);
                        break;
                    case "PAYING":	//支付中
                        holder.setVisible(R.id.item_xb,true);
                        holder.setText(R.id.item_xb,"支付");
                        break;
                    case "PAY_SUCC":	//支付成功
                        holder.setVisible(R.id.item_xb,false);
                        break;
                    case "PAY_FAIL":	//支付失败
                        holder.setVisible(R.id.item_xb,true);
                        holder.setText(R.id.item_xb,"支付");
                        break;
                    case "EFFECT":	//生效
                        holder.setVisible(R.id.item_xb,true);
                        holder.setText(R.id.item_xb,"开具发票");
                        break;
                    case "END":	//终止
                        holder.setVisible(R.id.item_xb,true);
                        holder.setText(R.id.item_xb,"续保");
                        break;
                    case "BACK":	//退保
                        holder.setVisible(R.id.item_xb,true);
                        holder.setText(R.id.item_xb,"重新购买");
                        break;
                    default:
                        holder.setVisible(R.id.item_xb,false);
                }
                //发票按钮仅在生效时显示
                superButton.setVisibility(model.getStatus().equals("EFFECT")?View.VISIBLE:View.GONE);

                superTextView.setRightString(model.getStatusName());
                // "T" shows 商用 and any other non-empty type shows 民用. An empty type clears the
                // field, since rows are reused and it may still hold another row's text.
                if (!TextUtils.isEmpty(model.getAccountType())) {
                    holder.setText(R.id.item_name_type, model.getAccountType().equals("T") ? "商用" : "民用");
                } else {
                    holder.setText(R.id.item_name_type, "");
                }

                // The policy number row is hidden when polId is empty. Its text is still set, so a
                // reused row never shows a stale number.
                holder.setVisible(R.id.ll_bdh,!TextUtils.isEmpty(model.getPolId()));
                holder.setText(R.id.item_bdh,model.getPolId());
                holder.setText(R.id.item_name,model.getInsuranceProduce().getInsrncName());
                holder.setText(R.id.item_card_num,model.getCode());
                // The amount is shown with 元 appended, so a purchase amount of 200 reads 200元.
                holder.setText(R.id.item_money,model.getInsuranceProduce().getPurAmount()+"元");
                holder.setText(R.id.item_time,"保单到期日期:"+ model.getEndDate());

                //续保
                holder.getView(R.id.item_xb).setOnClickListener(v ->   mPresenter.hopRouting(InsuranceRecordActivity.this,model));
                //发票
                holder.getView(R.id.item_download).setOnClickListener(v ->{
                    mPresenter.downloadInvoice(InsuranceRecordActivity.this,model);
                });
                //跳转详情
                holder.getView(R.id.item_detail).setOnClickListener(v ->startActivity(new Intent(InsuranceRecordActivity.this,InsuranceDetailActivity.class).putExtra("policyId",model.getId())));
            }
        };
        rvCommont.setAdapter(baseRVAdapter);


    }

    @Override
    public void initData() {
        super.initData();
        // The first load passes true, while pull-to-refresh in onRefresh passes false for the same
        // request.
        mPresenter.findUserPolicies(true);
    }

    @Override
    public void getInsuranceUserList(List<InsuranceUserModel> insuranceUserModelList) {
        // An empty list shows the empty state but still goes through setNewData, so rows from an
        // earlier load are cleared. For example, refreshing after the last policy disappears
        // leaves zero rows and the empty view.
        if(insuranceUserModelList.isEmpty()){
            mStateView.showEmpty();
        }
        baseRVAdapter.setNewData(insuranceUserModelList);
    }

    @Override
    public void saveInsurancePolicy(BuyResultModel buyResultModel) {
         // A purchase result goes straight on to payment through the presenter, with this activity
         // as the context.
         mPresenter.pay(this,buyResultModel);
    }

    @Override
    public void getReminder(WarmPromptBean warmPromptBean) {

    }

    @Override
    public void getCardTypes(List<CardType> cardTypeList) {

    }

    @Override
    public void getInsuranceList(List<InsuranceModel> insuranceModelList) {

    }

    @Override
    public void getInsuranceDetail(InsuranceModel insuranceModelDetail) {

    }

    @Override
    public void getInsuranceUserDetail(InsuranceUserModel insuranceUserModel) {

    }

    @Override
    public void findDescFileNames(List<RemenberType> remenberTypeList) {

    }

    @Override
    public void onSuccess() {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_insurance_record;
    }

    @Override
    public void showProgress() {
        mStateView.showLoading();
    }

    @Override
    public void showProgress(String hint) {
        showLoading(hint);
    }

    @Override
    public void hideProgress() {
        // All three indicators are ended here, whatever started them, so one call closes a first
        // load, a dialog-based action or a pull refresh.
        dismissLoading();
        mStateView.showContent();
        refreshLayout.finishRefresh();
    }

    @Override
    public void onError(Exception e) {
        // Errors show no message here; they only end every progress indicator through
        // hideProgress.
        hideProgress();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        mPresenter.findUserPolicies(false);
    }

    @Override
    protected String getTitleText() {
        return "我的保单";
    }

    @OnClick(R.id.tv_shop)
    public void onViewClicked() {
        startActivity(new Intent(this, ShowWebActivity.class)
                .putExtra("title","e商城")
                .putExtra("url",eShop));
    }
}
