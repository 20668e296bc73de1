package com.calderio.qjcode.adapter;

import android.support.annotation.Nullable;

import com.calderio.qjcode.ui.model.MessageModel;

import java.util.List;

/**
 * 描述: 我的留言, the same message row (content, time, reply state) as MySuggestDetailAdapter.
 */
public class MessageAdapter extends MySuggestDetailAdapter {

    public MessageAdapter(@Nullable List<MessageModel> data) {
        super(data);
    }
}
