/*
 * Shows goods parameters in a list view, one name/value row per entry. The list starts empty, and
 * setNewData swaps it and asks the view to redraw. getView reuses a recycled row when one is
 * passed in and inflates item_goods_detail only otherwise.
 */
package com.calderio.qjcode.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calderio.qjcode.R;
import com.calderio.qjcode.ui.model.MallModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 商品参数, one row per parameter: its name and value.
 */
public class GoodsDetailAdapter extends BaseAdapter {

    private Context context;
    /**
     * Starts empty so getCount is 0 before any data arrives.
     */
    private List<MallModel.ParameterBean> data = new ArrayList<>();

    public GoodsDetailAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the parameters and redraws.
     */
    public void setNewData(List<MallModel.ParameterBean> data) {
        // A null list becomes an empty one, so data is never null for getCount or getView. A
        // non-null list is kept by reference.
        this.data = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public MallModel.ParameterBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Runs only on a row's first use; a recycled row skips it and has both texts
            // overwritten below.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_goods_detail, parent, false);
        }
        MallModel.ParameterBean item = data.get(position);
        ((TextView) convertView.findViewById(R.id.tv_goods_detail_name)).setText(item.getName());
        ((TextView) convertView.findViewById(R.id.tv_goods_detail_value)).setText(item.getValue());
        return convertView;
    }
}
