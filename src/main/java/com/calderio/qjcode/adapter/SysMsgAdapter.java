/*
 * Binds system messages to item_sys_msg rows with title, summary, read count and creation time.
 * The no-argument constructor starts from an empty list, so rows appear only after data is handed
 * to the base adapter.
 */
package com.calderio.qjcode.adapter;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.calderio.qjcode.R;
import com.calderio.qjcode.ui.model.SysMsgModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class SysMsgAdapter extends BaseQuickAdapter<SysMsgModel, BaseViewHolder> {

    public SysMsgAdapter(){
        super(R.layout.item_sys_msg, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, SysMsgModel item) {
        helper.setText(R.id.tv_item_sys_title, item.getTitle());
        // A reading value that ObjectUtils.isEmpty treats as empty, such as null, is shown as 0.
        helper.setText(R.id.tv_item_sys_num,(ObjectUtils.isEmpty(item.getReading()) ? 0 : item.getReading()) + "人阅读");
        helper.setText(R.id.tv_item_sys_content, item.getSummaryInfo());
        // getCreateTime is treated as epoch milliseconds and formatted by TimeUtils.millis2String
        // using its default pattern.
        helper.setText(R.id.tv_item_sys_time, TimeUtils.millis2String(item.getCreateTime()));
    }
}
