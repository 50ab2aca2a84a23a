/*
 * Wraps an item view for a list row; showView leaves the row unchanged.
 */
package com.torsania.client.base.ui.adapter;

import android.view.View;

public class HFViewHolder extends BaseViewHolder {

    public HFViewHolder(View itemView) {
        super(itemView);
    }

    @Override public void showView(int position, Object object) {
    }
}
