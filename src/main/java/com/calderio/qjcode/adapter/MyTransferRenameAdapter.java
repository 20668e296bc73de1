/*
 * Binds each TransferRenameStatus to an item_my_transfer_name row for a transfer or rename
 * application. The new owners' names are joined with "、" and the business type label comes from
 * infoType. Step panels are chosen from the numeric status combined with infoType. A payment block
 * appears for status 2 when the outstanding amount is above zero, and its pay button reports
 * clicks to the adapter's child-click listener.
 */
package com.calderio.qjcode.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.allen.library.SuperTextView;
import com.blankj.utilcode.util.TimeUtils;
import com.calderio.qjcode.R;
import com.calderio.qjcode.custom.MoreTextView;
import com.calderio.qjcode.entity.PropertyUser;
import com.calderio.qjcode.ui.model.TransferRenameStatus;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MyTransferRenameAdapter extends BaseQuickAdapter<TransferRenameStatus, BaseViewHolder> {

    public MyTransferRenameAdapter(@Nullable List<TransferRenameStatus> data) {
        super(R.layout.item_my_transfer_name, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TransferRenameStatus data) {
        // getCreateTime() is treated as epoch milliseconds and formatted with TimeUtils' default
        // pattern.
        helper.setText(R.id.tv_item_multipop_time, TimeUtils.millis2String(data.getCreateTime()));//提交时间
        StringBuilder sb = new StringBuilder();//新业主
        for (PropertyUser user : data.getUserInfoOwners()) {
            sb.append(user.getConsNameSecret()).append("、");
        }
        // Removes the trailing separator: owners A and B build "A、B、", which becomes "A、B". With
        // no owners the builder stays empty and nothing is removed.
        if (!TextUtils.isEmpty(sb))
            sb.deleteCharAt(sb.length() - 1);

        helper.setText(R.id.tv_item_multipop_name, data.getHouseholderName());//申请人
        helper.setText(R.id.tv_item_multipop_newname, sb);//新业主
        helper.setText(R.id.tv_item_multipop_card, data.getCode());//表卡号
        helper.setText(R.id.tv_item_multipop_address, data.getAddrSecret());//地址
        // Only "1" maps to 过户; any other infoType, including "0", shows 更名.
        helper.setText(R.id.tv_item_multipop_businesstype, data.getInfoType().equals("1") ? "过户" : "更名");//业务类型

        LinearLayout step1 = helper.getView(R.id.ll_multipop_step1);
        LinearLayout step2 = helper.getView(R.id.ll_multipop_step2);
        LinearLayout step3 = helper.getView(R.id.ll_multipop_step3);
        LinearLayout step4 = helper.getView(R.id.ll_multipop_step4);
        LinearLayout step5 = helper.getView(R.id.ll_multipop_step5);
        LinearLayout step6 = helper.getView(R.id.ll_multipop_step6);
        LinearLayout step21 = helper.getView(R.id.ll_multipop_step21);
        LinearLayout step22 = helper.getView(R.id.ll_multipop_step22);
        LinearLayout llmoney = helper.getView(R.id.ll_multipop_money);
        MoreTextView mark = helper.getView(R.id.mtv_multipop_remark);
        SuperTextView stv_tip = helper.getView(R.id.stv_tip);

        // For infoType "1", statuses 1 to 5 select step1 to step5. For infoType "0", status 1
        // shows step21, status 3 shows step22 and status 5 shows step6, so statuses 2 and 4 of
        // type "0" show no step panel.
        step1.setVisibility(data.getStatus() == 1 && data.getInfoType().equals("1") ? View.VISIBLE : View.GONE);
        step2.setVisibility(data.getStatus() == 2 && data.getInfoType().equals("1") ? View.VISIBLE : View.GONE);
        step3.setVisibility(data.getStatus() == 3 && data.getInfoType().equals("1") ? View.VISIBLE : View.GONE);
        step4.setVisibility(data.getStatus() == 4 && data.getInfoType().equals("1") ? View.VISIBLE : View.GONE);
        step5.setVisibility(data.getStatus() == 5 && data.getInfoType().equals("1") ? View.VISIBLE : View.GONE);
        step6.setVisibility(data.getStatus() == 5 && data.getInfoType().equals("0") ? View.VISIBLE : View.GONE);
        stv_tip.setVisibility(data.getStatus() == 5 ? View.VISIBLE : View.GONE);
        // Because && short-circuits, parseDouble runs only for status 2, and a non-numeric qfAmt
        // then throws. For example, "12.50" shows the block and "0" hides it.
        llmoney.setVisibility(data.getStatus() == 2 && Double.parseDouble(data.getQfAmt()) > 0
                ? View.VISIBLE : View.GONE);
        step21.setVisibility(data.getStatus() == 1 && data.getInfoType().equals("0") ? View.VISIBLE : View.GONE);
        step22.setVisibility(data.getStatus() == 3 && data.getInfoType().equals("0") ? View.VISIBLE : View.GONE);

        helper.setText(R.id.tv_multipop_money, data.getQfAmt());
        // Routes pay-button taps to BaseQuickAdapter's child-click callback. The amount text is
        // set even when the block is hidden.
        helper.addOnClickListener(R.id.tv_multipop_money_pay);

        mark.setText("未通过原因：" + data.getComment());
        mark.setVisibility(!TextUtils.isEmpty(data.getComment()) ? View.VISIBLE : View.GONE);

    }
}
