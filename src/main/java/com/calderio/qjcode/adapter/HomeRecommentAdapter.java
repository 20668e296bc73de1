/*
 * Binds a recommendation row with its title, description and a rounded picture from the item's
 * first image. A divider is drawn under every row except the last.
 */
package com.calderio.qjcode.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.calderio.qjcode.R;
import com.calderio.qjcode.image.glide.GlideImgManager;
import com.calderio.qjcode.ui.model.homeRecommond;
import com.calderio.qjcode.utils.TransUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HomeRecommentAdapter extends BaseQuickAdapter<homeRecommond, BaseViewHolder> {
    public HomeRecommentAdapter(int layoutResId, @Nullable List<homeRecommond> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, homeRecommond item) {

        helper.setText(R.id.rvitem_home_title, item.getName());
        helper.setText(R.id.rvitem_home_content, item.getDescript());
        // The divider stays visible unless the row's adapter position is the last index of mData;
        // e.g. with three rows, rows 0 and 1 keep it and row 2 hides it.
        helper.setVisible(R.id.rvitem_home_comment_line, mData.size() - 1 != helper.getAdapterPosition());
        // Only the first image is shown. With no images, the picture view is cleared.
        if (item.getImgs() != null && item.getImgs().size() > 0) {
            GlideImgManager.loadRoundCornerImage(mContext, TransUtils.transUrlByShow(item.getImgs().get(0).getUrl()), (ImageView) helper.getView(R.id.rvitem_home_comment_pic), 3);
        } else {
            ImageView pic = helper.getView(R.id.rvitem_home_comment_pic);
            // Cancels any load still running for this recycled view, so an earlier item's picture
            // cannot arrive after the reset.
            Glide.clear(pic);
            pic.setImageDrawable(null);
        }
    }

}
