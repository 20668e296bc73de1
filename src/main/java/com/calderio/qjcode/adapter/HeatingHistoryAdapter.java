/*
 * Shows one application-history row: four text fields copied from the item, an optional failure
 * reason, and a three-step progress track. The business status sets the colors, texts and icons of
 * steps 2 and 3 and of the two connecting lines. The first step's views are not changed here.
 */
package com.calderio.qjcode.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.calderio.qjcode.R;
import com.calderio.qjcode.custom.MoreTextView;
import com.calderio.qjcode.entity.HeatingApplyHistory;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HeatingHistoryAdapter extends BaseQuickAdapter<HeatingApplyHistory,BaseViewHolder> {


    public HeatingHistoryAdapter(@Nullable List<HeatingApplyHistory> data) {
        super(R.layout.item_heat_history, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HeatingApplyHistory item) {
      helper.setText(R.id.tv_item_heat_name,item.getLinkName());
      helper.setText(R.id.tv_item_heat_card,item.getConsNo());
      helper.setText(R.id.tv_item_heat_time,item.getCreateTime());
      helper.setText(R.id.tv_item_heat_address,item.getLinkAddress());
        TextView point1=helper.getView(R.id.tv_item_point_step1);
        TextView point2=helper.getView(R.id.tv_item_point_step2);
        TextView point3=helper.getView(R.id.tv_item_point_step3);
        View line1=helper.getView(R.id.v_item_line_step1);
        View line2=helper.getView(R.id.v_item_line_step2);
        TextView step1=helper.getView(R.id.tv_item_step1);
        TextView step2=helper.getView(R.id.tv_item_step2);
        TextView step3=helper.getView(R.id.tv_item_step3);
        MoreTextView remarkTv = helper.getView(R.id.mtv_multipop_remark);
        // TextUtils.isEmpty treats null as empty, so a null reason hides the view. The text is set
        // either way.
        remarkTv.setVisibility(TextUtils.isEmpty(item.getFailReason())?View.GONE:View.VISIBLE);
        remarkTv.setText("失败原因："+item.getFailReason());
        // Each case sets both lines, both step texts and colors, and both point texts and
        // backgrounds, so a recycled row is fully redrawn. A status outside 1 to 5 matches no case
        // and keeps whatever the previously bound item set.
        switch (item.getBusinessStatus()){
            // Status 1: nothing past step 1 is reached, so both lines are white and steps 2 and 3
            // keep gray numbered points.
            case 1:
                line1.setBackgroundResource(R.mipmap.line_spot_white);
                line2.setBackgroundResource(R.mipmap.line_spot_white);
                step2.setText("已派单");
                step3.setText("认定符合");
                step2.setTextColor(ContextCompat.getColor(mContext,R.color.text_theme));
                step3.setTextColor(ContextCompat.getColor(mContext,R.color.text_theme));
                point2.setText("2");
                point3.setText("3");
                point2.setBackgroundResource(R.drawable.sold_gary_circular);
                point3.setBackgroundResource(R.drawable.sold_gary_circular);
                break;
            // Status 2: the first line turns orange, and step 2 reads 已受理 in orange with the red
            // delete icon in place of its number. Step 3 stays gray.
            case 2:
                line1.setBackgroundResource(R.mipmap.line_spot_orange);
                line2.setBackgroundResource(R.mipmap.line_spot_white);
                step2.setText("已受理");
                step3.setText("认定符合");
                step2.setTextColor(ContextCompat.getColor(mContext,R.color.text_theme_orange));
                step3.setTextColor(ContextCompat.getColor(mContext,R.color.text_theme));
                point2.setText("");
                point3.setText("3");
                point2.setBackgroundResource(R.mipmap.common_del_red);
                point3.setBackgroundResource(R.drawable.sold_gary_circular);
                break;
            // Status 3: step 2 is reached with an orange numbered point, while step 3 and the
            // second line stay gray and white.
            case 3:
                line1.setBackgroundResource(R.mipmap.line_spot_orange);
                line2.setBackgroundResource(R.mipmap.line_spot_white);
                step2.setText("已派单");
                step3.setText("认定符合");
                step2.setTextColor(ContextCompat.getColor(mContext,R.color.text_theme_orange));
                step3.setTextColor(ContextCompat.getColor(mContext,R.color.text_theme));

                point2.setText("2");
                point3.setText("3");
                point2.setBackgroundResource(R.drawable.sold_orange_circular);
                point3.setBackgroundResource(R.drawable.sold_gary_circular);
                break;
            // Status 4: both steps are reached, and every line and point is orange.
            case 4:
                line1.setBackgroundResource(R.mipmap.line_spot_orange);
                line2.setBackgroundResource(R.mipmap.line_spot_orange);
                step2.setText("已派单");
                step3.setText("认定符合");
                step2.setTextColor(ContextCompat.getColor(mContext,R.color.text_theme_orange));
                step3.setTextColor(ContextCompat.getColor(mContext,R.color.text_theme_orange));

                point2.setText("2");
                point3.setText("3");
                point2.setBackgroundResource(R.drawable.sold_orange_circular);
                point3.setBackgroundResource(R.drawable.sold_orange_circular);
                break;
            // Status 5: like status 4, but step 3 reads 认定不符合 and its point shows the red delete
            // icon instead of a number.
            case 5:
                line1.setBackgroundResource(R.mipmap.line_spot_orange);
                line2.setBackgroundResource(R.mipmap.line_spot_orange);
                step2.setText("已派单");
                step3.setText("认定不符合");

                step2.setTextColor(ContextCompat.getColor(mContext,R.color.text_theme_orange));
                step3.setTextColor(ContextCompat.getColor(mContext,R.color.text_theme_orange));

                point2.setText("2");
                point3.setText("");
                point2.setBackgroundResource(R.drawable.sold_orange_circular);
                point3.setBackgroundResource(R.mipmap.common_del_red);
                break;


        }


    }
}
