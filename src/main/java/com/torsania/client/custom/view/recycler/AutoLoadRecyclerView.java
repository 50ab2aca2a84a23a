/*
 * RecyclerView that calls LoadMoreListener.loadMore once, when a downward scroll can go no
 * further. It stays quiet until loadFinish clears the loading flag, and loadFinish(false) stops
 * all further loads until a later loadFinish(true).
 */
package com.torsania.client.custom.view.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 滑动到底部时自动加载更多的RecyclerView
 */
public class AutoLoadRecyclerView extends RecyclerView implements LoadFinishCallBack {

    private LoadMoreListener loadMoreListener;
    /**
     * 正在加载中，加载结束（loadFinish）前不再触发
     */
    private boolean isLoadingMore = false;
    /**
     * 是否还有更多数据
     */
    private boolean canLoadMore = true;

    public AutoLoadRecyclerView(Context context) {
        this(context, null);
    }

    public AutoLoadRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoLoadRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // only a downward scroll that reached the last row starts the next page
                if (dy > 0 && loadMoreListener != null && !isLoadingMore && canLoadMore && !canScrollVertically(1)) {
                    // Set before calling out, so a listener that causes more scrolling cannot
                    // start a second load.
                    isLoadingMore = true;
                    loadMoreListener.loadMore();
                }
            }
        });
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    /**
     * 本次加载结束，之后可以继续加载
     */
    @Override
    public void loadFinish() {
        loadFinish(true);
    }

    /**
     * 本次加载结束；canLoadMore为false表示已无更多数据，不再触发加载
     */
    public void loadFinish(boolean canLoadMore) {
        isLoadingMore = false;
        this.canLoadMore = canLoadMore;
    }
}
