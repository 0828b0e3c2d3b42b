// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout): AndroidX SwipeRefreshLayout
// whose pull calls onRefresh, and which calls onLoadMore once its RecyclerView child is scrolled
// to the end (again only after finishLoadMore; never after finishLoadMoreWithNoMoreData until the
// next refresh or resetNoMoreData).
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {

    private OnRefreshLoadMoreListener mListener;
    private boolean mLoading;
    private boolean mNoMoreData;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only RecyclerView children that are direct children at inflation get watched, so a list
        // added later or nested inside another view never triggers onLoadMore here, unlike the
        // library, which finds nested scrollable content.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RecyclerView) {
                ((RecyclerView) child).addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView view, int dx, int dy) {
                        if (dy > 0) {
                            loadMoreAtEnd(view);
                        }
                    }

                    @Override
                    public void onScrollStateChanged(RecyclerView view, int newState) {
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            loadMoreAtEnd(view);
                        }
                    }
                });
            }
        }
    }

    private void loadMoreAtEnd(RecyclerView view) {
        if (mListener != null && !mLoading && !mNoMoreData && !isRefreshing() && !view.canScrollVertically(1)) {
            mLoading = true;
            mListener.onLoadMore(this);
        }
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mListener = listener;
        setOnRefreshListener(() -> {
            mNoMoreData = false;
            listener.onRefresh(this);
        });
    }

    @Override
    public RefreshLayout finishRefresh() {
        setRefreshing(false);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        mLoading = false;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        mLoading = false;
        mNoMoreData = true;
        return this;
    }

    /** Lets onLoadMore be called again after finishLoadMoreWithNoMoreData. */
    public RefreshLayout resetNoMoreData() {
        mNoMoreData = false;
        return this;
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }
}
