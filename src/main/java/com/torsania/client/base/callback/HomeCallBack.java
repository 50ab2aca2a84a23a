/*
 * Callback interface with one method that passes an int type and a string-keyed map.
 */
package com.torsania.client.base.callback;

import java.util.Map;

/**
 * 首页接口回调
 */
public interface HomeCallBack {
    void callPhone(int type, Map<String,String> map);
}
