// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk.uinfo): IM profiles.
package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.List;

public class UserService {

    /**
     * Profiles live on the IM server, which this in-memory IM does not have: no account has one, so the
     * answer is an empty list and callers keep what they show.
     */
    public InvocationFuture<List<NimUserInfo>> fetchUserInfo(List<String> accounts) {
        return new InvocationFuture<List<NimUserInfo>>(new ArrayList<NimUserInfo>(), InvocationFuture.OK);
    }
}
