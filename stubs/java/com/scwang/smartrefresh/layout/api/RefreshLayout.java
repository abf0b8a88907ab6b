// Stand-in for SmartRefreshLayout 1.x's RefreshLayout: the layout as its listener sees it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    /** finishRefresh(): ends the running refresh. */
    void mN();

    /** finishLoadMore(): ends the running load-more. */
    void mO();
}
