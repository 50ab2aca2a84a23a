/*
 * Callback the chat adapter fires after storing each row's measured height.
 */
package com.torsania.client.ui.activity.meeting.adapter;

public interface ChatCallBack {
    public void callback();
}
