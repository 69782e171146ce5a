/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.api.RefreshLayout).
 * Only the members the app uses exist.
 */
package com.scwang.smartrefresh.layout.api;

/**
 * The pull-to-refresh layout as its listener and header see it.
 */
public interface RefreshLayout {

    /**
     * Ends a refresh: the header shows "刷新完成" and slides away.
     */
    RefreshLayout finishRefresh();
}
