package com.torsania.client.base.bean;

/**
 * 用户协议. content is the agreement text handed to the WebView.
 */
public class AppAgreement {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
