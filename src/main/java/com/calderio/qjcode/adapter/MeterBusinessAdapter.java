package com.calderio.qjcode.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.calderio.qjcode.R;
import com.calderio.qjcode.ui.model.ResourceModel;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 描述: 扫码后的表具业务, the ServiceBusinessAdapter cell; entries built in the app carry a local
 * icon instead of an icon url.
 */
public class MeterBusinessAdapter extends ServiceBusinessAdapter {

    public MeterBusinessAdapter(@Nullable List<ResourceModel> data) {
        super(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResourceModel item) {
        if (item.getIcon() == 0) {
            super.convert(helper, item);
            return;
        }
        helper.setText(R.id.griditem_service_title, item.getName());
        ImageView ivService = helper.getView(R.id.griditem_service_pic);
        ivService.setImageResource(item.getIcon());
    }
}
