/*
 * Drives a left-hand category list of strings whose chosen entry is highlighted. Each bind records
 * its label TextView in tv at the item's layout position. selectItem walks tv and gives the chosen
 * index a white background, theme text and an endless marquee. It gives every other bound label
 * the line colour, auxiliary text and end ellipsis. Index 0 is selected automatically once tv
 * first grows to cover every data item. Taps on the item view are reported through
 * BaseQuickAdapter's child-click mechanism.
 */
package com.calderio.qjcode.adapter;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.TextView;

import com.calderio.qjcode.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

/**
 * 描述:  添加卡 左侧分类
 */

public class ScrollLeftAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    //选中部分改变颜色，未选中置灰
    private List<TextView> tv = new ArrayList<>();

    public ScrollLeftAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Binding does not style the label itself; a newly bound label keeps its layout look until
        // selectItem runs again.
        helper.setText(R.id.left_text, item).addOnClickListener(R.id.item);

        // Every bind stores its label at the item's index, so selectItem can read it by position.
        // A recycled label is cleared from the index it showed before.
        TextView label = helper.getView(R.id.left_text);
        int pos = helper.getLayoutPosition();
        for (int i = 0; i < tv.size(); i++) {
            if (tv.get(i) == label) tv.set(i, null);
        }
        // added is true only when this position is new to tv. With three items bound in order 0,
        // 1, 2, only the bind of 2 both adds and brings the size to 3, so selectItem(0) runs once.
        // Rebinding an existing position never repeats it.
        boolean added = pos >= tv.size();
        while (tv.size() <= pos) tv.add(null);
        tv.set(pos, label);
        //初始化x选中第一个右侧跟着切换
        if (tv != null && added && tv.size() == getData().size()) {
            selectItem(0);
        }

        // Every item container is marked selected on each bind; only the label styling from
        // selectItem tells the chosen entry apart.
        helper.getView(R.id.item).setSelected(true);
    }

    /**
     * 更改选中视图
     *
     * @param position
     */
    public void selectItem(int position) {
        // Indices without a bound label are skipped.
        for (int i = 0; i < getData().size(); i++) {
            if (i >= tv.size() || tv.get(i) == null) continue;
            if (position == i) {
                //TODO 选中效果
                tv.get(i).setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                tv.get(i).setTextColor(ContextCompat.getColor(mContext, R.color.text_theme));
                tv.get(i).setEllipsize(TextUtils.TruncateAt.MARQUEE);
                tv.get(i).setFocusable(true);
                tv.get(i).setFocusableInTouchMode(true);
                // A repeat limit of -1 keeps the marquee scrolling indefinitely on the selected
                // label.
                tv.get(i).setMarqueeRepeatLimit(-1);

            } else {
                //TODO 未选中效果
                tv.get(i).setBackgroundColor(ContextCompat.getColor(mContext, R.color.line));
                tv.get(i).setTextColor(ContextCompat.getColor(mContext, R.color.text_auxiliary));
                tv.get(i).setEllipsize(TextUtils.TruncateAt.END);
                tv.get(i).setFocusable(false);
                tv.get(i).setFocusableInTouchMode(false);
                tv.get(i).setMarqueeRepeatLimit(0);
            }
        }
    }
}
