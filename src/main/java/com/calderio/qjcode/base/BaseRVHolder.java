/*
 * Row holder that looks up each child view by id once and keeps it in a SparseArray, with
 * chainable text and visibility setters built on that cache.
 */
package com.calderio.qjcode.base;

import android.support.annotation.IdRes;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * Holder of BaseRVAdapter; caches the views it has looked up.
 */
public class BaseRVHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public BaseRVHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(@IdRes int id) {
        // On a miss it calls findViewById and stores the result. A null result is looked up again
        // next time, because get cannot tell it from a miss.
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return (V) view;
    }

    public BaseRVHolder setText(@IdRes int id, CharSequence text) {
        TextView view = getView(id);
        view.setText(text);
        return this;
    }

    public BaseRVHolder setVisible(@IdRes int id, boolean visible) {
        // Hidden views use GONE, so they take no space in the row.
        getView(id).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }
}
