/*
 * Declares RESPONSE_SUCCESS, the code that ResponseListener treats as a successful response.
 */
package com.torsania.client.base.wxy.http.data;

public interface BaseNetCode {
    //成功
    int RESPONSE_SUCCESS = 0;
}
