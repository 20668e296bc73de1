/*
 * Shows one record per self-service meter-transfer application: payment code, meter number, a
 * status text, the formatted creation time and the first meter photo. The photo opens a
 * single-image viewer on tap. The row layout is fixed to item_self_meter in the constructor.
 */
package com.calderio.qjcode.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.calderio.qjcode.R;
import com.calderio.qjcode.custom.MoreTextView;
import com.calderio.qjcode.image.glide.GlideImgManager;
import com.calderio.qjcode.ui.model.SelfMeterRecordModel;
import com.calderio.qjcode.utils.TransUtils;
import com.calderio.qjcode.utils.UIUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 描述: 表过户 自助办理 记录
 */
public class SelfMeterRecordAdapter extends BaseQuickAdapter<SelfMeterRecordModel, BaseViewHolder> {
    public SelfMeterRecordAdapter(@Nullable List<SelfMeterRecordModel> data) {
        super(R.layout.item_self_meter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelfMeterRecordModel item) {
        ImageView img = helper.getView(R.id.item_self_img);
        TextView tvStatus = helper.getView(R.id.item_self_status);
        MoreTextView moreText = helper.getView(R.id.item_self_more);
        helper.setText(R.id.item_self_card, item.getPayCode());
        helper.setText(R.id.item_self_num, item.getMeterNumber());
        // Status 1 maps to "已申请" and 2 to "已受理". Status 3 and every other value, including 0 or
        // negatives, show "完成".
        String status;
        if (item.getBusinessStatus()==1){
            status="已申请";
        }else if (item.getBusinessStatus()==2){
            status="已受理";
        }else if (item.getBusinessStatus()==3){
            status="完成";
        }else {
            status="完成";
        }

        helper.setText(R.id.item_self_status, status);
        // Creation time goes through TransUtils.dataStringFormat rather than being shown raw.
        helper.setText(R.id.item_self_time, TransUtils.dataStringFormat(item.getCreateTime()));
        GlideImgManager.loadImage(mContext, TransUtils.transUrlByShow(item.getMeterPhoto1()), img);
        // The viewer receives the same transformed URL as the thumbnail, so both show meterPhoto1
        // only.
        img.setOnClickListener(v -> UIUtils.showSingleImage(mContext, img, TransUtils.transUrlByShow(item.getMeterPhoto1())));
    }
}
