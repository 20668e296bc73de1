package com.calderio.qjcode.ui.mall.adapter;

import android.support.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Base of the mall's list adapters: one item layout; subclasses bind in convert.
 */
public abstract class RecyclerAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public RecyclerAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }
}
