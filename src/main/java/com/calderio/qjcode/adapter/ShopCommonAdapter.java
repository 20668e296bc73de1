/*
 * Binds mall entries to item_common_shop rows with name, description and a rounded-corner cover
 * picture. Taps on the details text are reported as child clicks through BaseQuickAdapter, so the
 * host receives them through its child-click listener.
 */
package com.calderio.qjcode.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.calderio.qjcode.R;
import com.calderio.qjcode.image.glide.GlideImgManager;
import com.calderio.qjcode.ui.model.MallModel;
import com.calderio.qjcode.utils.TransUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 描述:  公共商城适配器
 */

public class ShopCommonAdapter extends BaseQuickAdapter<MallModel, BaseViewHolder> {

    public ShopCommonAdapter(@Nullable List<MallModel> data) {
        super(R.layout.item_common_shop, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MallModel item) {
        ImageView img = helper.getView(R.id.img_item_shop);
        helper.setText(R.id.tv_item_shop_name, item.getName());
        helper.setText(R.id.tv_item_shop_describe, item.getDescript());
        // Only the first image is loaded, with 3 passed as the corner value. A null or empty image
        // list clears the picture.
        if (item.getImgs() != null && !item.getImgs().isEmpty()){
            GlideImgManager.loadRoundCornerImage(mContext,
                    TransUtils.transUrlByShow(item.getImgs().get(0).getUrl()),img, 3);
        } else {
            // Clearing the pending Glide request and the drawable stops a reused view from keeping
            // an earlier item's picture or receiving its late load.
            Glide.clear(img);
            img.setImageDrawable(null);
        }
        helper.addOnClickListener(R.id.tv_item_shop_details);
    }
}
