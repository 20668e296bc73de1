/*
 * Renders service categories. Each row shows a category name and a nested three-column grid of
 * that category's child resources through a fresh ServiceBusinessAdapter. Tapping a child whose
 * url is "gas-service" calls back to the host through OnItemClickOther. Any other child is routed
 * by UIUtils.globalJump. The constructor casts the context to BaseActivity, so any other Context
 * type throws ClassCastException.
 */
package com.calderio.qjcode.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseActivity;
import com.calderio.qjcode.custom.NestRecyclerView;
import com.calderio.qjcode.ui.model.ResourceModel;
import com.calderio.qjcode.utils.UIUtils;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

/**
 * 描述:
 * 业务列表
 */

public class ServiceListAdapter extends CommonAdapter<ResourceModel> {
    public ServiceListAdapter(Context context, int layoutId, List<ResourceModel> datas,OnItemClickOther onItemClickOther) {
        super(context, layoutId, datas);
        this.activity = (BaseActivity) context;
        this.mDatas = datas;
        this.onItemClickOther=onItemClickOther;
    }

    /**
     * Swaps the list reference rather than copying its contents, then redraws every row.
     */
    public void setDatas(List<ResourceModel> mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    BaseActivity activity;
    OnItemClickOther onItemClickOther;

    public interface OnItemClickOther{
        /**
         * For the gas case the callback always receives 1, not the tapped index.
         */
        void callback(int pos);
    }

    @Override
    protected void convert(ViewHolder holder, ResourceModel item, int position) {
        holder.setText(R.id.tv_item_classify_name, item.getName());

        NestRecyclerView rvService = holder.getView(R.id.rv_item_service_classify);
        // A new grid adapter and layout manager are built on every bind, so no inner state carries
        // over between binds.
        ServiceBusinessAdapter adapter = new ServiceBusinessAdapter(item.getResChildren());
        adapter.setOnItemClickListener((adpt, view, pos) -> {
            ResourceModel resourceModel = (ResourceModel) adapter.getData().get(pos);
            if ("gas-service".equals(resourceModel.getUrl())) {//TODO 燃气问题特殊处理
                onItemClickOther.callback(1);
            } else {
                UIUtils.globalJump(activity, resourceModel);
            }
        });

        rvService.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvService.setAdapter(adapter);
    }
}
