/*
 * Binds each PaperPackReqVo application to an item_paperpack_apply row: business type, time,
 * client, address and phone, then progress panels chosen from two codes. When passed is 2 the
 * application is treated as rejected; when passed is 4 no progress is shown. Otherwise status 1 to
 * 4 selects one of four step panels. A rejected application shows the supplement panel, its
 * rejection note and the supply button, and the supply and query buttons both report to the
 * child-click listener.
 */
package com.calderio.qjcode.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calderio.qjcode.R;
import com.calderio.qjcode.custom.MoreTextView;
import com.calderio.qjcode.entity.PaperPackReqVo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PaperPackApplyAdapter extends BaseQuickAdapter<PaperPackReqVo, BaseViewHolder> {

    public PaperPackApplyAdapter(@Nullable List<PaperPackReqVo> data) {
        super(R.layout.item_paperpack_apply, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, PaperPackReqVo item) {

        helper.setText(R.id.tv_item_paper_businesstype, item.getBusyTypeName());
        helper.setText(R.id.tv_item_paper_time, item.getCreateTime());
        helper.setText(R.id.tv_item_paper_name, item.getClientName());
        // The area name and the project address are joined with no separator.
        helper.setText(R.id.tv_item_paper_address, item.getProjectAreaName() + item.getProjectAddr());
        helper.setText(R.id.tv_item_paper_phone, item.getContactPhone());

        LinearLayout step1 = helper.getView(R.id.ll_paper_step1);
        LinearLayout step2 = helper.getView(R.id.ll_paper_step2);
        LinearLayout step3 = helper.getView(R.id.ll_paper_step3);
        LinearLayout step4 = helper.getView(R.id.ll_paper_step4);

        LinearLayout step5 = helper.getView(R.id.ll_paper_step5);//去补充资料
        MoreTextView mark = helper.getView(R.id.mtv_paper_remark);
        TextView status = helper.getView(R.id.tv_item_paper_status);

        // When passed is 4 or 2, all four panels hide. Otherwise status picks one: passed 1 with
        // status 3 shows only step3, and a status outside 1 to 4 shows none.
        step1.setVisibility(item.getPassed() != 4 && item.getPassed() != 2 && item.getStatus() == 1 ? View.VISIBLE : View.GONE);
        step2.setVisibility(item.getPassed() != 4 && item.getPassed() != 2 && item.getStatus() == 2 ? View.VISIBLE : View.GONE);
        step3.setVisibility(item.getPassed() != 4 && item.getPassed() != 2 && item.getStatus() == 3 ? View.VISIBLE : View.GONE);
        step4.setVisibility(item.getPassed() != 4 && item.getPassed() != 2 && item.getStatus() == 4 ? View.VISIBLE : View.GONE);
        // 补充资料 申请状态为驳回
        step5.setVisibility(item.getPassed() == 2 ? View.VISIBLE : View.GONE);
        mark.setVisibility(item.getPassed() == 2 ? View.VISIBLE : View.GONE);
        mark.setText("未通过原因：" + item.getRejectNote());

        helper.setVisible(R.id.stv_paper_supply, item.getPassed() == 2);//补充资料

        // The status label comes straight from passedName, not from the numeric codes used above.
        status.setText(item.getPassedName());//状态描述

        helper.addOnClickListener(R.id.stv_paper_supply).addOnClickListener(R.id.stv_paper_query);
    }
}
