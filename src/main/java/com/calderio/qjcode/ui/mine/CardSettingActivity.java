/*
 * Lists the user's gas cards, lets one be chosen as the current card, and opens the add-card
 * screen from the toolbar. The current card lives in GlobalConfig.GAS_CARD. Choosing a card
 * persists it and posts it on EventBus, then either returns it to the caller and closes or reloads
 * the list, depending on typeId. Reloads come from initData, retry, returning from the add screen,
 * and a CardListEvent. That event is posted here after a delete and also by the phone-edit screen.
 */
package com.calderio.qjcode.ui.mine;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.calderio.qjcode.R;
import com.calderio.qjcode.adapter.CardShowRvAdapter;
import com.calderio.qjcode.base.BaseActivity;
import com.calderio.qjcode.base.BaseModel;
import com.calderio.qjcode.config.GlobalConfig;
import com.calderio.qjcode.custom.StateView;
import com.calderio.qjcode.event.CardListEvent;
import com.calderio.qjcode.ui.iview.ICardListView;
import com.calderio.qjcode.ui.model.CardModel;
import com.calderio.qjcode.ui.model.CardShowModel;
import com.calderio.qjcode.ui.presenter.CardListPresenter;
import com.calderio.qjcode.utils.PreferencesUtil;
import com.calderio.qjcode.utils.ToastBuilder;
import com.calderio.qjcode.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CardSettingActivity extends BaseActivity<CardListPresenter> implements ICardListView, StateView.OnRetryClickListener {
    @BindView(R.id.rv_card_setting)
    RecyclerView rvCardSetting;

    private CardShowRvAdapter cardSetRvAdapter;
    List<CardShowModel<CardModel>> cardModels = new ArrayList<>();
    /**
     * Read from the intent and handed to both the adapter and the add-card screen.
     */
    private boolean isSwitch = false;
    /**
     * Starts true so the first onResume does not repeat the load from initData. Once the add
     * screen has been opened it stays false, so every later resume reloads without progress.
     */
    private boolean isLoad = true;
    /**
     * Defaults to -1 when the extra is missing, which selects the return-and-close path in
     * setOftenSuccess.
     */
    private int typeId;

    @Override
    protected CardListPresenter createPresenter() {
        return new CardListPresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        isSwitch = getIntent().getBooleanExtra("isSwitch", false);
        typeId = getIntent().getIntExtra("typeId", -1);

        mStateView = StateView.inject(rvCardSetting);
        titleToolbar.setRightTitleText("添加");
        titleToolbar.setRightTitleColor(ContextCompat.getColor(this, R.color.text_theme_orange));
        cardSetRvAdapter = new CardShowRvAdapter(cardModels, mPresenter, this, isSwitch);
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rvCardSetting.setLayoutManager(manager);
        rvCardSetting.setAdapter(cardSetRvAdapter);
    }

    @Override
    public void onBackPressed() {
        // Back always returns a result: whatever card is current globally, even if nothing was
        // chosen here.
        setResult(RESULT_OK,
                new Intent().putExtra(
                        "card",
                        GlobalConfig.GAS_CARD));
        super.onBackPressed();
    }

    @Override
    protected String getTitleText() {
        return UIUtils.getTitle(getIntent(), "燃气卡号切换");
    }

    @Override
    public void initData() {
        super.initData();
        mPresenter.getCarData(true);
    }

    @Override
    public void initListener() {
        super.initListener();
        titleToolbar.setRightTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isLoad = false;
                startActivity(new Intent(CardSettingActivity.this,
                        AccountAuthActivity.class)
                        .putExtra("isSwitch", isSwitch));
            }
        });
        mStateView.setOnRetryClickListener(this);
    }

    @Override
    public void showProgress() {
        // Shows both the state view's loading page and the loading dialog; the message variant
        // below only shows the dialog.
        mStateView.showLoading();
        showLoading();
    }

    @Override
    public void showProgress(String msg) {
        showLoading(msg);
    }

    @Override
    public void hideProgress() {
        mStateView.showContent();
        dismissLoading();
    }

    @Override
    public void onError(Exception e) {
        mStateView.showRetry();
    }

    @Override
    public void onSuccess() {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_card_setting;
    }

    @Override
    public void onRetryClick() {
        mPresenter.getCarData(true);
    }

    @Override
    public void getCarData(BaseModel<List<CardShowModel<CardModel>>> model) {
        // The adapter receives the new list in both branches, so an empty result also clears the
        // old rows.
        if (model.getObj().isEmpty()) {
            mStateView.showEmpty();
        } else {
            mStateView.showContent();
        }
        cardSetRvAdapter.setNewData(model.getObj());
    }

    @Override
    public void delGasCardSuccess(BaseModel<Object> model, int position) {
        ToastBuilder.showShort("删除成功");
        // There is no direct reload here; onDataChange below receives this event and refreshes the
        // list.
        EventBus.getDefault().post(new CardListEvent());
    }

    /**
     * Both branches update, persist and broadcast the chosen card; they differ only in the final
     * result-and-finish versus reload step.
     */
    @Override
    public void setOftenSuccess(CardModel model) {
        //typeId<0时返回所选卡号并关闭页面，否则刷新列表
        if (typeId < 0) {
            GlobalConfig.GAS_CARD = model;
            setResult(RESULT_OK, new Intent().putExtra("card", model));
            PreferencesUtil.putCard(GlobalConfig.GAS_CARD);
            EventBus.getDefault().post(GlobalConfig.GAS_CARD);
            finish();
        } else {
            GlobalConfig.GAS_CARD = model;
            PreferencesUtil.putCard(GlobalConfig.GAS_CARD);
            EventBus.getDefault().post(GlobalConfig.GAS_CARD);
            //修改常用成功后重新加载页面
            mPresenter.getCarData(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isLoad) {
            mPresenter.getCarData(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataChange(CardListEvent event) {
        // Passes false, as onResume does, unlike the true used by initData and retry.
        mPresenter.getCarData(false);
    }
}
