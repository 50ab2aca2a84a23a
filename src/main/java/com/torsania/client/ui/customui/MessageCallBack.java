/*
 * A callback that receives an integer message count.
 */
package com.torsania.client.ui.customui;

/***
 * 消息回调
 * */
public interface MessageCallBack {
    void getcount(int count);
}
