/*
 * Binds one bill-history row: the period, a settlement label chosen from the settle flag, the gas
 * amount, the payable fee and the arrears. The status turns orange unless the bill is fully
 * settled, and the arrears turn orange when they are above zero.
 */
package com.calderio.qjcode.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.TextView;

import com.calderio.qjcode.R;
import com.calderio.qjcode.ui.model.BillRecordModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HistoryBillAdapter extends BaseQuickAdapter<BillRecordModel, BaseViewHolder> {


    public HistoryBillAdapter(@Nullable List<BillRecordModel> data) {
        super(R.layout.layout_history_bill, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BillRecordModel item) {
         TextView statustv=helper.getView(R.id.tv_history_item_status);
        TextView arrearstv=helper.getView(R.id.tv_history_item_arreas);
        helper.setText(R.id.tv_history_item_time,item.getYm());
        // Flags "0" and "1" have their own labels, and every other value gets the
        // partial-settlement label. Only "1" turns the status gray.
        helper.setText(R.id.tv_history_item_status,
                item.getSettleFlag().equals("0")?"未结清":
                        item.getSettleFlag().equals("1")?"已结清" : "部分结清 ");
        if(!item.getSettleFlag().equals("1")){
            statustv.setTextColor(ContextCompat.getColor(mContext,R.color.text_theme_orange));
        }else {
            statustv.setTextColor(ContextCompat.getColor(mContext,R.color.text_theme_gray));
        }

      // An empty arrears value shows as "0元" in gray. A non-empty one must parse as a number: e.g.
      // "12.5" turns orange and "0" stays gray.
      if(!TextUtils.isEmpty(item.getArreasGasFee())){
       if(Double.parseDouble(item.getArreasGasFee())>0){
           arrearstv.setTextColor(ContextCompat.getColor(mContext,R.color.text_theme_orange));
       }else {
           arrearstv.setTextColor(ContextCompat.getColor(mContext,R.color.text_theme_gray));
       }
      }else {
          arrearstv.setTextColor(ContextCompat.getColor(mContext,R.color.text_theme_gray));
      }

        helper.setText(R.id.tv_history_item_gasamount,item.getGasAmount()+"m³");
        helper.setText(R.id.tv_history_item_gasfee,item.getPayableGasFee()+"元");
        helper.setText(R.id.tv_history_item_arreas,TextUtils.isEmpty(item.getArreasGasFee())?"0元":item.getArreasGasFee());
    }
}
