// Stand-in for SmartRefreshLayout 1.x's RefreshHeader: marks a View that a SmartRefreshLayout shows
// at its top while it refreshes.
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader {
}
