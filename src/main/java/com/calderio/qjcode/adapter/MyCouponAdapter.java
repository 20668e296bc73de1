/*
 * Binds claimed coupons to item_coupon rows. Each row shows the amount, theme and date, and a
 * fixed 使用说明 label on the action view.
 */
package com.calderio.qjcode.adapter;

import android.support.annotation.Nullable;

import com.calderio.qjcode.R;
import com.calderio.qjcode.ui.model.AlreadyGetModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 描述: 我的优惠券. The action view opens the coupon's remark (child click).
 */
public class MyCouponAdapter extends BaseQuickAdapter<AlreadyGetModel, BaseViewHolder> {

    public MyCouponAdapter(@Nullable List<AlreadyGetModel> data) {
        super(R.layout.item_coupon, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AlreadyGetModel item) {
        // The ¥ sign is prefixed with no space, so an amount of 10 shows as ¥10.
        helper.setText(R.id.tv_coupon_amount, "¥" + item.getAmount());
        helper.setText(R.id.tv_coupon_theme, item.getCouponTheme());
        helper.setText(R.id.tv_coupon_date, item.getChargeDate());
        helper.setText(R.id.tv_coupon_action, "使用说明");
        // Registers the action view for the library's child-click callback, so the hosting screen,
        // not this adapter, handles the tap.
        helper.addOnClickListener(R.id.tv_coupon_action);
    }
}
