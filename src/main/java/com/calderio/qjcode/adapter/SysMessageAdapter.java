/*
 * Binds notice messages to item_notice_message_new rows. Each row shows the title, the raw
 * creation time, and content passed through StringUtil.delHTMLTag. SystemMsgNewListAdapter uses
 * this adapter for the inner list of each card.
 */
package com.calderio.qjcode.adapter;

import android.support.annotation.Nullable;

import com.calderio.qjcode.R;
import com.calderio.qjcode.ui.model.SystemMsgModel;
import com.calderio.qjcode.utils.StringUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 描述: 通知公告
 */
public class SysMessageAdapter extends BaseQuickAdapter<SystemMsgModel.ResultBean, BaseViewHolder> {
    public SysMessageAdapter(@Nullable List<SystemMsgModel.ResultBean> data) {
        super(R.layout.item_notice_message_new, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SystemMsgModel.ResultBean item) {
        helper.setText(R.id.item_msg_title, item.getTitle());
        helper.setText(R.id.item_msg_content, StringUtil.delHTMLTag(item.getContent()));
        // createTime is displayed exactly as received, with no formatting.
        helper.setText(R.id.item_msg_time, item.getCreateTime());
    }
}
