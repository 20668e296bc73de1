/*
 * Binds claimable coupons to the same item_coupon row used for claimed ones. Here the action label
 * and its colour depend on whether the coupon is already taken.
 */
package com.calderio.qjcode.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.calderio.qjcode.R;
import com.calderio.qjcode.ui.model.TakeCouponModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 描述: 领券中心. The action view claims the coupon (child click); a claimed one shows 已领取.
 */
public class TakeCouponAdapter extends BaseQuickAdapter<TakeCouponModel.CouponList, BaseViewHolder> {

    public TakeCouponAdapter(@Nullable List<TakeCouponModel.CouponList> data) {
        super(R.layout.item_coupon, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TakeCouponModel.CouponList item) {
        helper.setText(R.id.tv_coupon_amount, "¥" + item.getAmount());
        helper.setText(R.id.tv_coupon_theme, item.getCouponTheme());
        helper.setText(R.id.tv_coupon_date, item.getChargeDate());
        // A claimed coupon shows 已领取 in the auxiliary colour and an unclaimed one shows 领取 in
        // orange. Both text and colour are set on every bind, so recycled rows keep nothing stale.
        helper.setText(R.id.tv_coupon_action, item.isGetCoupon() ? "已领取" : "领取");
        helper.setTextColor(R.id.tv_coupon_action, ContextCompat.getColor(mContext, item.isGetCoupon() ? R.color.text_auxiliary : R.color.text_theme_orange));
        // The click is registered even on claimed coupons; the hosting screen decides what a tap
        // on one does.
        helper.addOnClickListener(R.id.tv_coupon_action);
    }
}
