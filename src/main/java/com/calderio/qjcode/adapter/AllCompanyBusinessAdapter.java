/*
 * Binds one card per domain group: a domain name header plus a nested RecyclerView listing that
 * group's business records, with an arrow image that collapses or expands the nested list. Each
 * bind builds a fresh BusinessDetailAdapter over the group's data. It also attaches an item click
 * that packs the tapped BusinessModel as a Parcelable under "business" and opens
 * BusinessDetailActivity from the stored Activity.
 */
package com.calderio.qjcode.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ActivityUtils;
import com.calderio.qjcode.R;
import com.calderio.qjcode.ui.mine.BusinessDetailActivity;
import com.calderio.qjcode.ui.model.BusinessModel;
import com.calderio.qjcode.ui.model.CardShowModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AllCompanyBusinessAdapter extends BaseQuickAdapter<CardShowModel<BusinessModel>,BaseViewHolder> {

    private Activity activity;
    /**
     * Reassigned in every convert call, so it only refers to the nested adapter of the row bound
     * last.
     */
    private BusinessDetailAdapter madapter;

    public AllCompanyBusinessAdapter(@Nullable List<CardShowModel<BusinessModel>> data, Activity activity) {
        super(R.layout.item_card, data);
        this.activity=activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, CardShowModel<BusinessModel> item) {
        helper.setText(com.calderio.mixcode.R.id.nameTv,item.getDomainName());//域名称

        final RecyclerView recl = helper.getView(R.id.cardRecycler);
        final ImageView imgShow = helper.getView(R.id.recyclerShow);

        madapter = new BusinessDetailAdapter(item.getDatas());
        recl.setAdapter(madapter);
        // Visibility and arrow are reset on each bind because row views are recycled; without this
        // a reused row would keep the collapsed state of whatever group it showed before.
        recl.setVisibility(View.VISIBLE);
        imgShow.setImageResource(R.mipmap.drop_up);

        imgShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The nested list's current visibility is the only toggle state, so the arrow
                // image is switched in step with it.
                if(recl.getVisibility()==View.VISIBLE){
                    recl.setVisibility(View.GONE);
                    imgShow.setImageResource(R.mipmap.drop_down);
                }else{
                    recl.setVisibility(View.VISIBLE);
                    imgShow.setImageResource(R.mipmap.drop_up);
                }
            }
        });

        madapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BusinessModel businessModel = (BusinessModel) adapter.getData().get(position);
                Bundle mBundle = new Bundle();
                mBundle.putParcelable("business", businessModel);
                ActivityUtils.startActivity(new Intent(activity, BusinessDetailActivity.class)
                        .putExtras(mBundle));

            }
        });

    }
}
