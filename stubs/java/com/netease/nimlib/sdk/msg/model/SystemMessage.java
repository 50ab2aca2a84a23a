// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk.msg.model): system message (friend or team requests).
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

public class SystemMessage implements Serializable {
}
