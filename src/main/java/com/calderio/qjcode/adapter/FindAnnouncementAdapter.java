/*
 * Shows one layout_find_ann row per string in the list; convert sets no views, so each row shows
 * the layout as inflated.
 */
package com.calderio.qjcode.adapter;

import android.support.annotation.Nullable;

import com.calderio.qjcode.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FindAnnouncementAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    public FindAnnouncementAdapter(@Nullable List<String> list){
        super(R.layout.layout_find_ann,list);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
