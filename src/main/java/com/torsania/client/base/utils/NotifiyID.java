/*
 * Fixed integer IDs for update download, logout, income and CRM service notifications.
 */
package com.torsania.client.base.utils;

public interface NotifiyID {
    int APP_DOWNLOAD_UPDATE = 100;
    int APP_LOGOUT = 200;
    int APP_INCOME = 300;
    int APP_CRM_SERVICE = 1000;

}
