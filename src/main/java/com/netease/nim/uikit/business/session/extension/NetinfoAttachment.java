/*
 * Pulls the extras string out of a network-information custom message once the base class has
 * stored its inner msg object.
 */
package com.netease.nim.uikit.business.session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * 网络消息：extras holds the network-information message as JSON (a WlsMessage).
 */
public class NetinfoAttachment extends CustomAttachment {

    private static final String EXTRAS = "extras";

    private String extras;

    public NetinfoAttachment() {
        super(CustomAttachmentType.ORDER_NETINFO);
    }

    @Override
    public void fromJson(JSONObject data) {
        super.fromJson(data);
        // This reads this.data, not the argument. On null input, data stays as the constructor's
        // object, which has no extras key, so extras becomes null.
        extras = this.data.getString(EXTRAS);
    }

    public String getExtras() {
        return extras;
    }
}
