package com.torsania.client.ui.activity.brandprotect.model;

/**
 * Told by the city list adapters that a tick changed, so the screen can refresh.
 */
public interface SelectCityCallback {
    void updateUI(int item);
}
