/*
 * Declares one callback that receives a string tag when called.
 */
package com.torsania.client.ui.customui;

/**
 * js交互
 *
 */

public interface WebViewJavaScriptFunction {

    void onJsFunctionCalled(String tag);
}
