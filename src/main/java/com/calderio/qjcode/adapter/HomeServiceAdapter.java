/*
 * Binds a grid of service entries, each with a title and an icon loaded through Glide from the
 * item's converted icon path. The last entry of the list is drawn as text only, in the primary
 * color.
 */
package com.calderio.qjcode.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import com.calderio.qjcode.R;
import com.calderio.qjcode.image.glide.GlideImgManager;
import com.calderio.qjcode.ui.model.ResourceModel;
import com.calderio.qjcode.utils.TransUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HomeServiceAdapter extends BaseQuickAdapter<ResourceModel, BaseViewHolder> {

    public static final int TYPE_SERVICE = 1;
    public static final int TYPE_MORE = 2;

    private boolean fiveShow = false;
    private Activity ac;

    public HomeServiceAdapter(@Nullable List<ResourceModel> data, Activity ac) {
        super(R.layout.layout_home_service, data);
        this.ac = ac;
    }

    @Override
    protected void convert(BaseViewHolder helper, ResourceModel item) {
        ImageView imageView = helper.getView(R.id.griditem_service_pic);
        helper.setText(R.id.griditem_service_title, item.getName());
        GlideImgManager.loadImage(mContext, TransUtils.transUrlByShow(item.getResIcon()), imageView);
        // The icon is loaded for every row, including the last, which then hides it. The else
        // branch restores visibility and color because holders are recycled between positions.
        if (helper.getAdapterPosition() == mData.size() - 1) {
            imageView.setVisibility(View.GONE);
            helper.setTextColor(R.id.griditem_service_title, ContextCompat.getColor(mContext, R.color.colorPrimary));
        } else {
            imageView.setVisibility(View.VISIBLE);
            helper.setTextColor(R.id.griditem_service_title, ContextCompat.getColor(mContext, R.color.text_theme_black));
        }
    }


}
