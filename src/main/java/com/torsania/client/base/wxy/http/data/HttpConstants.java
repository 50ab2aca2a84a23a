/*
 * Interface for reading the base URL and IP/port and for setting the IP and the IP/port.
 */
package com.torsania.client.base.wxy.http.data;

/**
 * 服务器地址设置
 */
public interface HttpConstants {

    String getBaseUrl();

    String getBaseIpPort();

    void setBaseIp(String mIp);

    void setBaseIpPort(String mIpPort);
}
