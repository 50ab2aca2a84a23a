/*
 * Holds one business document row as ten string fields with plain getters and setters and no
 * logic.
 */
package com.torsania.client.base.bean;

/**
 * 业务
 */
public class UserDocBean {

    /**
     * businessName : 提交申报资料
     * classX : 11
     * docType : 1
     * dueDate : 2017-07-28 00:00:00
     * id : 5343029
     * receiveDate : 2017-06-27 15:00:00
     * statusText : 完成
     * tmName : 发明类1
     * tmNum : 27655403
     */

    private String businessName;
    private String classX;
    private String docType;
    /**
     * dueDate and receiveDate keep the text form shown in the sample, date then time; sorting or
     * comparing them as dates needs parsing, and string order matches date order only while every
     * value keeps that exact zero-padded layout.
     */
    private String dueDate;
    private String id;
    /**
     * proposerName has no sample value above and stays null until set.
     */
    private String proposerName;
    private String receiveDate;
    /**
     * statusText holds display text, as the sample shows, so any logic branching on it depends on
     * the exact wording.
     */
    private String statusText;
    private String tmName;
    /**
     * tmNum is a string even though the sample is all digits, which keeps any leading zeros
     * intact.
     */
    private String tmNum;

    public String getBusinessName() {
        return businessName;
    }

    public String getClassX() {
        return classX;
    }

    public String getDocType() {
        return docType;
    }

    public String getDueDate() {
        return dueDate;
    }

    public String getId() {
        return id;
    }

    public String getProposerName() {
        return proposerName;
    }

    public String getReceiveDate() {
        return receiveDate;
    }

    public String getStatusText() {
        return statusText;
    }

    public String getTmName() {
        return tmName;
    }

    public String getTmNum() {
        return tmNum;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public void setClassX(String classX) {
        this.classX = classX;
    }

    public void setDocType(String docType) {
        this.docType = docType;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setProposerName(String proposerName) {
        this.proposerName = proposerName;
    }

    public void setReceiveDate(String receiveDate) {
        this.receiveDate = receiveDate;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public void setTmName(String tmName) {
        this.tmName = tmName;
    }

    public void setTmNum(String tmNum) {
        this.tmNum = tmNum;
    }
}
