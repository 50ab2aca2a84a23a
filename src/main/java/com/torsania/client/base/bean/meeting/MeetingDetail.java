package com.torsania.client.base.bean.meeting;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 会议详情. status 3 and 4 show the video area. play_url holds the recordings, pull_url the live
 * streams; like MeetingPullUrl, both getters create and keep an empty list when the field is null.
 */
public class MeetingDetail implements Serializable {

    private static final long serialVersionUID = -1858403527614630211L;

    private int status;
    private String url;
    private String shareurl;
    private List<MeetingRecordVideo> play_url;
    private List<MeetingPullUrl> pull_url;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getShareurl() {
        return shareurl;
    }

    public void setShareurl(String shareurl) {
        this.shareurl = shareurl;
    }

    public List<MeetingRecordVideo> getPlay_url() {
        if (play_url == null) {
            play_url = new ArrayList<>();
        }
        return play_url;
    }

    public void setPlay_url(List<MeetingRecordVideo> play_url) {
        this.play_url = play_url;
    }

    public List<MeetingPullUrl> getPull_url() {
        if (pull_url == null) {
            pull_url = new ArrayList<>();
        }
        return pull_url;
    }

    public void setPull_url(List<MeetingPullUrl> pull_url) {
        this.pull_url = pull_url;
    }
}
