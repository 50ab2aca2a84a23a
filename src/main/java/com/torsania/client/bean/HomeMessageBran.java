/*
 * Plain holder for one message-list entry with only getters and setters, so whoever fills it
 * decides every value; nothing is validated or derived here.
 */
package com.torsania.client.bean;

/**
 * 消息列表项. created is epoch seconds as text; appBizIdType tells which detail screen
 * appBizId opens.
 */
public class HomeMessageBran {
    private String id;
    private String title;
    /**
     * Every String field stays null until its setter runs, and the getters return it unchanged, so
     * display code must handle null.
     */
    private String message;
    /**
     * Creation time is kept as a string; no parsing or format check happens here.
     */
    private String created;
    /**
     * Read state is text, not a boolean, so callers must compare strings.
     */
    private String isRead;
    private String imageurl;
    private String imtoken;
    private String type;
    private String level;
    /**
     * appType and unreadTotal are primitives: when never set they read as 0 rather than null, so 0
     * cannot be told apart from an absent value.
     */
    private int appType;
    private int unreadTotal;
    /**
     * appBizId and appBizIdType are stored exactly as given; this class neither links nor checks
     * them.
     */
    private String appBizId;
    private String appBizIdType;
    private String orderType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getIsRead() {
        return isRead;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    public String getImageurl() {
        return imageurl;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public String getImtoken() {
        return imtoken;
    }

    public void setImtoken(String imtoken) {
        this.imtoken = imtoken;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public int getAppType() {
        return appType;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public int getUnreadTotal() {
        return unreadTotal;
    }

    public void setUnreadTotal(int unreadTotal) {
        this.unreadTotal = unreadTotal;
    }

    public String getAppBizId() {
        return appBizId;
    }

    public void setAppBizId(String appBizId) {
        this.appBizId = appBizId;
    }

    public String getAppBizIdType() {
        return appBizIdType;
    }

    public void setAppBizIdType(String appBizIdType) {
        this.appBizIdType = appBizIdType;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }
}
