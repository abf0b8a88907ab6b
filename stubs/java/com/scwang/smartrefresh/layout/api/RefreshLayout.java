// Stand-in for SmartRefreshLayout 1.x's RefreshLayout: the layout as its listener sees it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    /** Ends the running refresh. */
    void finishRefresh();

    /** Ends the running load-more. */
    void finishLoadMore();
}
