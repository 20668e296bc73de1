/*
 * Lists the hazard items of one bill: each row shows the adapter-wide time, the item name, and a
 * level label whose text and color come from the item's level code.
 */
package com.calderio.qjcode.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.calderio.qjcode.R;
import com.calderio.qjcode.ui.model.HdNoticeModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HdNoticeAdapter extends BaseQuickAdapter<HdNoticeModel.DataBean.ScBillDetailBean,BaseViewHolder> {

    /**
     * One time string is shared by every row. setTime does not refresh the list, so rows show a
     * new value only when they are bound again.
     */
    private String time;

    public HdNoticeAdapter(@Nullable List<HdNoticeModel.DataBean.ScBillDetailBean> data, String time) {
        super(R.layout.item_notice, data);
        this.time=time;
    }

    @Override
    protected void convert(BaseViewHolder helper, HdNoticeModel.DataBean.ScBillDetailBean item) {
        helper.setText(R.id.item_notice_time,time);
        helper.setText(R.id.item_notice_title,item.getBillItemName());
        // Codes "1", "2" and "3" each get their own label, green for "1" and red for the other
        // two. Any other code, including null, falls to the gray default label.
        if("1".equals(item.getHtLevelCode())){
            helper.setText(R.id.item_notice_level,"轻微隐患");
            helper.setTextColor(R.id.item_notice_level, ContextCompat.getColor(mContext,R.color.green));
        }else if("2".equals(item.getHtLevelCode())){
            helper.setText(R.id.item_notice_level,"Ⅲ级隐患");
            helper.setTextColor(R.id.item_notice_level,ContextCompat.getColor(mContext,R.color.red));
        }else if("3".equals(item.getHtLevelCode())){
            helper.setText(R.id.item_notice_level,"Ⅱ级隐患");
            helper.setTextColor(R.id.item_notice_level,ContextCompat.getColor(mContext,R.color.red));
        }else {
            helper.setText(R.id.item_notice_level,"无隐患");
            helper.setTextColor(R.id.item_notice_level,ContextCompat.getColor(mContext,R.color.text_auxiliary));
        }

    }

    public void setTime(String time) {
        this.time = time;
    }
}
