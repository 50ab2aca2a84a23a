/*
 * Two enums naming the launch modes and control modes that Global holds.
 */
package com.torsania.client.base.utils;

public interface Mode {
    enum Launch {
        RELEASE,
        DEBUG
    }

    enum Control {
        ADJUST_ABLE,
        RELEASE
    }

}
