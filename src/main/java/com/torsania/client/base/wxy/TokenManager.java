/*
 * Keeps the user token in memory, backed by the PRE_TOKEN preference, with one shared instance.
 * Saving and clearing update both copies, and reading reloads from preferences only while the
 * in-memory copy is empty.
 */
package com.torsania.client.base.wxy;

import android.content.Context;

import com.torsania.client.base.utils.TxtUtil;

/**
 * 用户token 管理
 */
public class TokenManager {
    private static TokenManager instance = null;
    private PreferencesManager preferencesManager = null;
    private String token = "";

    public TokenManager(Context context) {
        preferencesManager = PreferencesManager.getInstance(context);
    }

    public static TokenManager getInstance(Context context) {
        synchronized (TokenManager.class) {
            if (instance == null) {
               instance = new TokenManager(context);
            }
        }
        return instance;
    }

    public String getToken() {
        // An empty cache causes a preference read on every call, so after clearToken each read
        // fetches the stored empty string again.
        if (TxtUtil.isEmpty(token))
            token = preferencesManager.getString(ConstantsPreference.PRE_TOKEN, "");
        return token;
    }

    public void saveToken(String token) {
        this.token = token;
        preferencesManager.putString(ConstantsPreference.PRE_TOKEN, token);
    }

    public void clearToken() {
        this.token = "";
        preferencesManager.putString(ConstantsPreference.PRE_TOKEN, "");
    }
}
