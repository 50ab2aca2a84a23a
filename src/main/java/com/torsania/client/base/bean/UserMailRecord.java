/*
 * Stores one mail record as eight string fields behind plain getters and setters, with no logic,
 * no validation and only the default constructor. The docNames, docNum and docIds fields are each
 * a single String, so if one record covers several documents the caller must split or count them
 * itself.
 */
package com.torsania.client.base.bean;

/**
 * Description: 邮寄记录List bean
 */

public class UserMailRecord {

    private String time;
    private String mailDate;
    private String status;
    private String docNames;
    private String docNum;
    private String expressNum;
    private String docIds;
    /**
     * Held next to status with no link between them; setting one never updates the other.
     */
    private String statusText;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getMailDate() {
        return mailDate;
    }

    public void setMailDate(String mailDate) {
        this.mailDate = mailDate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDocNames() {
        return docNames;
    }

    public void setDocNames(String docNames) {
        this.docNames = docNames;
    }

    public String getDocNum() {
        return docNum;
    }

    public void setDocNum(String docNum) {
        this.docNum = docNum;
    }

    public String getExpressNum() {
        return expressNum;
    }

    public void setExpressNum(String expressNum) {
        this.expressNum = expressNum;
    }

    public String getDocIds() {
        return docIds;
    }

    public void setDocIds(String docIds) {
        this.docIds = docIds;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }
}
