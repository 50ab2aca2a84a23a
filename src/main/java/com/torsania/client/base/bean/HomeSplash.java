/*
 * Describes one splash advert: an id, a time window given as text, a display length and a list of
 * image filenames. Fields are unchecked, so callers convert startTime and endTime before comparing
 * them with a clock.
 */
package com.torsania.client.base.bean;

import java.util.List;

/**
 * 启动页广告. startTime/endTime are epoch seconds as text, timeLength the display time in
 * seconds.
 */
public class HomeSplash {
    private String id;
    private String startTime;
    private String endTime;
    /**
     * timeLength is a primitive int, so an absent value reads as 0, not null.
     */
    private int timeLength;
    private List<ImgBean> img;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getTimeLength() {
        return timeLength;
    }

    public void setTimeLength(int timeLength) {
        this.timeLength = timeLength;
    }

    public List<ImgBean> getImg() {
        return img;
    }

    public void setImg(List<ImgBean> img) {
        this.img = img;
    }

    /**
     * Only the filename is kept for each image; nothing here builds a full path.
     */
    public static class ImgBean {
        private String filename;

        public String getFilename() {
            return filename;
        }

        public void setFilename(String filename) {
            this.filename = filename;
        }
    }
}
