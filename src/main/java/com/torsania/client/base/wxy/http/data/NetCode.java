package com.torsania.client.base.wxy.http.data;

/**
 * Extends BaseNetCode so implementers such as ResponseListener can use all codes unqualified. The
 * values are not contiguous.
 */
public interface NetCode extends BaseNetCode {

    int TOKEN_TIME_OUT = 100;//验证超时
    int SIGN_VERIFY_FAIL = 101;//签名验证失败
    int MUST_USE_AJAX_REQUEST = 102;//必须为ajax请求
    int TOKAN_INVALID = 103;//token失效
    int LACK_TOKEN = 104;//缺少Token
    int TOKEN_VERIFY_FAIL = 105;//token验证失败
    int SYSTEM_ERROR = 500;//系统异常
    int DONT_HAVE_AUTH = 108;//没有权限
    int TIME_FAIL = 109;//时间戳过期

    int ACCOUNT_NOT_EXIST=10004;//账号不存在

    int ILLEGALITY_REQUEST=80004;//非法请求参数
    int USER_ID_EMPTY=10009;//用户id为空
}
