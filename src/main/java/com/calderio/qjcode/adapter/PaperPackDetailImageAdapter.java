/*
 * ListView-style adapter that shows one section per TypeDataListBean: a title and a four-column
 * grid of that type's image URLs in view-only mode. getView reuses row views through a
 * ButterKnife-bound ViewHolder kept in the view tag. It rebuilds the URL list and creates a new
 * GridImageAdapter on every call. setData swaps the backing list and triggers a redraw.
 */
package com.calderio.qjcode.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calderio.qjcode.R;
import com.calderio.qjcode.custom.NestRecyclerView;
import com.calderio.qjcode.ui.model.ReportBusyData;

import java.util.ArrayList;
import java.util.List;

public class PaperPackDetailImageAdapter extends BaseAdapter {

    Context mContext;
    /**
     * getCount and getItem read this list without a null check, so it must be non-null before the
     * list is laid out.
     */
    List<ReportBusyData.TypeDataListBean> mDatas;

    public PaperPackDetailImageAdapter(Context mContext, List<ReportBusyData.TypeDataListBean> list) {
        this.mContext = mContext;
        this.mDatas = list;
    }

    public void setData(List<ReportBusyData.TypeDataListBean> list) {
        this.mDatas = list;
        notifyDataSetChanged();
    }

    public List<ReportBusyData.TypeDataListBean> getmDatas() {
        return mDatas;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow position rather than item identity after
        // setData.
        return position;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view= LayoutInflater.from(mContext).inflate(R.layout.item_paper_detail_image,null);
            holder=new ViewHolder(view);
            view.setTag(holder);
        }else{
            holder= (ViewHolder) view.getTag();
        }

        ReportBusyData.TypeDataListBean itemData = mDatas.get(i);
        ArrayList<Object> imagePaths_a=new ArrayList<>();
        // Entries with a null or empty URL are skipped. If none remain, the title is hidden, but
        // an empty grid adapter is still attached.
        for (ReportBusyData.DataItemListBean itemA:itemData.getDataItemList()){
            if(!TextUtils.isEmpty(itemA.getDataUrl())){
                imagePaths_a.add(itemA.getDataUrl());
            }
        }
        holder.tvItemTitle.setVisibility(imagePaths_a.isEmpty()?View.GONE:View.VISIBLE);
        GridImageAdapter mAdapter = new GridImageAdapter(mContext,holder.rvItemImage, imagePaths_a);
        mAdapter.setOnlySee(true);//仅查看图片
        holder.rvItemImage.setLayoutManager(new GridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false));
        holder.rvItemImage.setAdapter(mAdapter);
        holder.tvItemTitle.setText(itemData.getDataName());

        return view;
    }

    static class ViewHolder{

        @BindView(R.id.tv_item_title)
        TextView tvItemTitle;
        @BindView(R.id.rv_item_image)
        NestRecyclerView rvItemImage;

        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
