/*
 * Configures a caller-supplied WebView and loads either a web address or an HTML fragment into it.
 * The constructor only stores the inputs, so nothing happens until start runs; start turns on
 * JavaScript, sets image blocking and then loads.
 */
package com.torsania.client.base.webview;

import android.app.Activity;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * 在给定 WebView 里显示一个网址或一段 HTML 内容。WebViewClient 由调用方自己设置，这里不替换。
 */
public class WebViewController {

    private final WebView webView;
    private final String content;
    private final boolean showPicture;

    /**
     * @param content     http/https 网址，或 HTML 内容
     * @param showPicture false 时不加载网络图片
     */
    public WebViewController(Activity activity, WebView webView, String content, boolean showPicture) {
        this.webView = webView;
        this.content = content;
        this.showPicture = showPicture;
    }

    public void start() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setBlockNetworkImage(!showPicture);
        String text = content == null ? "" : content.trim();
        if (text.startsWith("http://") || text.startsWith("https://")) {
            webView.loadUrl(text);
        } else {
            // 图片按屏宽缩放，避免正文里的大图撑出横向滚动
            String html = "<html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                    + "<style>img{max-width:100%;height:auto;}</style></head><body>" + text + "</body></html>";
            webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        }
    }
}
