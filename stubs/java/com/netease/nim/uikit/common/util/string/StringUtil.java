// Stand-in for the NetEase IM UI kit (com.netease.nim.uikit.common.util.string): string helpers.
package com.netease.nim.uikit.common.util.string;

import java.util.UUID;

public class StringUtil {

    /**
     * A random UUID without dashes: 32 hex characters.
     */
    public static String get32UUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
