/*
 * Holds one news item's title, date and details_url as plain strings, with no checks.
 */
package com.torsania.client.base.bean;

/**
 * 资讯. date is epoch seconds as text.
 */
public class NewsBean {
    private String title;
    /**
     * date stays text, so a caller must turn it into a number before formatting it as a time.
     */
    private String date;
    private String details_url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDetails_url() {
        return details_url;
    }

    public void setDetails_url(String details_url) {
        this.details_url = details_url;
    }
}
