/*
 * Single-method callback that reports the clicked position as an int.
 */
package com.calderio.qjcode.interfaces;

public interface OnItemClickListener {
    void onItemClick(int position);
}
