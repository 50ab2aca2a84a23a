/*
 * Declares shared string keys for a response's code and data fields.
 */
package com.torsania.client.base.ui;

public interface ConstantsCommon {
    String CODE = "code";
    String DATA_COMMON = "data";
}
