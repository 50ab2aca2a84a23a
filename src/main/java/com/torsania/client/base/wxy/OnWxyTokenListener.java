/*
 * Callback pair reporting either an obtained WxyToken or an authorization failure.
 */
package com.torsania.client.base.wxy;

import com.torsania.client.base.bean.wxy.WxyToken;

public interface OnWxyTokenListener {
    void onWxyToken(WxyToken wxyToken);
    void onAuthFail(boolean isCodeError, BaseResponse<WxyToken> response, Throwable t);
}
