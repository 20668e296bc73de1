/*
 * Binds the same card row layout as CardSetRvAdapter but styles it by default status alone: a
 * default card (isOften 1) becomes an orange card with white text and icons, any other a white
 * card with gray and black text. The isEditPhone flag decides whether the modify icon shows, and
 * changing it through setEditPhone rebinds all rows. Checkbox, delete and modify taps are
 * registered as child clicks for the owner to handle.
 */
package com.calderio.qjcode.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calderio.qjcode.R;
import com.calderio.qjcode.ui.model.CardModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CardSetRvSingleAdapter extends BaseQuickAdapter<CardModel,BaseViewHolder>{

    /**
     * Starts false, so the modify icon stays hidden until setEditPhone(true) is called.
     */
    private boolean isEditPhone = false;

    public CardSetRvSingleAdapter(@Nullable List<CardModel> item) {
        super(R.layout.layout_cardset_rv, item);
    }

    @Override
    protected void convert(BaseViewHolder helper, CardModel item) {
        TextView tvCardsetName = helper.getView(R.id.tv_cardset_name);
        TextView tvCardsetNum = helper.getView(R.id.tv_cardset_num);
        ImageView imgCardsetModify = helper.getView(R.id.img_cardset_modify);
        TextView tvCardsetAddress = helper.getView(R.id.tv_cardset_address);
        ImageView imgCardsetDel = helper.getView(R.id.img_cardset_del);
        LinearLayout llCardsetOperationBg = helper.getView(R.id.ll_cardset_operation_bg);
        CheckBox cboxCardsetOperation = helper.getView(R.id.cbox_cardset_operation);
        CardView cardviewCardset = helper.getView(R.id.cardview_cardset);

        int type = item.getIsOften();//1 默认资源
        ImageView imgCardsetOperation = helper.getView(R.id.img_cardset_operation);

        // A default card hides the operation image; any other value, such as 0 or 2, shows it.
        if (type == 1){
            imgCardsetOperation.setVisibility(View.GONE);
        }else {
            imgCardsetOperation.setVisibility(View.VISIBLE);
        }

        if(isEditPhone)
        {
            imgCardsetModify.setVisibility(View.VISIBLE);
        }else{
            imgCardsetModify.setVisibility(View.GONE);
        }

        // Registering these ids lets BaseQuickAdapter report taps on them to its child click
        // listener together with the row position.
        helper.addOnClickListener(R.id.cbox_cardset_operation);
        helper.addOnClickListener(R.id.img_cardset_del);
        helper.addOnClickListener(R.id.img_cardset_modify);

        tvCardsetNum.setText(item.getConsNo());//号码
        tvCardsetAddress.setText(item.getConsAddr());//地址
        tvCardsetName.setText(item.getConsName());//名称

        // Same test as type above; both branches set card color, all three text colors, both
        // icons, badge background and label, so a reused row that was a default card before is
        // fully repainted.
        if (item.getIsOften() == 1){//默认资源 ->背景色橙色，字体白色，修改、删除、设置为默认的背景色变白色
            tvCardsetName.setTextColor(ContextCompat.getColor(mContext,R.color.white));
            tvCardsetNum.setTextColor(ContextCompat.getColor(mContext,R.color.white));
            tvCardsetAddress.setTextColor(ContextCompat.getColor(mContext,R.color.white));
            cboxCardsetOperation.setTextColor(ContextCompat.getColor(mContext,R.color.white));//设为默认的字体颜色

            cardviewCardset.setCardBackgroundColor(ContextCompat.getColor(mContext,R.color.text_theme_orange));

            imgCardsetModify.setImageResource(R.mipmap.bianji_w);
            imgCardsetDel.setImageResource(R.mipmap.delete_white);

            llCardsetOperationBg.setBackgroundResource(R.mipmap.cardnumber_selection);

            cboxCardsetOperation.setText("默认卡号");

        }else {
            cardviewCardset.setCardBackgroundColor(ContextCompat.getColor(mContext,R.color.white));
            tvCardsetName.setTextColor(ContextCompat.getColor(mContext,R.color.text_theme_gray));
            tvCardsetNum.setTextColor(ContextCompat.getColor(mContext,R.color.text_theme_black));
            tvCardsetAddress.setTextColor(ContextCompat.getColor(mContext,R.color.text_theme_gray));
            cboxCardsetOperation.setTextColor(ContextCompat.getColor(mContext,R.color.text_theme_gray));//设为默认的字体颜色


            imgCardsetModify.setImageResource(R.mipmap.bianji);
            imgCardsetDel.setImageResource(R.mipmap.delete);

            llCardsetOperationBg.setBackgroundResource(R.mipmap.cardnumber_default);

            cboxCardsetOperation.setText("设为默认");
        }
    }

    /**
     * Calls notifyDataSetChanged because the flag is read inside convert; without it rows already
     * on screen would keep the old modify icon visibility.
     */
    public void setEditPhone(boolean editPhone) {
        isEditPhone = editPhone;
        notifyDataSetChanged();
    }
}
