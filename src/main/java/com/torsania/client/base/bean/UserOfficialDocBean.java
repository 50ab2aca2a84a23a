/*
 * One row of the case list: id, trademark and business names, class, request time and service
 * status, all as plain strings with no defaults.
 */
package com.torsania.client.base.bean;

/**
 * 案件列表项. The JSON key "class" arrives renamed to "classX"; requestTime is epoch seconds as
 * text, "0" for none.
 */
public class UserOfficialDocBean {
    private String id;
    private String tmName;
    private String businessName;
    private String classX;
    /**
     * Callers must test for "0" before formatting. Otherwise 0 seconds is rendered as the start of
     * the epoch instead of as no time.
     */
    private String requestTime;
    /**
     * A display string from the server, stored unchanged. No mapping to codes happens here.
     */
    private String serviceStatus;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTmName() {
        return tmName;
    }

    public void setTmName(String tmName) {
        this.tmName = tmName;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getClassX() {
        return classX;
    }

    public void setClassX(String classX) {
        this.classX = classX;
    }

    public String getRequestTime() {
        return requestTime;
    }

    public void setRequestTime(String requestTime) {
        this.requestTime = requestTime;
    }

    public String getServiceStatus() {
        return serviceStatus;
    }

    public void setServiceStatus(String serviceStatus) {
        this.serviceStatus = serviceStatus;
    }
}
