/*
 * Renders each PayChannelBean as an item_pay_channel row: an icon loaded by Glide from the
 * transformed payTypeUrl, the channel name, and a checkbox showing the bean's select flag.
 */
package com.calderio.qjcode.adapter;

import android.support.annotation.Nullable;

import com.calderio.qjcode.R;
import com.calderio.qjcode.image.glide.GlideImgManager;
import com.calderio.qjcode.ui.mall.view.RoundImageView;
import com.calderio.qjcode.ui.model.PayChannelBean;
import com.calderio.qjcode.utils.TransUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PayChannelAdapter extends BaseQuickAdapter<PayChannelBean,BaseViewHolder> {

    public PayChannelAdapter(@Nullable List<PayChannelBean> data) {
        super(R.layout.item_pay_channel, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayChannelBean item) {
        RoundImageView picSv = helper.getView(R.id.picSv);
        String s = item.getPayTypeUrl();
        String url= TransUtils.transUrlByShow(s);
        GlideImgManager.loadImage(mContext,url,picSv);
        // The checkbox follows isSelect on every bind. No listener is set here, so changing the
        // selection means updating the beans and refreshing the adapter.
        helper.setText(R.id.typeNameTv,item.getPayTypeName())
                .setChecked(R.id.ckSelect,item.isSelect());
    }
}
