/*
 * Shows one card per company, holding a nested RecyclerView of that company's self meter readings
 * and an arrow that folds the list away. Every bind resets the card to expanded and gives the
 * nested list a new SelfMeterRecordAdapter.
 */
package com.calderio.qjcode.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.calderio.qjcode.R;
import com.calderio.qjcode.ui.model.CardShowModel;
import com.calderio.qjcode.ui.model.SelfMeterRecordModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 描述: 自助抄表记录 per company: the company name over a collapsible list of its readings.
 */
public class ZZCBRecordListAdapter extends BaseQuickAdapter<CardShowModel<SelfMeterRecordModel>, BaseViewHolder> {

    public ZZCBRecordListAdapter(@Nullable List<CardShowModel<SelfMeterRecordModel>> data) {
        super(R.layout.item_card, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CardShowModel<SelfMeterRecordModel> item) {
        // This id comes from the com.calderio.mixcode R class, as in MySuggestListAdapter.
        helper.setText(com.calderio.mixcode.R.id.nameTv, item.getDomainName());
        RecyclerView recycler = helper.getView(R.id.cardRecycler);
        ImageView imgShow = helper.getView(R.id.recyclerShow);
        // Reset to expanded on each bind, because a recycled card may have been collapsed for its
        // previous item.
        recycler.setVisibility(View.VISIBLE);
        imgShow.setImageResource(R.mipmap.drop_up);
        // Set only on the nested list's first bind, since the same view is reused for later cards.
        if (recycler.getLayoutManager() == null) {
            recycler.setLayoutManager(new LinearLayoutManager(mContext));
        }
        recycler.setAdapter(new SelfMeterRecordAdapter(item.getDatas()));
        // The toggle reads the nested list's current visibility, so each tap flips between shown
        // with an up arrow and hidden with a down arrow.
        imgShow.setOnClickListener(view -> {
            if (recycler.getVisibility() == View.VISIBLE) {
                recycler.setVisibility(View.GONE);
                imgShow.setImageResource(R.mipmap.drop_down);
            } else {
                recycler.setVisibility(View.VISIBLE);
                imgShow.setImageResource(R.mipmap.drop_up);
            }
        });
    }
}
