package com.calderio.qjcode.interfaces;

import android.view.View;

/**
 * Interface definition for a callback to be invoked when a child component has been clicked.
 */
public interface OnItemChildClickListener {
    /**
     * @param position The position of the view in the adapter.
     *                 <p>子条目监听事件</p>
     */
    void onItemClick(View view, int position);
}
