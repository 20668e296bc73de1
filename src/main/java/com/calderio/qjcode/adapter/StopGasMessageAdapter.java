/*
 * Binds gas-outage notices with publish date, title, HTML body, creating user and a read count.
 */
package com.calderio.qjcode.adapter;

import android.support.annotation.Nullable;
import android.text.Html;

import com.blankj.utilcode.util.ObjectUtils;
import com.calderio.qjcode.R;
import com.calderio.qjcode.ui.model.LoginModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 描述: 停气公告
 */
public class StopGasMessageAdapter extends BaseQuickAdapter<LoginModel.StopNoticeBean, BaseViewHolder> {
    public StopGasMessageAdapter(@Nullable List<LoginModel.StopNoticeBean> data) {
        super(R.layout.item_stopgas_message, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LoginModel.StopNoticeBean item) {
        helper.setText(R.id.tv_stopgas_time, item.getPublicDateStr());
        helper.setText(R.id.tv_stopgas_title, item.getTitle());
        // getInfo is parsed as HTML, so its tags render as styled text instead of appearing
        // literally.
        helper.setText(R.id.tv_stopgas_content, Html.fromHtml(item.getInfo()));
        helper.setText(R.id.tv_stopgas_company, item.getCreateUser());
        // A reading value that ObjectUtils.isEmpty treats as empty, such as null, is shown as 0,
        // giving "0人阅读".
        helper.setText(R.id.tv_stopgas_num, (ObjectUtils.isEmpty(item.getReading()) ?  0 : item.getReading()) + "人阅读");
    }
}
