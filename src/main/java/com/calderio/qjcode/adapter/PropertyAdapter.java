/*
 * Binds each PropertyUser to a row with a numbered title, name, phone, ID number, an ID-photo
 * area, and edit and delete icons. The photo area appears only when the item's negative-side photo
 * reference is non-empty. In that case the positive side is loaded as a thumbnail, and a tap opens
 * a viewer over both sides. Edit taps pass the row position to the listener given to
 * setClickEditListener. That listener is checked when a row binds, so rows bound before it is set
 * keep no edit handler. Delete asks for confirmation, then removes the item from the adapter's own
 * list and refreshes.
 */
package com.calderio.qjcode.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.calderio.qjcode.R;
import com.calderio.qjcode.entity.PropertyUser;
import com.calderio.qjcode.image.glide.GlideImgManager;
import com.calderio.qjcode.interfaces.OnItemClickListener;
import com.calderio.qjcode.interfaces.OnSimpleConfirmListener;
import com.calderio.qjcode.utils.TransUtils;
import com.calderio.qjcode.utils.UIUtils;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:
 * 人员管理
 */

public class PropertyAdapter extends CommonAdapter<PropertyUser> {

    /**
     * Receives the row position when an edit icon is tapped; while null, bound rows get no edit
     * click handler.
     */
    OnItemClickListener clickEditListener;

    public PropertyAdapter(Context context, int layoutId, List<PropertyUser> datas) {
        super(context, layoutId, datas);
    }

    public void setClickEditListener(OnItemClickListener clickEditListener) {
        this.clickEditListener = clickEditListener;
    }

    @Override
    protected void convert(ViewHolder holder, PropertyUser item, int position) {
        RelativeLayout rlItem = holder.getView(R.id.rl_item_property);
        ImageView imgPlace = holder.getView(R.id.img_item_property);

        // Only the negative-side reference decides visibility, here and in the image check below;
        // the positive side is never tested.
        rlItem.setVisibility(TextUtils.isEmpty(item.getIdNegative()) ? View.GONE : View.VISIBLE);
        // Titles are 1-based: position 0 shows "产权人1资料", position 2 shows "产权人3资料".
        holder.setText(R.id.tv_item_property_title, "产权人" + (position + 1) + "资料");
        holder.setText(R.id.tv_item_property_name, item.getOwnerName());
        holder.setText(R.id.tv_item_property_phone, item.getOwnerPhone());
        holder.setText(R.id.tv_item_property_card, item.getOwnerId());

        // The viewer list holds the positive side at index 0 and the negative side at index 1, and
        // the viewer opens at index 0.
        List<String> images = new ArrayList<>();
        if (!TextUtils.isEmpty(item.getIdNegative())) {
            images.add(TransUtils.transUrlByShow(item.getIdPositive()));
            images.add(TransUtils.transUrlByShow(item.getIdNegative()));

            GlideImgManager.loadImage(mContext, TransUtils.transUrlByShow(item.getIdPositive()), imgPlace);
            holder.setOnClickListener(R.id.img_item_property, v -> {
                // The delete callback is empty, so deleting from the viewer leaves the item and
                // the list unchanged.
                UIUtils.showMultipleImage(mContext, imgPlace, 0, images, new UIUtils.MultipleImgDelCallBack() {
                    @Override
                    public void onDelete(int position) {
                    }
                });
            });
        }

        if(clickEditListener != null) {
            holder.setOnClickListener(R.id.img_item_property_edit, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickEditListener.onItemClick(position);
                }
            });
        }

        //删除
        holder.setOnClickListener(R.id.img_item_property_del, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIUtils.showSimpleDialog(mContext, "提示", "确认删除?", new OnSimpleConfirmListener() {
                    @Override
                    public void onSimpleConfirm() {
                        // position is the one captured when this row was bound; after removal,
                        // notifyDataSetChanged rebinds the rows so the remaining titles renumber.
                        mDatas.remove(position);
                        notifyDataSetChanged();
                    }
                });
            }
        });
    }

}
