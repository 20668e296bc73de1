// Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh.layout): written from this app's calls.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/** A layout that refreshes (pull down) and loads more (pull up) its content. */
public interface RefreshLayout {
    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);

    RefreshLayout setEnableOverScrollDrag(boolean enabled);

    /** Ends the refresh in progress. */
    RefreshLayout finishRefresh();

    RefreshLayout finishRefresh(boolean success);

    /** Ends the load-more in progress. */
    RefreshLayout finishLoadMore();

    RefreshLayout finishLoadMore(boolean success);

    /** Ends the load-more in progress and marks that there is nothing more to load. */
    RefreshLayout finishLoadMoreWithNoMoreData();

    /** While true, pulling up shows "no more data" and asks no listener. */
    RefreshLayout setNoMoreData(boolean noMoreData);

    /** Starts a refresh as if pulled (the refresh listener is told); false when one is already running. */
    boolean autoRefresh();
}
