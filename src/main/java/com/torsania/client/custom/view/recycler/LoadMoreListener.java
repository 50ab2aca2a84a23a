/*
 * Single no-argument callback; implementers fetch and append further items when it is called.
 */
package com.torsania.client.custom.view.recycler;

/**
 * 列表底部加载更多监听
 */
public interface LoadMoreListener {
    void loadMore();
}
