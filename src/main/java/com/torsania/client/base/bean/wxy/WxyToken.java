/*
 * Holds a search token and its lifetime. Both getters turn null into "" and store it, so callers
 * never see null.
 */
package com.torsania.client.base.bean.wxy;

import java.io.Serializable;

/**
 * 专利检索 access token. countdown is its lifetime in seconds, as text (e.g. "7200").
 */
public class WxyToken implements Serializable {
    private static final long serialVersionUID = -8041936715223861093L;
    private String access_token;
    private String countdown;

    public String getAccess_token() {
        if (access_token == null) {
            access_token = "";
        }
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    /**
     * Returns "" when the key was absent. Check for empty before Integer.parseInt, which throws on
     * "". "7200" parses to 7200 seconds, which is two hours.
     */
    public String getCountdown() {
        if (countdown == null) {
            countdown = "";
        }
        return countdown;
    }

    public void setCountdown(String countdown) {
        this.countdown = countdown;
    }
}
