// Stand-in for the NetEase IM UI kit (com.netease.nim.uikit.business.session.actions): a button of the chat input
// panel, acting in the current P2P session.
package com.netease.nim.uikit.business.session.actions;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public abstract class BaseAction {

    /**
     * Icon and title are drawn by the kit's input panel, which is not rebuilt.
     */
    protected BaseAction(int iconResId, int titleId) {
    }

    public abstract void onClick();

    protected String getAccount() {
        return NimUIKit.getSessionAccount();
    }

    protected SessionTypeEnum getSessionType() {
        return SessionTypeEnum.P2P;
    }

    protected void sendMessage(IMMessage message) {
        NIMClient.getService(MsgService.class).sendMessage(message, false);
    }
}
