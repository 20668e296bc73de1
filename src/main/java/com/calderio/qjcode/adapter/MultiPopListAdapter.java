/*
 * Adds an edit control to the read-only member row. After the parent fills in name, card and role,
 * this shows the edit view and wires its tap to an optional listener, passing the row's position.
 */
package com.calderio.qjcode.adapter;

import android.content.Context;
import android.view.View;

import com.calderio.qjcode.R;
import com.calderio.qjcode.ui.model.MorePopulationUser;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

/**
 * 描述: 多人口成员 while applying: the MultiPopDetailAdapter row plus an edit view that reports its
 * position.
 */
public class MultiPopListAdapter extends MultiPopDetailAdapter {

    public interface OnClickEditListener {
        void onClick(int position);
    }

    /**
     * Optional; while it is null, taps on the edit view do nothing.
     */
    private OnClickEditListener clickEditListener;

    public MultiPopListAdapter(Context context, int layoutId, List<MorePopulationUser> datas) {
        super(context, layoutId, datas);
    }

    public void setClickEditListener(OnClickEditListener clickEditListener) {
        this.clickEditListener = clickEditListener;
    }

    @Override
    protected void convert(ViewHolder holder, MorePopulationUser item, int position) {
        super.convert(holder, item, position);
        // Made visible on each bind, because the parent adapter never touches this view.
        holder.getView(R.id.tv_multi_edit).setVisibility(View.VISIBLE);
        holder.setOnClickListener(R.id.tv_multi_edit, v -> {
            if (clickEditListener != null) {
                // Passes the position captured at bind time, not the member, so the caller looks
                // the member up in its own list.
                clickEditListener.onClick(position);
            }
        });
    }
}
