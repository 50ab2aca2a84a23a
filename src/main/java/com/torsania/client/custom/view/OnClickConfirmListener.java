/*
 * Single-method callback that receives the View passed when a confirm click happens.
 */
package com.torsania.client.custom.view;

import android.view.View;

public interface OnClickConfirmListener {
    void onConfirmClick(View v);
}
