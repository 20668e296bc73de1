/*
 * Fills a read-only detail row for each PropertyUser: name, phone and ID number as the right-hand
 * texts of SuperTextViews, plus the front and back ID photos. Tapping either photo opens a
 * single-image viewer. The card block is hidden when the negative-side reference is empty.
 */
package com.calderio.qjcode.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.allen.library.SuperTextView;
import com.calderio.qjcode.R;
import com.calderio.qjcode.entity.PropertyUser;
import com.calderio.qjcode.image.glide.GlideImgManager;
import com.calderio.qjcode.utils.TransUtils;
import com.calderio.qjcode.utils.UIUtils;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

/**
 * 描述:产权详情
 */

public class PropertyDetailAdapter extends CommonAdapter<PropertyUser> {

    public PropertyDetailAdapter(Context context, int layoutId, List<PropertyUser> datas) {
        super(context, layoutId, datas);
    }


    @Override
    protected void convert(ViewHolder holder, PropertyUser item, int position) {
        SuperTextView stvName = holder.getView(R.id.stv_detail_name);
        SuperTextView stvPhone = holder.getView(R.id.stv_detail_phone);
        SuperTextView stvIdcard = holder.getView(R.id.stv_detail_idcard);
        LinearLayout llCard = holder.getView(R.id.ll_detail_card);
        ImageView imgPositive = holder.getView(R.id.img_detail_positive);
        ImageView imgNegative = holder.getView(R.id.img_detail_negative);

        // The name shown here comes from getConsNameSecret, while the editable list shows
        // getOwnerName.
        stvName.setRightString(item.getConsNameSecret());
        stvPhone.setRightString(item.getOwnerPhone());
        stvIdcard.setRightString(item.getOwnerId());
        // Visibility depends on the negative-side reference alone, yet both images below are
        // loaded and given click handlers whether the block is shown or not.
        llCard.setVisibility(TextUtils.isEmpty(item.getIdNegative()) ? View.GONE : View.VISIBLE);
        GlideImgManager.loadImage(mContext, TransUtils.transUrlByShow(item.getIdPositive()), imgPositive);
        GlideImgManager.loadImage(mContext, TransUtils.transUrlByShow(item.getIdNegative()), imgNegative);
        // Each viewer derives its URL again through transUrlByShow from the item captured at bind
        // time, matching the thumbnail's source.
        imgPositive.setOnClickListener(v-> {
            UIUtils.showSingleImage(mContext, imgPositive, TransUtils.transUrlByShow(item.getIdPositive()));
        });
        imgNegative.setOnClickListener(v-> {
            UIUtils.showSingleImage(mContext, imgNegative, TransUtils.transUrlByShow(item.getIdNegative()));
        });
    }

}
