/*
 * Shows the user's gas cards in a vertical list and lets them delete, edit or pick a default card,
 * with the toolbar's right title opening AccountAuthActivity. CardListPresenter does the requests
 * and answers through the ICardListView callbacks here. getCarData fills the adapter from the
 * first card group of the reply and keeps that group's domainId for later deletes. When the
 * default card changes, the code writes GlobalConfig.GAS_CARD, saves it with PreferencesUtil and
 * posts it on EventBus. A typeId extra below zero turns picking a default into returning that card
 * to the caller and closing.
 */
package com.calderio.qjcode.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.calderio.qjcode.R;
import com.calderio.qjcode.adapter.CardSetRvSingleAdapter;
import com.calderio.qjcode.base.BaseActivity;
import com.calderio.qjcode.base.BaseModel;
import com.calderio.qjcode.config.GlobalConfig;
import com.calderio.qjcode.custom.StateView;
import com.calderio.qjcode.event.CardListEvent;
import com.calderio.qjcode.event.LoginStatusEvent;
import com.calderio.qjcode.ui.iview.ICardListView;
import com.calderio.qjcode.ui.model.CardModel;
import com.calderio.qjcode.ui.model.CardShowModel;
import com.calderio.qjcode.ui.presenter.CardListPresenter;
import com.calderio.qjcode.utils.PreferencesUtil;
import com.calderio.qjcode.utils.UIUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CardSettingSingleActivity extends BaseActivity<CardListPresenter> implements ICardListView, StateView.OnRetryClickListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {
    private CardSetRvSingleAdapter cardSetRvAdapter;
    /**
     * Handed to the adapter when it is built; later loads give the adapter new data through
     * setNewData instead of filling this list.
     */
    List<CardModel> cardModels = new ArrayList<>();
    /**
     * Domain of the first card group from the last non-empty load, sent with every delete request;
     * stays 0 until such a load arrives.
     */
    private int domainId = 0;

    @BindView(R.id.rv_card_setting)
    RecyclerView rvCardSetting;
    /**
     * Read from the intent in initView; -1 when the extra is absent, which selects the
     * return-to-caller branch in setOftenSuccess.
     */
    private int typeId;

    @Override
    protected CardListPresenter createPresenter() {
        return new CardListPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_card_setting;
    }

    @Override
    protected String getTitleText() {
        return "燃气卡号设置";
    }

    @Override
    public void initView() {
        super.initView();

        typeId = getIntent().getIntExtra("typeId", -1);
        // The StateView swaps the list for loading, empty and retry views; it must exist before
        // initListener attaches the retry listener.
        mStateView = StateView.inject(rvCardSetting);
        titleToolbar.setRightTitleText("添加");
        titleToolbar.setRightTitleColor(ContextCompat.getColor(this, R.color.text_theme_orange));
        cardSetRvAdapter = new CardSetRvSingleAdapter(cardModels);
        rvCardSetting.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvCardSetting.setAdapter(cardSetRvAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        // Only the first load and a retry pass true; reloads after edits, deletes and events pass
        // false.
        mPresenter.getCarData(true);
    }

    @Override
    public void initListener() {
        super.initListener();
        titleToolbar.setRightTitleClickListener((view) -> startActivity(new Intent(this, AccountAuthActivity.class)));
        mStateView.setOnRetryClickListener(this);
        cardSetRvAdapter.setOnItemChildClickListener(this);
        cardSetRvAdapter.setOnItemClickListener(this);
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
        // Always switches back to content; getCarData may then switch to the empty view.
        mStateView.showContent();

    }

    @Override
    public void onError(Exception e) {
        // Any error replaces the list with the retry view, and onRetryClick repeats the first
        // load.
        mStateView.showRetry();
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onRetryClick() {
        mPresenter.getCarData(true);
    }


    @Override
    public void getCarData(BaseModel<List<CardShowModel<CardModel>>> model) {
        // Only group 0 is shown: a reply with two groups shows group 0's cards and keeps its
        // domainId. An empty reply shows the empty view and leaves both the adapter and domainId
        // as they were.
        if (model.getObj().isEmpty()) {
            mStateView.showEmpty();
        } else {
            mStateView.showContent();
        }
        if (model.getObj().size() > 0) {
            cardSetRvAdapter.setNewData(model.getObj().get(0).getDatas());
            domainId = model.getObj().get(0).getDomainId();
        }


    }

    /**
     * 删除燃气卡成功的回调
     *
     * @param result
     * @param position
     */
    @Override
    public void delGasCardSuccess(BaseModel<Object> result, int position) {

        //当删除时 如果删除的卡是默认卡则清空默认卡
        if (cardSetRvAdapter.getData().get(position).getConsNo().equals(GlobalConfig.GAS_CARD.getConsNo())) {
            // The deleted card was the default, so it is reset to an empty CardModel, saved,
            // posted together with LoginStatusEvent(false), and the list is reloaded without the
            // loading view.
            GlobalConfig.GAS_CARD = new CardModel();
            PreferencesUtil.putCard(GlobalConfig.GAS_CARD);
            EventBus.getDefault().post(GlobalConfig.GAS_CARD);
            EventBus.getDefault().post(new LoginStatusEvent(false));
            mPresenter.getCarData(false);
        }
        // The row is removed locally at once; notifyItemRangeChanged rebinds the rows after it so
        // positions passed to click callbacks match the shorter list.
        cardSetRvAdapter.getData().remove(position);
        cardSetRvAdapter.notifyItemRemoved(position);
        cardSetRvAdapter.notifyItemRangeChanged(position, cardSetRvAdapter.getData().size());

        // Deleting the last card shows the empty view.
        if(cardSetRvAdapter.getData().isEmpty()){
            mStateView.showEmpty();
        }
    }


    /**
     * 设置默认卡成功的回调
     * @param result
     */
    @Override
    public void setOftenSuccess(CardModel result) {
        // No typeId extra: the chosen card becomes the global default, is returned as the "card"
        // extra with RESULT_OK, saved and posted, and the screen closes. With a typeId the list is
        // reloaded instead so it shows the new default.
        if(typeId<0){
            GlobalConfig.GAS_CARD = result;
            setResult(RESULT_OK,new Intent().putExtra("card",result));
            PreferencesUtil.putCard(GlobalConfig.GAS_CARD);
            EventBus.getDefault().post(GlobalConfig.GAS_CARD);
            finish();
        }else {
            mPresenter.getCarData(false);
        }

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // 删除 编辑 设为默认
        if (view.getId() == R.id.img_cardset_del) {
            // Runs only after the dialog is confirmed; the presenter gets consNo, position and the
            // stored domainId, and its success path calls delGasCardSuccess with that same
            // position.
            UIUtils.showSimpleDialog(this, "温馨提示", "确定删除卡号?", () -> mPresenter.delGasCard(cardSetRvAdapter.getData().get(position).getConsNo(), position, domainId));

        } else if (view.getId() == R.id.img_cardset_modify) {
            Bundle bundle = new Bundle();
            // CardModifyActivity receives the card as a Parcelable under the key "CardModel".
            bundle.putParcelable("CardModel", (CardModel) adapter.getData().get(position));
            startActivity(new Intent(this, CardModifyActivity.class).putExtras(bundle));
        } else if (view.getId() == R.id.cbox_cardset_operation) {
            // setOften is sent only for cards whose isOften is 2; any other value does nothing.
            if (cardSetRvAdapter.getData().get(position).getIsOften() == 2) {
                mPresenter.setOften(cardSetRvAdapter.getData().get(position));
            }
        }

    }

    /**
     * Called on the main thread for each CardListEvent and reloads the list without the loading
     * view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataChange(CardListEvent cardListEvent) {
        mPresenter.getCarData(false);
    }
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Tapping a row does the same as tapping its checkbox.
        if (cardSetRvAdapter.getData().get(position).getIsOften() == 2) {
            mPresenter.setOften(cardSetRvAdapter.getData().get(position));
        }
    }

}
