/*
 * Binds GridSelectBean items into list rows for a dialog, showing each title with a divider
 * between rows. The flag given at construction decides how the row's dialog_item_true view is
 * used. With flag 3 it shows the bean's value as text. With flag 1 it shows a selected or
 * unselected icon when not in single-select mode, and is hidden otherwise. Any other flag leaves
 * that view as the layout set it. setData swaps the whole list and redraws.
 */
package com.calderio.qjcode.dialog;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calderio.qjcode.R;
import com.calderio.qjcode.entity.GridSelectBean;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class DialogAdapter extends CommonAdapter<GridSelectBean> {
    private boolean isSingle;

    private int flag;
    public DialogAdapter(Context context, int layoutId, List<GridSelectBean> datas, boolean isSingle, int flag) {
        super(context, layoutId, datas);
        this.isSingle=isSingle;
        this.flag=flag;
    }

    public List<GridSelectBean> getData() {
        return mDatas;
    }

    /**
     * Stores the given list itself in place of the old one, then redraws every row.
     */
    public void setData(List<GridSelectBean> mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();

    }

    @Override
    protected void convert(ViewHolder holder, GridSelectBean bean, int position) {

        holder.setText(R.id.dialog_item_name,bean.getTitle());
        if(flag==3){
            // The same id is a TextView here but an ImageView under flag 1, so the row layout must
            // match the flag.
            TextView dialog_item_true = holder.getView(R.id.dialog_item_true);
            dialog_item_true.setText(bean.getValue());
        }else if(flag==1){
            ImageView dialog_item_true = holder.getView(R.id.dialog_item_true);
            if(!isSingle){
                dialog_item_true.setVisibility(View.VISIBLE);
                // The icon follows each bean's own selectStatus; the adapter does not change that
                // state itself.
                dialog_item_true.setImageDrawable(ContextCompat.getDrawable(mContext,
                        bean.isSelectStatus()?R.mipmap.common_selected:R.mipmap.choice_ash));
            }else {
                dialog_item_true.setVisibility(View.GONE);
            }
        }

        TextView dialog_item_line = holder.getView(R.id.dialog_item_line);

        // Only the last row hides its divider: with 3 items, positions 0 and 1 show it and
        // position 2 does not. Both branches set visibility because ListView reuses row views.
        if(position==mDatas.size()-1){
            dialog_item_line.setVisibility(View.GONE);
        }else {
            dialog_item_line.setVisibility(View.VISIBLE);
        }


    }


}
