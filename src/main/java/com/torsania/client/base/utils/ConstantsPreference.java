/*
 * Holds a preference store name and the key strings used to save the token, first-launch flag,
 * notification switch, region and login values.
 */
package com.torsania.client.base.utils;

public interface ConstantsPreference {
    String PREFER_NAME = "pre_sports_cool_prefer";
    String PRE_TOKEN = "pre_token";
    String PRE_FIRST_ENTER = "pre_first_enter";
    String PRE_NOTIFICATION_ABLE = "pre_notification";
    String PRE_COUNTRY = "pre_country";
    String PRE_PROVINCE = "pre_province";
    String PRE_LOGIN_NAME="pre_login_phone";
    String PRE_LOGIN_PASSWORD="pre_login_password";

}
