/*
 * Holds one progress entry as nine string fields with plain getters and setters; OrderBusinessBean
 * keeps a list of these as its transList. No setter checks or converts its value and every field
 * starts null, so callers must handle null and parse any time values themselves.
 */
package com.torsania.client.base.bean;

/**
 * 进度
 */
public class BusinessTransBean {
    private String tmNum;
    private String tmId;
    private String classX;
    private String name;//业务名称
    private String orderType;
    private String caseId;
    private String status;//当前节点 以及 状态
    /**
     * Node time and end time are kept as raw text, so ordering or comparing entries by time needs
     * parsing by the caller.
     */
    private String currentNodeTime;
    private String endTime;

    public String getCurrentNodeTime() {
        return currentNodeTime;
    }


    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setCurrentNodeTime(String currentNodeTime) {
        this.currentNodeTime = currentNodeTime;
    }

    public String getCaseId() {
        return caseId;
    }

    public void setCaseId(String caseId) {
        this.caseId = caseId;
    }

    public String getClassX() {
        return classX;
    }

    public void setClassX(String classX) {
        this.classX = classX;
    }

    public String getTmId() {
        return tmId;
    }

    public void setTmId(String tmId) {
        this.tmId = tmId;
    }

    public String getTmNum() {
        return tmNum;
    }

    public void setTmNum(String tmNum) {
        this.tmNum = tmNum;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
