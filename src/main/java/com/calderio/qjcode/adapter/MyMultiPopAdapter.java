/*
 * Binds each MorePopulationRecord to one item_my_multipop row. BaseQuickAdapter calls convert once
 * for each visible position and passes it a recycled holder. The row shows four text fields. It
 * then picks a step panel from the record's string state, and shows the rejection remark only when
 * a comment exists.
 */
package com.calderio.qjcode.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.allen.library.SuperTextView;
import com.calderio.qjcode.R;
import com.calderio.qjcode.custom.MoreTextView;
import com.calderio.qjcode.ui.model.MorePopulationRecord;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MyMultiPopAdapter extends BaseQuickAdapter<MorePopulationRecord,BaseViewHolder> {

    public MyMultiPopAdapter(@Nullable List<MorePopulationRecord> data) {
        super(R.layout.item_my_multipop, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MorePopulationRecord item) {
        helper.setText(R.id.tv_item_multipop_time,item.getCreateTime());//提交时间
        helper.setText(R.id.tv_item_multipop_name,item.getCodeName());//申请人
        helper.setText(R.id.tv_item_multipop_card,item.getConsNo());//表卡号
        helper.setText(R.id.tv_item_multipop_address,item.getAddrSecret());//地址

        LinearLayout step1 = helper.getView(R.id.ll_multipop_step1);
        LinearLayout step2 = helper.getView(R.id.ll_multipop_step2);
        LinearLayout step4 = helper.getView(R.id.ll_multipop_step4);
        MoreTextView mark = helper.getView(R.id.mtv_multipop_remark);
        SuperTextView stv_tip = helper.getView(R.id.stv_tip);

        // State is compared as a string, so at most one of the three panels is shown: "1" shows
        // step1, "2" shows step2 and "3" shows step4. Any other value hides all three, and a null
        // state makes equals throw.
        step1.setVisibility(item.getState().equals("1") ?View.VISIBLE:View.GONE);
        step2.setVisibility(item.getState().equals("2") ?View.VISIBLE:View.GONE);
        step4.setVisibility(item.getState().equals("3") ?View.VISIBLE:View.GONE);
        // The tip uses the same "3" condition as step4, so the two always appear together.
        stv_tip.setVisibility(item.getState().equals("3") ?View.VISIBLE:View.GONE);

        // The remark text is set even when it will be hidden. Visibility is reset on every bind,
        // so a recycled row never keeps a previous record's remark.
        mark.setText("未通过原因："+item.getComment());
        mark.setVisibility(!TextUtils.isEmpty(item.getComment()) ?View.VISIBLE:View.GONE);

    }
}
