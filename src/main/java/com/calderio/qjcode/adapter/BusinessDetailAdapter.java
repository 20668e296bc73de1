/*
 * Fills one row of a group's business list from a BusinessModel: type name, pay code, address,
 * linkman and status name each go into a fixed TextView of item_yw_detail.
 */
package com.calderio.qjcode.adapter;

import android.support.annotation.Nullable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calderio.qjcode.R;
import com.calderio.qjcode.ui.model.BusinessModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BusinessDetailAdapter extends BaseQuickAdapter<BusinessModel,BaseViewHolder> {

    public BusinessDetailAdapter(@Nullable List<BusinessModel> data) {
        super(R.layout.item_yw_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BusinessModel item) {
        TextView tv = helper.getView(R.id.ywName);
        TextView cardNumber = helper.getView(R.id.cardNumber);
        // These two ids come from com.calderio.mixcode.R, not this module's R, and must still exist in
        // item_yw_detail.
        TextView nameTv = helper.getView(com.calderio.mixcode.R.id.nameTv);
        TextView addressTv = helper.getView(com.calderio.mixcode.R.id.addressTv);
        TextView statusTv = helper.getView(R.id.statusTv);
        LinearLayout layout = helper.getView(R.id.bottomRightLayout);

        // Every shown field is set on every bind, so a recycled row never keeps text from an
        // earlier item.
        tv.setText(item.getTypeName());
        addressTv.setText(item.getAddress());
        // The linkman goes into the view with the name id, so the name slot carries the contact
        // person rather than a business name.
        nameTv.setText(item.getLinkman());
        cardNumber.setText(item.getPayCode());
        statusTv.setText(item.getStatusName());
    }
}
