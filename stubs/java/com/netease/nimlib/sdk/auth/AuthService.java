// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk.auth): login state of the in-memory IM.
package com.netease.nimlib.sdk.auth;

import android.text.TextUtils;

import com.netease.nimlib.sdk.InvocationFuture;

public class AuthService {

    /** Code the SDK answers for a wrong account or token. */
    public static final int CODE_WRONG_ACCOUNT = 302;

    private String account;

    /**
     * There is no IM server to check the token against: any non-empty account and token log in.
     */
    public InvocationFuture<LoginInfo> login(LoginInfo info) {
        if (info == null || TextUtils.isEmpty(info.getAccount()) || TextUtils.isEmpty(info.getToken())) {
            return new InvocationFuture<>(null, CODE_WRONG_ACCOUNT);
        }
        account = info.getAccount();
        return new InvocationFuture<>(info, InvocationFuture.OK);
    }

    public void logout() {
        account = null;
    }

    /**
     * The logged-in account, or null when logged out.
     */
    public String getAccount() {
        return account;
    }
}
