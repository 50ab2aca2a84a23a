package com.torsania.client.ui.activity.meeting;

import android.app.Activity;

/**
 * Lets asynchronous web callbacks ask whether the screen that started them is still there
 * before touching its views.
 */
public interface ALiveNetCallback {
    /** The activity the callbacks run against. */
    Activity currentContext();

    /** False once the screen is finishing or destroyed. */
    boolean isAlive();
}
