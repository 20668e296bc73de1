/*
 * Renders each MessageModel as one item_suggest row: its content and creation time, plus a status
 * label whose text and background depend only on whether a reply exists.
 */
package com.calderio.qjcode.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import com.calderio.qjcode.R;
import com.calderio.qjcode.ui.model.MessageModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MySuggestDetailAdapter extends BaseQuickAdapter<MessageModel,BaseViewHolder> {

    public MySuggestDetailAdapter(@Nullable List<MessageModel> data) {
        super(R.layout.item_suggest, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageModel item) {
        helper.setText(R.id.item_message_content,item.getContent());
        helper.setText(R.id.item_message_time,item.getCreateTime());

        TextView status=helper.getView(R.id.item_message_status);
        // A null or empty reply counts as unanswered. Both branches set the text and the
        // background, so a recycled row is fully overwritten.
        if(TextUtils.isEmpty(item.getReplyContent())){
            status.setText("未回复");
            status.setBackgroundResource(R.color.item_msglist_gray);
        }else{
            status.setText("已回复");
            status.setBackgroundResource(R.color.text_theme_orange);
        }
    }
}
