package com.torsania.client.base.code;

/**
 * 账号类型
 */
public class AccountCode {
    //邮箱
    public static final int EMIAL = 1;
    //手机号登录
    public static final int PHONE = 2;
    //普通用户登录
    public static final int NAME_LOGIN = 3;
}
