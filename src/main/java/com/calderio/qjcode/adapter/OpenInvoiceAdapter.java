/*
 * Fills one item_open_invoice row per InvoiceOpenData with the creation time, ratepayer name, bill
 * amount and year-month.
 */
package com.calderio.qjcode.adapter;

import android.support.annotation.Nullable;

import com.calderio.qjcode.R;
import com.calderio.qjcode.ui.model.InvoiceOpenData;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OpenInvoiceAdapter extends BaseQuickAdapter<InvoiceOpenData,BaseViewHolder> {

    public OpenInvoiceAdapter(@Nullable List<InvoiceOpenData> data) {
        super(R.layout.item_open_invoice, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InvoiceOpenData item) {
        helper.setText(R.id.tv_item_open_time,item.getCreateTime());
        helper.setText(R.id.tv_item_open_rise,item.getRatepayerName());
        // The amount is concatenated with the 元 unit, so a bill amount of 35.6 is shown as
        // "35.6元".
        helper.setText(R.id.tv_item_open_amount,item.getBillAmount()+"元");
        helper.setText(R.id.tv_item_open_ym,item.getYearMonth());
    }
}
