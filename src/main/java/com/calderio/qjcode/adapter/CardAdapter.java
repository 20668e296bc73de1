/*
 * ListView adapter that fills a resource card cell with a title, a value and a unit from each
 * ResourceModel, using the layout id passed in by the caller.
 */
package com.calderio.qjcode.adapter;

import android.content.Context;

import com.calderio.qjcode.R;
import com.calderio.qjcode.ui.model.ResourceModel;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class CardAdapter extends CommonAdapter<ResourceModel> {

    private Context context;
    private List<ResourceModel> datas;

    public CardAdapter(Context context, int layoutId, List<ResourceModel> datas) {
        super(context, layoutId, datas);
        this.datas = datas;
        this.context = context;
    }

    /**
     * Stores the new list in the datas field and calls notifyDataSetChanged so the visible cells
     * are rebound.
     */
    public void notify(List<ResourceModel> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(ViewHolder holder, ResourceModel resourceMode, int position) {
        holder.setText(R.id.item_title, resourceMode.getName());//上部标题
        holder.setText(R.id.item_value, resourceMode.getValue());//内容
        holder.setText(R.id.item_until, resourceMode.getUntil());//单位
    }

}
