/*
 * Shows one collapsible card per CardShowModel group: a header name and a nested RecyclerView that
 * lists the group's MessageModel items through a new MySuggestDetailAdapter. An arrow image
 * toggles the nested list. Tapping a nested message starts MyMsgDetailActivity with that message
 * as the "data" extra, using the Context passed to the constructor.
 */
package com.calderio.qjcode.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.calderio.qjcode.R;
import com.calderio.qjcode.ui.mine.MyMsgDetailActivity;
import com.calderio.qjcode.ui.model.CardShowModel;
import com.calderio.qjcode.ui.model.MessageModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MySuggestListAdapter extends BaseQuickAdapter<CardShowModel<MessageModel>,BaseViewHolder> {

    /**
     * Used only to start the detail activity when a nested item is clicked.
     */
    private Context con;

    public MySuggestListAdapter(@Nullable List<CardShowModel<MessageModel>> data, Context con) {
        super(R.layout.item_card, data);
        this.con=con;
    }

    /**
     * Replaced on every convert call, so it refers only to the most recently bound card's adapter.
     * Each card's click listener is attached to its own instance before the field moves on.
     */
    private  MySuggestDetailAdapter madapter;


    @Override
    protected void convert(BaseViewHolder helper, CardShowModel<MessageModel> item) {
        // This id comes from the com.calderio.mixcode R class, not this module's R.
        helper.setText(com.calderio.mixcode.R.id.nameTv,item.getDomainName());

        final RecyclerView recl=helper.getView(R.id.cardRecycler);
        final ImageView imgShow=helper.getView(R.id.recyclerShow);
        // Every bind resets the card to expanded with the up arrow, so a collapsed state is lost
        // when the row is rebound.
        recl.setVisibility(View.VISIBLE);
        imgShow.setImageResource(R.mipmap.drop_up);

        madapter = new MySuggestDetailAdapter(item.getDatas());

        recl.setAdapter(madapter);
        imgShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(recl.getVisibility()== View.VISIBLE){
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
                MessageModel mitem=(MessageModel) adapter.getData().get(position);
                con.startActivity(new Intent(con,MyMsgDetailActivity.class).putExtra("data",mitem));
            }
        });
    }
}
