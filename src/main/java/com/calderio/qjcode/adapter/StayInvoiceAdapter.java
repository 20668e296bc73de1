/*
 * Lists pending-invoice bills with month, fee and penalty, each amount followed by "元". A per-item
 * flag picks the checked or unchecked icon. The adapter-wide isSelect flag decides whether the
 * icon and the operation background appear at all. Icon taps are reported as child clicks.
 */
package com.calderio.qjcode.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.calderio.qjcode.R;
import com.calderio.qjcode.ui.model.InvoiceModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 描述: 待开票数据adapter
 */

public class StayInvoiceAdapter extends BaseQuickAdapter<InvoiceModel.RecBean, BaseViewHolder> {

    /**
     * The adapter-wide switch defaults to true; setSelect changes it and redraws all rows at once.
     */
    boolean isSelect = true;

    public StayInvoiceAdapter(@Nullable List<InvoiceModel.RecBean> data) {
        super(R.layout.item_stay_invoice, data);
    }

    public void setSelect(boolean select) {
        isSelect = select;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, InvoiceModel.RecBean item) {
        ImageView imgSelect = helper.getView(R.id.img_item_stay);
        imgSelect.setImageResource(item.isSelect() ? R.mipmap.common_selected : R.mipmap.common_unselected);
        // Hiding uses GONE, so the icon gives up its space, while setVisible below only toggles
        // the background's visibility.
        imgSelect.setVisibility(isSelect ? View.VISIBLE : View.GONE);
        helper.setVisible(R.id.ll_cardset_operation_bg, isSelect);
        helper.setText(R.id.tv_item_stay_ym, item.getRcvblym());
        helper.setText(R.id.tv_item_stay_fee, item.getRcvblamt() + "元");
        helper.setText(R.id.tv_item_stay_penalty, item.getRcvblpenalty() + "元");
        helper.addOnClickListener(R.id.img_item_stay);
    }
}
