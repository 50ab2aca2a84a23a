/*
 * Placeholder input-panel action with a blank icon and label; its onClick does nothing, so it only
 * fills a slot.
 */
package com.netease.nim.uikit.business.session.actions;

import com.netease.nim.uikit.R;

/**
 * 空白占位 Action，点击不做任何处理
 */

public class MarginAction extends BaseAction {

    private static final String TAG = "LocationAction";

    public MarginAction() {
        super(R.drawable.nim_message_kongbai, R.string.kongbai);
    }

    @Override
    public void onClick() {
    }

}
