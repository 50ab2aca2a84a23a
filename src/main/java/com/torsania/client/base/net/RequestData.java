/*
 * Holds one parsed server answer, which fastjson fills from code, msg, data and token.
 */
package com.torsania.client.base.net;

/**
 * 接口返回的统一结构：code、msg、data、token。
 * data 为 JSON 对象或数组时，fastjson 把它的 JSON 文本放进 data，调用方再自行解析。
 */
public class RequestData {

    /**
     * If the answer has no code, this stays 0, which the open interface treats as success.
     */
    private int code;
    private String msg;
    private String data;
    private String token;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
