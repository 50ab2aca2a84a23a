/*
 * Gathers the data of one ordered business: person rows, fee rows, business and owner details,
 * further info rows, a progress list of BusinessTransBean entries and several summary strings. It
 * only holds data; getters and setters store and return the given references, so the lists and
 * maps are shared with whoever passes or reads them.
 */
package com.torsania.client.base.bean;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class OrderBusinessBean {
    /**
     * personInfo and tmInfo are lists of string maps with no fixed key set, so each row's keys
     * depend on whoever fills them, and lookups may return null.
     */
    private List<Map<String, String>> personInfo;
    /**
     * Fee rows map to Object values, so a reader must check or cast each value, for example to
     * tell a number from its string form.
     */
    private List<Map<String, Object>> moneyInfo; //费用信息
    private String docCaseId;
    /**
     * The three info maps are typed as LinkedHashMap rather than Map, so iteration returns entries
     * in insertion order and the setters accept only LinkedHashMap instances; passing a plain
     * HashMap would not compile.
     */
    private LinkedHashMap<String, String> businessInfo;
    private LinkedHashMap<String, String> ownerEnInfo;//英文版主信息
    private LinkedHashMap<String, String> ownerChInfo;
    private List<Map<String, String>> tmInfo;//商标信息
    private String proposerName;//委托人
    private String contactName;
    /**
     * Progress entries form a nested list inside this bean; it is null until set, so check it
     * before iterating.
     */
    private List<BusinessTransBean> transList;//进度列表--二级列表
    private String img;
    /**
     * classX, name, businessName and statusName are summary strings set separately from the maps
     * above; nothing here derives them from businessInfo or tmInfo.
     */
    private String classX;
    private String name;
    private String businessName;
    private String statusName;
    private String orderId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getDocCaseId() {
        return docCaseId;
    }

    public void setDocCaseId(String docCaseId) {
        this.docCaseId = docCaseId;
    }

    public LinkedHashMap<String, String> getBusinessInfo() {
        return businessInfo;
    }

    public void setBusinessInfo(LinkedHashMap<String, String> businessInfo) {
        this.businessInfo = businessInfo;
    }

    public LinkedHashMap<String, String> getOwnerEnInfo() {
        return ownerEnInfo;
    }

    public void setOwnerEnInfo(LinkedHashMap<String, String> ownerEnInfo) {
        this.ownerEnInfo = ownerEnInfo;
    }

    public LinkedHashMap<String, String> getOwnerChInfo() {
        return ownerChInfo;
    }

    public void setOwnerChInfo(LinkedHashMap<String, String> ownerChInfo) {
        this.ownerChInfo = ownerChInfo;
    }

    public List<Map<String, String>> getTmInfo() {
        return tmInfo;
    }

    public void setTmInfo(List<Map<String, String>> tmInfo) {
        this.tmInfo = tmInfo;
    }

    public List<BusinessTransBean> getTransList() {
        return transList;
    }

    public void setTransList(List<BusinessTransBean> transList) {
        this.transList = transList;
    }

    public String getProposerName() {
        return proposerName;
    }

    public void setProposerName(String proposerName) {
        this.proposerName = proposerName;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getClassX() {
        return classX;
    }

    public void setClassX(String classX) {
        this.classX = classX;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public List<Map<String, String>> getPersonInfo() {
        return personInfo;
    }

    public void setPersonInfo(List<Map<String, String>> personInfo) {
        this.personInfo = personInfo;
    }

    public List<Map<String, Object>> getMoneyInfo() {
        return moneyInfo;
    }

    public void setMoneyInfo(List<Map<String, Object>> moneyInfo) {
        this.moneyInfo = moneyInfo;
    }
}
