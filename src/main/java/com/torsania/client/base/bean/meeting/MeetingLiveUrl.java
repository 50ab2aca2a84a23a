package com.torsania.client.base.bean.meeting;

import java.io.Serializable;

/**
 * One live stream address of a MeetingPullUrl quality.
 */
public class MeetingLiveUrl implements Serializable {
    private static final long serialVersionUID = -4310871632954019437L;

    private String rtmp;

    public String getRtmp() {
        return rtmp;
    }

    public void setRtmp(String rtmp) {
        this.rtmp = rtmp;
    }
}
