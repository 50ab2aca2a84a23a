// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk.uinfo.model): IM profile of an account.
package com.netease.nimlib.sdk.uinfo.model;

public interface NimUserInfo {
    String getAvatar();

    String getName();
}
