/*
 * Shows service sites with organisation name, address and phone, and makes the phone text a child
 * click target for the adapter's listener.
 */
package com.calderio.qjcode.adapter;

import android.support.annotation.Nullable;

import com.calderio.qjcode.R;
import com.calderio.qjcode.ui.model.ServiceSite;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CompanyAdapter extends BaseQuickAdapter<ServiceSite, BaseViewHolder> {

    public CompanyAdapter(@Nullable List<ServiceSite> data) {
        super(R.layout.item_company, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceSite item) {
        helper.setText(R.id.tv_company_item_name, item.getOrgName());
        helper.setText(R.id.tv_company_item_add, item.getAddr());
        helper.setText(R.id.tv_company_item_tel, item.getPhone());
        // The phone tap goes to the adapter's OnItemChildClickListener.
        helper.addOnClickListener(R.id.tv_company_item_tel);
    }
}
