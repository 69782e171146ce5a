/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.constant.RefreshState).
 * Only the states the stand-in layout uses exist.
 */
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    /** Content at rest. */
    None,
    /** Pulled down, not far enough to refresh on release. */
    PullDownToRefresh,
    /** Pulled far enough: releasing refreshes. */
    ReleaseToRefresh,
    /** The listener was asked to refresh; waiting for finishRefresh(). */
    Refreshing,
    /** finishRefresh() was called; the header is sliding away. */
    RefreshFinish
}
