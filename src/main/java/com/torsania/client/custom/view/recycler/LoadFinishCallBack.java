/*
 * Single-method callback with no arguments or result, called to report a finished load.
 */
package com.torsania.client.custom.view.recycler;

public interface LoadFinishCallBack {
    void loadFinish();
}
