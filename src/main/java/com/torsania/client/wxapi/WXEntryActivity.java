/*
 * Adds nothing; all behavior comes from the Umeng social library's WXCallbackActivity.
 */
package com.torsania.client.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
