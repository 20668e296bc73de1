/*
 * Lists collected MallModel items with name, description, type and the first image. A checkbox
 * appears on each row only in edit mode. setEdit flips the mode and rebinds every row. The
 * checkbox shows item.isSelect, and its taps go to the adapter's child-click listener.
 */
package com.calderio.qjcode.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.calderio.qjcode.R;
import com.calderio.qjcode.image.glide.GlideRoundTransform;
import com.calderio.qjcode.ui.model.MallModel;
import com.calderio.qjcode.utils.TransUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CollectionAdapter extends BaseQuickAdapter<MallModel, BaseViewHolder> {

    private boolean isEdit;

    public CollectionAdapter(@Nullable List<MallModel> data) {
        super(R.layout.item_collect_list, data);
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, MallModel item) {
        CheckBox cbox = helper.getView(R.id.cbox_item_collect);
        ImageView img = helper.getView(R.id.img_item_collect);

        cbox.setChecked(item.isSelect());
        cbox.setVisibility(isEdit?View.VISIBLE:View.GONE);
        // Registering the checkbox as a child click target sends its taps to the adapter's
        // OnItemChildClickListener.
        helper.addOnClickListener(R.id.cbox_item_collect);

        helper.setText(R.id.tv_item_name, item.getName());
        helper.setText(R.id.tv_item_scope, item.getDescript());
        helper.setText(R.id.tv_item_brank, item.getType());

        // Only the first image is loaded, centre-cropped and then rounded with radius 5.
        if (item.getImgs() != null && !item.getImgs().isEmpty()) {
            Glide.with(mContext)
                    .load(TransUtils.transUrlByShow(item.getImgs().get(0).getUrl()))
                    .transform(new CenterCrop(mContext), new GlideRoundTransform(mContext, 5))
                    .into(img);
        } else {
            // Clearing the Glide request and the drawable stops a recycled row from showing the
            // previous item's image.
            Glide.clear(img);
            img.setImageDrawable(null);
        }
    }
}
