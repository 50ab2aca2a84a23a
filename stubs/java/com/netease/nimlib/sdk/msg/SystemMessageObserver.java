// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk.msg): observers of system messages.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.SystemMessage;

public class SystemMessageObserver {

    /**
     * System messages (friend and team requests) come only from the IM server, which this in-memory IM does
     * not have, so a registered observer is never called.
     */
    public void observeReceiveSystemMsg(Observer<SystemMessage> observer, boolean register) {
    }
}
