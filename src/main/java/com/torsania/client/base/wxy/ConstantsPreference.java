/*
 * Key names for the app's SharedPreferences: PREFER_NAME is the file that PreferencesManager
 * opens, and each other constant is a key within that file, such as PRE_TOKEN, which TokenManager
 * reads and writes.
 */
package com.torsania.client.base.wxy;

/**
 * 保存固定值的 preference
 */
public interface ConstantsPreference {
    String PREFER_NAME = "pre_sports_cool_prefer";
    String PRE_TOKEN = "pre_token";
    String PRE_FIRST_ENTER = "pre_first_enter";
    String PRE_LOGIN_NAME = "pre_login_phone";
    String PRE_LOGIN_PASSWORD = "pre_login_password";
    String PRE_INCOME_PASSWORD = "PRE_INCOME_PASSWORD";
    String PRE_INCOME_SAVE_FLAG = "PRE_INCOME_SAVE_FLAG";
    String PRE_SPALSH = "pre_splash";
    String PRE_PROVINCE = "pre_province";
    String PRE_COUNTRY = "pre_country";
    String PRE_NIM_LOGININFO = "pre_nim_logininfo";
    String REBOOT_AUTO_FLAG = "REBOOT_AUTO_FLAG";
    public static final String PRE_NOTIFICATION_ABLE = "pre_notification";
}
