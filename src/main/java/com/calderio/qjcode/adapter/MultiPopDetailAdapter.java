package com.calderio.qjcode.adapter;

import android.content.Context;

import com.calderio.qjcode.R;
import com.calderio.qjcode.ui.model.MorePopulationUser;
import com.calderio.qjcode.utils.TransUtils;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

/**
 * 描述: 多人口成员, read-only: name, masked ID card number and whether the member heads the
 * household. The edit view stays hidden.
 */
public class MultiPopDetailAdapter extends CommonAdapter<MorePopulationUser> {

    public MultiPopDetailAdapter(Context context, int layoutId, List<MorePopulationUser> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, MorePopulationUser item, int position) {
        holder.setText(R.id.tv_multi_name, item.getMemberName());
        holder.setText(R.id.tv_multi_card, TransUtils.userNameReplaceWithStar(item.getCardNo()));
        holder.setText(R.id.tv_multi_householder, "1".equals(item.getIsHouseHolder()) ? "户主" : "成员");
    }
}
