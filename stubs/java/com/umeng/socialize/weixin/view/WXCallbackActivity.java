// Stand-in for Umeng share (com.umeng.socialize.weixin.view): the screen WeChat calls back after a share or
// sign-in. WeChat is not installed here, so nothing calls back: the screen closes at once.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
