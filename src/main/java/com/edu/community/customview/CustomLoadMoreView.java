package com.edu.community.customview;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.edu.community.R;

/**
 * The list footer used by the paged lists (BRVAH load-more): "正在加载…" with a spinner while a
 * page loads, "加载失败，点击重试" after a failure (a tap retries), "没有更多了" after the last page.
 * Layout: R.layout.view_custom_load_more.
 */
public class CustomLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.view_custom_load_more;
    }

    @Override
    public int getLoadingViewId() {
        return R.id.custom_load_more_loading;
    }

    @Override
    public int getLoadFailViewId() {
        return R.id.custom_load_more_fail;
    }

    @Override
    public int getLoadEndViewId() {
        return R.id.custom_load_more_end;
    }
}
