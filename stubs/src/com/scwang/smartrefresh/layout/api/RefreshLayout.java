// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout): what the listeners get back.
package com.scwang.smartrefresh.layout.api;

import android.view.ViewGroup;

public interface RefreshLayout {

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();

    /** Ends loading; no more onLoadMore until the next refresh. */
    RefreshLayout finishLoadMoreWithNoMoreData();

    ViewGroup getLayout();
}
