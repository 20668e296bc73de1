/*
 * Renders a business record card whose status label depends on the service status. A row whose
 * type name matches the fixed literal shows the record's name in the name slot, and any other type
 * shows a fixed label there instead. Status 3 and 4 get their own labels, and every other status
 * shares the label in the else branch; the status name taken from the model is always replaced by
 * one of these.
 */
package com.calderio.qjcode.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calderio.qjcode.R;
import com.calderio.qjcode.ui.model.BusinessModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BusinessListAdapter extends BaseQuickAdapter<BusinessModel,BaseViewHolder> {

    private int currentPosition = 0;

    public BusinessListAdapter(@Nullable List<BusinessModel> data) {
        super(R.layout.item_business_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BusinessModel item) {
            TextView tvBusinessName =  helper.getView(R.id.tv_business_name);
            TextView tvBusinessNum =  helper.getView(R.id.tv_business_num);
            TextView tvBusinessAddress = helper.getView(R.id.tv_business_address);
            TextView tvBusinessTitle =  helper.getView(R.id.tv_business_title);
            TextView tvBusinessTime =  helper.getView(R.id.tv_business_time);
            View viewBusinessLine =  helper.getView(R.id.view_business_line);

            LinearLayout llBusinessOperationBg = helper.getView(R.id.ll_business_operation_bg);
            TextView tvBusinessOperation =  helper.getView(R.id.tv_business_operation);

            CardView businessCardSet =  helper.getView(R.id.business_cardset);

            // Exact string comparison, so a type name with other spacing or wording falls to the
            // else branch; calling equals on the constant also keeps a null type name from
            // throwing.
            if ("开户申请".equals(item.getTypeName())){
                tvBusinessName.setText(item.getName());
            }else {
                tvBusinessName.setText("卡号");
            }
            tvBusinessNum.setText(item.getPayCode());
            tvBusinessTitle.setText(item.getTypeName());
            tvBusinessAddress.setText(item.getAddress());
            tvBusinessTime.setText(item.getCreateTime());
            // Both branches below overwrite this text, so the status name from the model never
            // stays visible.
            tvBusinessOperation.setText(item.getStatusName());

            // Example: status 3 gives the first label, 4 the second, and 0, 1, 2 or any other
            // value takes the else branch.
            if (item.getServiceStatus() == 3 || item.getServiceStatus() == 4) {
                businessCardSet.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                tvBusinessName.setTextColor(ContextCompat.getColor(mContext, R.color.text_theme_gray));//名称字体颜色
                tvBusinessNum.setTextColor(ContextCompat.getColor(mContext, R.color.text_theme_black));//账户号字体颜色
                tvBusinessAddress.setTextColor(ContextCompat.getColor(mContext, R.color.text_theme_gray));//地址字体颜色
                tvBusinessTitle.setTextColor(ContextCompat.getColor(mContext, R.color.text_theme_orange));//业务类型字体颜色
                tvBusinessTime.setTextColor(ContextCompat.getColor(mContext, R.color.text_theme_gray));//时间字体颜色
                viewBusinessLine.setBackgroundColor(ContextCompat.getColor(mContext, R.color.line));//分割线颜色
                tvBusinessOperation.setTextColor(ContextCompat.getColor(mContext, R.color.white));///操作字体颜色
                llBusinessOperationBg.setBackgroundResource(R.mipmap.cardnumber_orange);
                // The ternary is only reached for 3 or 4, so any value that is not 3 here is 4.
                tvBusinessOperation.setText(item.getServiceStatus() == 3 ? "完成" :
                        "审核未通过");

            } else {//----------已受理
                // Colors and background match the other branch; they are still set in both so each
                // recycled card is fully reset whichever branch bound it before, and a color
                // change has to be made in both places.
                businessCardSet.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                tvBusinessName.setTextColor(ContextCompat.getColor(mContext, R.color.text_theme_gray));//名称字体颜色
                tvBusinessNum.setTextColor(ContextCompat.getColor(mContext, R.color.text_theme_black));//账户号字体颜色
                tvBusinessAddress.setTextColor(ContextCompat.getColor(mContext, R.color.text_theme_gray));//地址字体颜色
                tvBusinessTitle.setTextColor(ContextCompat.getColor(mContext, R.color.text_theme_orange));//业务类型字体颜色
                tvBusinessTime.setTextColor(ContextCompat.getColor(mContext, R.color.text_theme_gray));//时间字体颜色
                tvBusinessOperation.setTextColor(ContextCompat.getColor(mContext, R.color.white));///操作字体颜色
                viewBusinessLine.setBackgroundColor(ContextCompat.getColor(mContext, R.color.line));//分割线颜色
                llBusinessOperationBg.setBackgroundResource(R.mipmap.cardnumber_orange);
                tvBusinessOperation.setText("已受理");
            }
    }

}
