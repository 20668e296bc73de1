/*
 * Renders one card per domain group, and each card holds a nested RecyclerView of that group's
 * cards driven by a new CardSetRvAdapter built in convert. When isSwitch is set, groups whose
 * domain id differs from GlobalConfig.DOMAINID are greyed and their cards made unclickable; other
 * groups get edit controls according to Constant.isEdit. Taps on a card's child views route delete
 * and set-often actions to the CardListPresenter and open CardModifyActivity for edits. Setting a
 * card from another domain as often first switches domain through the qieYu request. changeData
 * removes a card from the most recently bound inner adapter and resets the stored gas card if it
 * was the one removed.
 */
package com.calderio.qjcode.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseModel;
import com.calderio.qjcode.base.BaseSubscriber;
import com.calderio.qjcode.config.GlobalConfig;
import com.calderio.qjcode.http.ApiService;
import com.calderio.qjcode.http.ExceptionHandle;
import com.calderio.qjcode.http.RetrofitManager;
import com.calderio.qjcode.json.DomainIdRequest;
import com.calderio.qjcode.ui.mine.CardModifyActivity;
import com.calderio.qjcode.ui.model.CardModel;
import com.calderio.qjcode.ui.model.CardShowModel;
import com.calderio.qjcode.ui.model.CityAndDomainBean;
import com.calderio.qjcode.ui.presenter.CardListPresenter;
import com.calderio.qjcode.utils.Constant;
import com.calderio.qjcode.utils.PreferencesUtil;
import com.calderio.qjcode.utils.ToastBuilder;
import com.calderio.qjcode.utils.TransformUtils;
import com.calderio.qjcode.utils.UIUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CardShowRvAdapter extends BaseQuickAdapter<CardShowModel<CardModel>,BaseViewHolder>{

    /**
     * Overwritten on every convert call, so it always refers to the inner adapter of the last
     * group bound; changeData acts on that adapter.
     */
    private CardSetRvAdapter madapter;

    /**
     * Shared by all rows: greyed rows set it false, other rows set it true when Constant.isEdit
     * holds and otherwise keep whatever value the previous bind left.
     */
    private boolean showEdit=false;
    /**
     * Fixed at construction; when true, groups outside the current domain are greyed and made
     * unclickable.
     */
    private boolean isSwitch=false;
    Context con;
    CardListPresenter pre;

    public CardShowRvAdapter(@Nullable List<CardShowModel<CardModel>> data,CardListPresenter p,Context c,boolean isSwitch) {
        super(R.layout.item_card, data);
        con=c;
        pre=p;
        this.isSwitch=isSwitch;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CardShowModel<CardModel> item) {
        helper.setText(com.calderio.mixcode.R.id.nameTv, item.getDomainName());
        RecyclerView recycler = helper.getView(R.id.cardRecycler);
        LinearLayout layoutCard = helper.getView(R.id.layoutCard);
        ImageView imgShow= helper.getView(R.id.recyclerShow);
        // Rows are recycled and the arrow toggle below changes visibility, so every bind resets
        // the group to expanded with the up arrow.
        recycler.setVisibility(View.VISIBLE);
        imgShow.setImageResource(R.mipmap.drop_up);

        // The numeric domain id is compared as a string against GlobalConfig.DOMAINID.
        if(isSwitch && !String.valueOf(item.getDomainId()).equals(GlobalConfig.DOMAINID)){
            layoutCard.setBackgroundResource(R.drawable.shape_gray_radius10dp);
            recycler.setBackgroundColor(ContextCompat.getColor(mContext, R.color.item_cardlist_gray));
            showEdit=false;
            // Clearing click on every card here makes the child-click handler below return early
            // for all cards of a greyed group.
            for (CardModel model : item.getDatas()) {
                model.setClick(false);
            }
        }else {
            layoutCard.setBackgroundResource(R.drawable.shape_white_radius10dp);
            recycler.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            if(Constant.isEdit)
                showEdit=true;
        }
        // The inner adapter receives showEdit and isSwitch as they stand after the branch above.
        madapter = new CardSetRvAdapter(item.getDatas(),showEdit,isSwitch);
        madapter.bindToRecyclerView(recycler);
        recycler.setAdapter(madapter);

        imgShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the arrow collapses or expands only this group's inner list and flips
                // the arrow image to match.
                if(recycler.getVisibility()== View.VISIBLE){
                    recycler.setVisibility(View.GONE);
                    imgShow.setImageResource(R.mipmap.drop_down);
                }else{
                    recycler.setVisibility(View.VISIBLE);
                    imgShow.setImageResource(R.mipmap.drop_up);
                }
            }
        });

        madapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CardModel cardModel = (CardModel) adapter.getItem(position);
                // Cards whose click flag is cleared ignore every child tap, including delete and
                // modify.
                if(!cardModel.isClick())return;
                switch (view.getId()) {
                    // 删除
                    case R.id.img_cardset_del:
                        // Deletion runs only after the user confirms; the presenter receives the
                        // card number, its position in the inner list and the group's domain id.
                        UIUtils.showSimpleDialog(con, "温馨提示", "确定删除卡号?", () -> {
                            pre.delGasCard(cardModel.getConsNo(),position,item.getDomainId());
                        });
                        break;
                    // 修改
                    case R.id.img_cardset_modify:
                        Bundle bundle = new Bundle();
                        // The tapped card, read back by CardModifyActivity as a CardModel.
                        bundle.putParcelable("CardModel", cardModel);
                        con.startActivity(new Intent(con,CardModifyActivity.class).putExtras(bundle));
                        break;
                    // 设置常用
                    case R.id.cbox_cardset_operation:
                        // Only cards whose isOften value is 2 go on; any other value returns with
                        // no request.
                        if(cardModel.getIsOften()!=2)return;

                        // The domain bean is built from the group, with the group name used for
                        // both name and city name.
                        CityAndDomainBean.DomainListBean l=new CityAndDomainBean.DomainListBean();
                        l.setId(item.getDomainId());
                        l.setName(item.getDomainName());
                        l.setCityName(item.getDomainName());
                        CityAndDomainBean domainModel = new CityAndDomainBean(l);

                        // For a card from another domain, the user first confirms the switch.
                        // setOften runs only after qieYu succeeds and the returned token is
                        // stored, so it runs under the new token. On error the user is told why.
                        if(!String.valueOf(item.getDomainId()).equals(GlobalConfig.DOMAINID)){
                            UIUtils.showXPopupDef(con, "提示", "是否切换公司?", () -> {
                                DomainIdRequest request = new DomainIdRequest(String.valueOf(cardModel.getDomainId()));
                                RetrofitManager.getInstance().create(ApiService.class)
                                        .qieYu(request)
                                        .compose(TransformUtils.defaultSchedulers())
                                        .subscribe(new BaseSubscriber<BaseModel>() {
                                            @Override
                                            public void onError(ExceptionHandle.ResponeThrowable e) {
                                                e.printStackTrace();
                                                ToastBuilder.showShortError(e.message + ":" + e.code);
                                            }

                                            @Override
                                            public void onResult(BaseModel model) {
                                                PreferencesUtil.putString("token", model.getObj().toString());
                                                GlobalConfig.TOKEN=model.getObj().toString();
                                                pre.setOften(cardModel,domainModel);
                                            }
                                        });
                            });
                        }else {
                            // The card already belongs to the current domain, so no switch or
                            // token change is needed.
                            pre.setOften(cardModel);
                        }
                        break;
                }
            }
        });
    }

    /**
     * If the card at position matches GlobalConfig.GAS_CARD by consNo, the global card becomes an
     * empty CardModel, which is persisted, posted on EventBus and followed by a car data reload.
     * The card is then removed, and the method returns whether any cards remain. For example,
     * removing position 0 from a one-card list returns false.
     */
    public boolean changeData(int position) {
        if (madapter.getData().get(position).getConsNo().equals(GlobalConfig.GAS_CARD.getConsNo())) {
            GlobalConfig.GAS_CARD = new CardModel();
            PreferencesUtil.putCard(GlobalConfig.GAS_CARD);
            EventBus.getDefault().post(GlobalConfig.GAS_CARD);
            pre.getCarData(false);
        }
        madapter.getData().remove(position);
        madapter.notifyItemRemoved(position);
        // Rebinding the rows after the removed one keeps the positions their click handlers
        // receive in step with the shortened list.
        madapter.notifyItemRangeChanged(position, madapter.getData().size());
        return !madapter.getData().isEmpty();
    }
}
