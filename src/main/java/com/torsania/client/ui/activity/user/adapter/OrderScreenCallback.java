/*
 * Receives OrderScreenAdapter grid taps as an option index or a businessId.
 */
package com.torsania.client.ui.activity.user.adapter;

public interface OrderScreenCallback {
    void callback(int position);

    void callback(String businessId);

}
