/*
 * Describes one recorded video of a meeting: address, snapshot image, duration text and a
 * selection flag that a list can toggle while playing.
 */
package com.torsania.client.base.bean.meeting;

import java.io.Serializable;

/**
 * 会议录播视频. duration is in seconds as text; select marks the video being played.
 */
public class MeetingRecordVideo implements Serializable {
    private static final long serialVersionUID = 7016243958861273120L;

    private String url;
    private String snapshot;
    /**
     * Seconds as text, so "125" is 2 minutes 5 seconds once parsed. It stays null when the key is
     * absent.
     */
    private String duration;
    /**
     * A primitive, so it starts false. Only one entry should be set true at a time if it marks the
     * video now playing.
     */
    private boolean select;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSnapshot() {
        return snapshot;
    }

    public void setSnapshot(String snapshot) {
        this.snapshot = snapshot;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
