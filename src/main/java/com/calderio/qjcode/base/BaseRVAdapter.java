/*
 * Binds a list of items to rows inflated from one layout. setNewData swaps the list and redraws
 * everything, onCreateViewHolder inflates a BaseRVHolder, and onBindViewHolder attaches the
 * optional click listener before passing the row's item to the subclass's onBindVH.
 */
package com.calderio.qjcode.base;

import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * Plain RecyclerView adapter: one item layout, rows bound by onBindVH.
 */
public abstract class BaseRVAdapter<T> extends RecyclerView.Adapter<BaseRVHolder> {
    private final int layoutResId;
    protected List<T> mData;
    private BaseQuickAdapter.OnItemClickListener onItemClickListener;

    public BaseRVAdapter(@LayoutRes int layoutResId) {
        this.layoutResId = layoutResId;
    }

    public void setNewData(List<T> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    /**
     * Row clicks. This adapter is no BaseQuickAdapter, so the listener gets null as its adapter.
     */
    public void setOnItemClickListener(BaseQuickAdapter.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public BaseRVHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseRVHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseRVHolder holder, int position) {
        // Set again on every bind, so a recycled row picks up the current listener, or none.
        // getAdapterPosition reads the row's position when it is clicked rather than when it was
        // bound.
        holder.itemView.setOnClickListener(onItemClickListener == null ? null
                : v -> onItemClickListener.onItemClick(null, v, holder.getAdapterPosition()));
        onBindVH(holder, mData.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never asked to read mData before
        // setNewData.
        return mData == null ? 0 : mData.size();
    }

    public abstract void onBindVH(BaseRVHolder holder, T data, int position);
}
