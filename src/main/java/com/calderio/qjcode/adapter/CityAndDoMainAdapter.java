/*
 * Fills a sectioned list. The library inflates sectionHeadResId and calls convertHead for header
 * entries, and inflates layoutResId and calls convert for the rest.
 */
package com.calderio.qjcode.adapter;

import com.calderio.qjcode.R;
import com.calderio.qjcode.ui.model.CityAndDomainBean;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 描述: 城市与公司选择, a city header over the companies (domains) of that city.
 */
public class CityAndDoMainAdapter extends BaseSectionQuickAdapter<CityAndDomainBean, BaseViewHolder> {

    public CityAndDoMainAdapter(int layoutResId, int sectionHeadResId, List<CityAndDomainBean> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, CityAndDomainBean item) {
        // Header entries show only their header text, and their wrapped item is never read.
        helper.setText(R.id.right_title, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityAndDomainBean item) {
        // Only non-header entries reach here, so each of them must carry a non-null t or getName
        // fails.
        helper.setText(R.id.right_text, item.t.getName());
    }
}
