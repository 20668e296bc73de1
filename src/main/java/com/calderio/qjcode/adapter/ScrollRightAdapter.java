/*
 * Binds like the city-and-company list. Header entries show their header in right_title, and other
 * entries show the wrapped item's name in right_text, using the two layouts passed in.
 */
package com.calderio.qjcode.adapter;

import com.calderio.qjcode.R;
import com.calderio.qjcode.entity.ScrollBean;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 描述: 添加卡 右侧公司, the right-hand side of ScrollLeftAdapter: a city header over its companies.
 */
public class ScrollRightAdapter extends BaseSectionQuickAdapter<ScrollBean, BaseViewHolder> {

    public ScrollRightAdapter(int layoutResId, int sectionHeadResId, List<ScrollBean> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, ScrollBean item) {
        helper.setText(R.id.right_title, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScrollBean item) {
        // Non-header entries must carry a non-null t.
        helper.setText(R.id.right_text, item.t.getName());
    }
}
