/*
 * Forwards every onMultiClick call from OnMultiClickListener unchanged to onNoDoubleClick, so
 * subclasses implement only that method.
 */
package com.torsania.client.utils;

import android.view.View;

import com.torsania.client.base.utils.OnMultiClickListener;

/**
 * 距上次有效点击不足 1 秒的点击被忽略，其余交给 onNoDoubleClick。
 */
public abstract class NoDoubleClickListener extends OnMultiClickListener {

    protected abstract void onNoDoubleClick(View v);

    @Override
    public void onMultiClick(View v) {
        onNoDoubleClick(v);
    }
}
