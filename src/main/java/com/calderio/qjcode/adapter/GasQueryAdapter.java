/*
 * Shows gas account query results in an AbsListView, with each row holding a 1-based index,
 * account number, name, address and a bind label. Tapping the label calls the registered
 * OnItemChildClickListener with the label view and the row position. The model's flag chooses both
 * the label text and its colour.
 */
package com.calderio.qjcode.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.calderio.qjcode.R;
import com.calderio.qjcode.interfaces.OnItemChildClickListener;
import com.calderio.qjcode.ui.model.GasQueryModel;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class GasQueryAdapter extends CommonAdapter<GasQueryModel> {

    public GasQueryAdapter(Context context, int layoutId, List<GasQueryModel> datas) {
        super(context, layoutId, datas);
    }

    OnItemChildClickListener onItemChildClickListener;

    public void setOnItemChildClickListener(OnItemChildClickListener onItemChildClickListener) {
        this.onItemChildClickListener = onItemChildClickListener;
    }

    @Override
    protected void convert(ViewHolder holder, GasQueryModel model, int position) {
        TextView tv = holder.getView(R.id.tv_item_gasquery_bind);

        // The listener field is read at tap time, so it can be set after rows are bound, and taps
        // are ignored while it is null.
        holder.setOnClickListener(R.id.tv_item_gasquery_bind, v -> {
            if (onItemChildClickListener != null) {
                onItemChildClickListener.onItemClick(tv, position);
            }
        });


        // Position plus one gives 1-based numbering, so the first row shows "1".
        holder.setText(R.id.tv_item_gasquery_position, (position + 1) + "");
        holder.setText(R.id.tv_item_gasquery_card, model.getConsNo());
        holder.setText(R.id.tv_item_gasquery_name, model.getConsName());
        holder.setText(R.id.tv_item_gasquery_address, model.getConsAddr());
        holder.setText(R.id.tv_item_gasquery_bind, model.isFlag() ? "已绑定" : "绑定卡号");



        // The colour follows the same flag as the label text set above, so the text and colour
        // always agree.
        tv.setTextColor(model.isFlag() ? ContextCompat.getColor(mContext, R.color.text_theme) : ContextCompat.getColor(mContext, R.color.text_theme_orange));
    }
}
