/*
 * Lists the gas cards that match the search fields passed from GasQueryActivity and lets a
 * logged-in user bind an unbound card. initView reads the extras and attaches the adapter.
 * initData sends the fields as a QueryCard through GasQueryPresenter, and the reply arrives in
 * getGasQuery, which fills datas. Tapping an item child of an unbound card opens a confirm dialog.
 * Confirming calls bindCard, and bindCardSuccess then marks that card bound. A state view over the
 * list shows loading, empty and retry states, and retry repeats the query.
 */
package com.calderio.qjcode.ui.service;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.calderio.qjcode.R;
import com.calderio.qjcode.adapter.GasQueryAdapter;
import com.calderio.qjcode.base.BaseActivity;
import com.calderio.qjcode.config.GlobalConfig;
import com.calderio.qjcode.custom.StateView;
import com.calderio.qjcode.json.QueryCard;
import com.calderio.qjcode.ui.iview.IGasQueryView;
import com.calderio.qjcode.ui.main.LoginActivity;
import com.calderio.qjcode.ui.model.GasQueryModel;
import com.calderio.qjcode.ui.presenter.GasQueryPresenter;
import com.calderio.qjcode.utils.PreferencesUtil;
import com.calderio.qjcode.utils.ToastBuilder;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询结果
 */

public class GasQueryListActivity extends BaseActivity<GasQueryPresenter> implements IGasQueryView, StateView.OnRetryClickListener {

    @BindView(R.id.lv_gasquery)
    ListView lvGasquery;

    List<GasQueryModel> datas = new ArrayList<>();
    GasQueryAdapter queryAdapter;


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_gas_query_list;
    }

    @Override
    protected GasQueryPresenter createPresenter() {
        return new GasQueryPresenter(this);
    }

    @Override
    protected String getTitleText() {
        return "查询结果";
    }

    @Override
    public void initView() {
        super.initView();
        // initData and onRetryClick both build their query from these three fields, so every retry
        // sends the same search.
        consName=getIntent().getStringExtra("consName");
        mobile=getIntent().getStringExtra("mobile");
        certNum=getIntent().getStringExtra("certNum");
        // The state view sits over the list, so its loading, retry and empty states replace the
        // list area.
        mStateView = StateView.inject(lvGasquery);
        queryAdapter=new GasQueryAdapter(this,R.layout.item_gas_query,datas);
        lvGasquery.setAdapter(queryAdapter);
    }

    private String consName;
    private String mobile;
    private String certNum;

    @Override
    public void initData() {
        super.initData();
        QueryCard queryCard = new QueryCard();
        queryCard.setConsName(consName);
        queryCard.setMobile(mobile);
        queryCard.setCertNum(certNum);
        mPresenter.queryCards(queryCard);
    }

    DialogPlus dialog;
    // Item the bind dialog currently refers to; the dialog itself is reused
    private int bindPosition;
    @Override
    public void initListener() {
        super.initListener();
        queryAdapter.setOnItemChildClickListener((view, position) -> {
            // Login is checked on every tap: if the stored user has no mobile, the login screen
            // opens and no dialog appears.
            if (TextUtils.isEmpty(PreferencesUtil.getUserInfo().getMobile())){
                startActivity(new Intent(this,LoginActivity.class));
                ToastBuilder.showShort("请登录");
                return;
            }
            // Cards whose flag is already true are ignored, so only unbound cards open the dialog.
            if (!datas.get(position).isFlag()){
                showBindGas(position);
            }
        });
        mStateView.setOnRetryClickListener(this);
    }

    private void showBindGas(int position) {
        // Set before showing, because the one reused dialog's click handler reads this field to
        // know which card to bind.
        bindPosition = position;
        // The dialog is built lazily on the first tap, and later taps only show it again.
        if (dialog==null){
            View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_gas_query, null);
            dialog = DialogPlus.newDialog(this)
                    .setGravity(Gravity.CENTER)
                    .setMargin(100, 0, 100, 0)
                    .setContentHolder(new ViewHolder(inflate))
                    .setOnClickListener((dialog1, view) -> {
                        // Any click the dialog reports dismisses it, and only the confirm button
                        // also starts the bind.
                        if(view.getId()==R.id.btn_gas_query_sure){
                            // The position goes to the presenter so that it can be handed back to
                            // bindCardSuccess.
                            mPresenter.bindCard(datas.get(bindPosition).getConsNo(),bindPosition);
                        }
                        dialog1.dismiss();
                    })
                    .setContentBackgroundResource(R.drawable.sold_white_5r)
                    .create();
        }
        dialog.show();
    }

    @Override
    public void showProgress() {
        // The query's progress uses the state view, while showProgress(tip) uses the base loading
        // dialog; hideProgress clears both.
        mStateView.showLoading();
    }

    @Override
    public void showProgress(String tip) {
        showLoading(tip);
    }

    @Override
    public void hideProgress() {
        mStateView.showContent();
        dismissLoading();
    }

    @Override
    public void onError(Exception e) {
        // Any error switches the list area to its retry state, whose click calls onRetryClick.
        mStateView.showRetry();
        dismissLoading();
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void getGasQuery(List<GasQueryModel> gasQueryModels) {
        // A null or empty result leaves datas as it was and shows the empty state; a non-empty
        // result replaces the whole list.
        if (gasQueryModels==null||gasQueryModels.isEmpty()){
            mStateView.showEmpty();
            ToastBuilder.showShortWarning("无符合的燃气卡");
            return;
        }
        datas.clear();
        datas.addAll(gasQueryModels);
        queryAdapter.notifyDataSetChanged();
    }

    @Override
    public void bindCardSuccess(int position) {
        // When GlobalConfig holds no gas card, or one with an empty consNo, the presenter is asked
        // to load card data through getCarData.
        if (ObjectUtils.isEmpty(GlobalConfig.GAS_CARD)
                || TextUtils.isEmpty(GlobalConfig.GAS_CARD.getConsNo())){
            mPresenter.getCarData();
        }

        ToastBuilder.showSuccessTip(this,"绑定成功");
        // The flag change makes the card's item skip the dialog on later taps.
        datas.get(position).setFlag(true);
        queryAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRetryClick() {
        initData();
    }
}
