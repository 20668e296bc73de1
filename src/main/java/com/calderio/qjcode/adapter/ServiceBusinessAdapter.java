/*
 * Binds each ResourceModel to a service grid cell using the layout_home_service row. The cell
 * shows the model's name and an icon loaded from the transformed resIcon reference. The adapter
 * sets no click handling itself; ServiceListAdapter attaches the item-click listener.
 */
package com.calderio.qjcode.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.calderio.qjcode.R;
import com.calderio.qjcode.image.glide.GlideImgManager;
import com.calderio.qjcode.ui.model.ResourceModel;
import com.calderio.qjcode.utils.TransUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 描述:
 * 推介业务
 */

public class ServiceBusinessAdapter extends BaseQuickAdapter<ResourceModel, BaseViewHolder> {

    public ServiceBusinessAdapter(@Nullable List<ResourceModel> data) {
        super(R.layout.layout_home_service, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResourceModel item) {
        ImageView ivService = helper.getView(R.id.griditem_service_pic);

        helper.setText(R.id.griditem_service_title, item.getName());
        GlideImgManager.loadImage(mContext, TransUtils.transUrlByShow(item.getResIcon()), ivService);
    }
}
