// Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh.layout): written from this app's calls.
package com.scwang.smartrefresh.layout.listener;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/** Told when the user pulls the content down far enough (or autoRefresh is called). */
public interface OnRefreshListener {
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
