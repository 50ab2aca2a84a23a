/*
 * Enum type declared with no constants, so it has no values.
 */
package com.torsania.client.base.wxy.http;

public enum Tasks {
}
