/*
 * Single-method callback that receives the View passed when completion is reported.
 */
package com.torsania.client.custom.view;

import android.view.View;

public interface OnRippleCompleteListener {
    void onComplete(View rippleView);
}
