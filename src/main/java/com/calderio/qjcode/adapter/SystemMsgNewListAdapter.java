/*
 * Shows community notices grouped into cards. Each card row names its domain and holds a nested
 * list driven by a new SysMessageAdapter over that card's messages. An icon collapses or expands
 * the inner list, and every bind resets it to expanded. Tapping a message puts it in a Bundle as a
 * Parcelable under "detail" and starts SysMsgDetailActivity through the Context given to the
 * constructor.
 */
package com.calderio.qjcode.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.calderio.qjcode.R;
import com.calderio.qjcode.ui.main.SysMsgDetailActivity;
import com.calderio.qjcode.ui.model.CardShowModel;
import com.calderio.qjcode.ui.model.SystemMsgModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 小区公告 适配器
 */
public class SystemMsgNewListAdapter extends BaseQuickAdapter<CardShowModel<SystemMsgModel.ResultBean>, BaseViewHolder> {

    /**
     * Overwritten on every bind, so it refers only to the inner adapter of the most recently bound
     * card.
     */
    private SysMessageAdapter madapter;
    private Context con;

    public SystemMsgNewListAdapter(@Nullable List<CardShowModel<SystemMsgModel.ResultBean>> data, Context con) {
        super(R.layout.item_card, data);
        this.con = con;
    }

    @Override
    protected void convert(BaseViewHolder helper, CardShowModel<SystemMsgModel.ResultBean> item) {
        // nameTv is taken from the com.calderio.mixcode R class. The other ids come from this module's
        // R.
        helper.setText(com.calderio.mixcode.R.id.nameTv, item.getDomainName());
        RecyclerView recyclerView = helper.getView(R.id.cardRecycler);
        ImageView imgShow = helper.getView(R.id.recyclerShow);
        // Expanded state is not stored per card; a collapsed card comes back expanded whenever its
        // row is rebound.
        recyclerView.setVisibility(View.VISIBLE);
        imgShow.setImageResource(R.mipmap.drop_up);
        madapter = new SysMessageAdapter(item.getDatas());
        recyclerView.setAdapter(madapter);

        imgShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle reads the inner list's current visibility, so the view itself holds
                // the collapsed or expanded state.
                if (recyclerView.getVisibility() == View.VISIBLE) {
                    recyclerView.setVisibility(View.GONE);
                    imgShow.setImageResource(R.mipmap.drop_down);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    imgShow.setImageResource(R.mipmap.drop_up);
                }
            }
        });

        madapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The adapter passed to the callback is used rather than madapter, so the message
                // comes from the tapped card's own list.
                SystemMsgModel.ResultBean model = (SystemMsgModel.ResultBean) adapter.getData().get(position);
                bundle.putParcelable("detail",model);
                con.startActivity(new Intent(con, SysMsgDetailActivity.class).putExtras(bundle));
            }
        });

    }

}
