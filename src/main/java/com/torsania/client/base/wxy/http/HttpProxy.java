/*
 * Keeps the server host and port in their own private preferences file and builds the HTTPS API
 * root from them.
 */
package com.torsania.client.base.wxy.http;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.torsania.client.base.wxy.http.data.BaseNetCode;
import com.torsania.client.base.wxy.http.data.HttpConstants;

public class HttpProxy implements HttpConstants, BaseNetCode {

    public Context context;
    private SharedPreferences mPrefer;
    private SharedPreferences.Editor editor;

    public HttpProxy(Context context) {
        this.context = context;
        mPrefer = context.getSharedPreferences("net.torsania.crm.ip", Context.MODE_PRIVATE);
        editor = mPrefer.edit();
    }


    @Override
    public String getBaseUrl() {
        // An unset or empty stored host falls back to the built-in default host.
        String url = getString("PRE_BASE_IP", "");
        if (!TextUtils.isEmpty(url)) {
            return url;
        } else {
            return "api.crm.example";
        }
    }

    public String getAPPUrl() {
        return "https://"+getBaseUrl() + ("".equals(getBaseIpPort())?"":":") + getBaseIpPort() + "/v2.0/";
    }

    @Override
    public String getBaseIpPort() {
        String url = getString("PRE_BASE_IP_PORT", "");
        if (!TextUtils.isEmpty(url)) {
            return url;
        } else {
            return "";
        }
    }

    @Override
    public void setBaseIp(String mIp) {
        // Empty values are ignored, so these setters cannot clear a stored host or port.
        if (!TextUtils.isEmpty(mIp)) {
            putString("PRE_BASE_IP", mIp);
        }
    }

    @Override
    public void setBaseIpPort(String mIpPort) {
        if (!TextUtils.isEmpty(mIpPort)) {
            putString("PRE_BASE_IP_PORT", mIpPort);
        }
    }

    public void putString(String name, String values) {
        editor.putString(name, values);
        // commit writes synchronously, so the new address is stored before the call returns.
        editor.commit();
    }

    public String getString(String name, String defValue) {
        return mPrefer.getString(name, defValue);
    }
}
