/*
 * Declares an empty public class Test with no fields or methods.
 */
package com.torsania.client.ui.activity.tool;

public class Test {
}
