/*
 * Declares an empty public class named test with no members.
 */
package com.torsania.client.base.ui;

public class test {
}
