/*
 * Applies one fixed set of WebSettings in every constructor through init, so instances made in
 * code or from XML behave alike: JavaScript and storage on, the page fitted to the screen width,
 * and pinch zoom without on-screen buttons.
 */
package com.torsania.client.ui.customui;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 支持HTML5页面的WebView（JS、DOM存储、数据库、缩放适配），链接在本控件内打开
 */
public class Html5Webview extends WebView {

    public Html5Webview(Context context) {
        super(context);
        init();
    }

    public Html5Webview(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Html5Webview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        // A wide viewport with overview mode lays the page out at its own viewport width, then
        // zooms out to fit the view.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // A plain WebViewClient keeps followed links inside this view instead of passing them to
        // another app.
        setWebViewClient(new WebViewClient());
        setWebChromeClient(new WebChromeClient());
    }
}
