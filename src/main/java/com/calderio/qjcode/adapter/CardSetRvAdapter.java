/*
 * Binds a bound-card row: number, address and name from a CardModel, plus icons and a default-card
 * badge whose look depends on whether the card's domain id matches GlobalConfig.DOMAINID. The show
 * flag controls whether the modify icon appears at all, and isSwitch adds a gray look for a
 * default card from another domain. Taps on the checkbox, delete and modify views are registered
 * as child clicks, so the owner handles them through the adapter's child click listener.
 */
package com.calderio.qjcode.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calderio.qjcode.R;
import com.calderio.qjcode.config.GlobalConfig;
import com.calderio.qjcode.ui.model.CardModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CardSetRvAdapter extends BaseQuickAdapter<CardModel, BaseViewHolder> {
    /**
     * Both flags are set only in the constructor, so changing them needs a new adapter.
     */
    private boolean show, isSwitch;

    public CardSetRvAdapter(@Nullable List<CardModel> data, boolean show, boolean isSwitch) {
        super(R.layout.layout_cardset_rv, data);
        this.show = show;
        this.isSwitch = isSwitch;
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
        ImageView imgCardsetOperation = helper.getView(R.id.img_cardset_operation);

        helper.addOnClickListener(R.id.cbox_cardset_operation);
        helper.addOnClickListener(R.id.img_cardset_del);
        helper.addOnClickListener(R.id.img_cardset_modify);

        tvCardsetNum.setText(item.getConsNo());//号码
        tvCardsetAddress.setText(item.getConsAddr());//地址
        tvCardsetName.setText(item.getConsName());//名称


        // The domain id is turned into text and compared with GlobalConfig.DOMAINID; a mismatch
        // shows the gray modify and delete icons.
        if (String.valueOf(item.getDomainId()).equals(GlobalConfig.DOMAINID)) {
            imgCardsetModify.setImageResource(R.mipmap.complaintsuggestion);
            imgCardsetDel.setImageResource(R.mipmap.delete);
        } else {
            imgCardsetModify.setImageResource(R.mipmap.unmodified_gray);
            imgCardsetDel.setImageResource(R.mipmap.delete_gray);
        }

        if (show) {
            imgCardsetModify.setVisibility(View.VISIBLE);
        } else {
            imgCardsetModify.setVisibility(View.GONE);
        }

        if (item.getIsOften() == 1) {//默认缴费卡号
            cboxCardsetOperation.setTextColor(ContextCompat.getColor(mContext,R.color.white));
            imgCardsetOperation.setImageResource(R.mipmap.default_white);
            cboxCardsetOperation.setText("默认卡号");
            llCardsetOperationBg.setBackgroundResource(R.drawable.shape_orange_leftradius30dp);
            // Without braces this if governs only the nested if; for a default card with isSwitch
            // set and a foreign domain, the badge turns gray and the text takes the theme color,
            // while the white default icon and label stay.
            if(isSwitch)
                if (!String.valueOf(item.getDomainId()).equals(GlobalConfig.DOMAINID)) {
                    llCardsetOperationBg.setBackgroundResource(R.drawable.shape_gray_leftradius30dp);
                    cboxCardsetOperation.setTextColor(ContextCompat.getColor(mContext,R.color.text_theme));
                }
        } else {
            // Every branch sets text color, icon, label and background, so a recycled row never
            // keeps the default-card look.
            cboxCardsetOperation.setTextColor(ContextCompat.getColor(mContext,R.color.text_theme));
            imgCardsetOperation.setImageResource(R.mipmap.default_gray);
            cboxCardsetOperation.setText("设为默认卡号");
            llCardsetOperationBg.setBackgroundResource(R.drawable.shape_gray_leftradius30dp);
        }

    }
}
