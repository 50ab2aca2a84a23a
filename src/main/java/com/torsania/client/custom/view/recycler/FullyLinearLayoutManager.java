/*
 * LinearLayoutManager whose vertical scrolling can be switched off; after setScrollEnabled(false),
 * canScrollVertically reports false and the RecyclerView ignores vertical drags and flings.
 */
package com.torsania.client.custom.view.recycler;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 可禁止竖向滚动的LinearLayoutManager（嵌套在滚动布局中时展开全部条目）
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    private boolean isScrollEnabled = true;

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }

    public void setScrollEnabled(boolean flag) {
        this.isScrollEnabled = flag;
    }

    @Override
    public boolean canScrollVertically() {
        // The parent's orientation check still applies when scrolling is enabled.
        return isScrollEnabled && super.canScrollVertically();
    }
}
