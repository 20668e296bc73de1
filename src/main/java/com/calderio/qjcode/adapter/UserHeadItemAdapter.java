package com.calderio.qjcode.adapter;

import android.support.annotation.Nullable;

import com.calderio.qjcode.ui.model.ResourceModel;

import java.util.List;

/**
 * 描述: 我的 head functions, the same icon-and-title cell as ServiceBusinessAdapter.
 */
public class UserHeadItemAdapter extends ServiceBusinessAdapter {

    public UserHeadItemAdapter(@Nullable List<ResourceModel> data) {
        super(data);
    }
}
