/*
 * Inflates item_notice_message for each String. convert binds nothing, so every row looks the same
 * whatever its string holds.
 */
package com.calderio.qjcode.adapter;

import android.support.annotation.Nullable;

import com.calderio.qjcode.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class NoticeMessageAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    public NoticeMessageAdapter(@Nullable List<String> data) {
        super(R.layout.item_notice_message, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
    }
}
