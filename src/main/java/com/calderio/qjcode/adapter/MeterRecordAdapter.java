/*
 * Binds each meter reading to an item_meter_record row, putting the date, the labelled last and
 * current readings and the gas amount into their text views.
 */
package com.calderio.qjcode.adapter;

import android.support.annotation.Nullable;

import com.calderio.qjcode.R;
import com.calderio.qjcode.ui.model.ReadMeterModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 描述: 抄表记录, one meter reading: date, last and this reading and the gas used.
 */
public class MeterRecordAdapter extends BaseQuickAdapter<ReadMeterModel, BaseViewHolder> {

    public MeterRecordAdapter(@Nullable List<ReadMeterModel> data) {
        // Every row uses the item_meter_record layout, whatever the caller passes.
        super(R.layout.item_meter_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReadMeterModel item) {
        helper.setText(R.id.tv_meter_record_date, item.getMrDate());
        helper.setText(R.id.tv_meter_record_lastnum, "上次读数：" + item.getLastNum());
        helper.setText(R.id.tv_meter_record_thisnum, "本次读数：" + item.getThisNum());
        // The cubic-metre unit is appended with no space, so an amount of 12 reads 12m³.
        helper.setText(R.id.tv_meter_record_amount, item.getGasAmount() + "m\u00B3");
    }
}
