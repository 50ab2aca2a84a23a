/*
 * Carries one document's full detail for a detail screen: the trademark and applicant text, the
 * received and due timestamps, mail state, linked order ids, attachment entries and receiver info.
 * It is a passive bean. No getter substitutes defaults, so object and list fields can be null when
 * the JSON omits them.
 */
package com.torsania.client.base.bean;

import java.util.List;

/**
 * 官文详情. The JSON key "class" arrives renamed to "classX"; dates are epoch seconds as text.
 */
public class UserDocDetail {
    private String id;
    private String docType;
    private String statusText;
    /**
     * A primitive boolean, so a missing key leaves it false and the mail button stays hidden
     * rather than failing.
     */
    private boolean showMailBtn;
    /**
     * Null, not an empty list, when the JSON has no att key. Callers must check before iterating,
     * unlike the wxy beans, whose getters create empty lists.
     */
    private List<AttBean> att;
    private String businessName;
    private String classX;
    private String img;
    private String tmName;
    private String tmNum;
    private String proposerName;
    private String proposerAddress;
    /**
     * Both dates are seconds as text, so they must be parsed and multiplied by 1000 before use as
     * Java millisecond time; for example "120" becomes 120000 ms.
     */
    private String receiveDate;
    private String dueDate;
    /**
     * Kept as text separately from showMailBtn, so the button flag and this status are independent
     * values from the server.
     */
    private String mailStatus;
    /**
     * orderNo, orderId, detailId and docCaseId are four distinct string ids, so a call that needs
     * one must not be handed another.
     */
    private String orderNo;
    private String orderId;
    private String detailId;
    private String docCaseId;
    /**
     * A separate type from UserMailRecordBean.ReceiverInfo, so receiver data from the two screens
     * cannot be passed across without conversion.
     */
    private ReceiverInfoBean receiverInfo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDocType() {
        return docType;
    }

    public void setDocType(String docType) {
        this.docType = docType;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public boolean isShowMailBtn() {
        return showMailBtn;
    }

    public void setShowMailBtn(boolean showMailBtn) {
        this.showMailBtn = showMailBtn;
    }

    public List<AttBean> getAtt() {
        return att;
    }

    public void setAtt(List<AttBean> att) {
        this.att = att;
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

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getTmName() {
        return tmName;
    }

    public void setTmName(String tmName) {
        this.tmName = tmName;
    }

    public String getTmNum() {
        return tmNum;
    }

    public void setTmNum(String tmNum) {
        this.tmNum = tmNum;
    }

    public String getProposerName() {
        return proposerName;
    }

    public void setProposerName(String proposerName) {
        this.proposerName = proposerName;
    }

    public String getProposerAddress() {
        return proposerAddress;
    }

    public void setProposerAddress(String proposerAddress) {
        this.proposerAddress = proposerAddress;
    }

    public String getReceiveDate() {
        return receiveDate;
    }

    public void setReceiveDate(String receiveDate) {
        this.receiveDate = receiveDate;
    }

    public String getDueDate() {
        return dueDate;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public String getMailStatus() {
        return mailStatus;
    }

    public void setMailStatus(String mailStatus) {
        this.mailStatus = mailStatus;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getDetailId() {
        return detailId;
    }

    public void setDetailId(String detailId) {
        this.detailId = detailId;
    }

    public String getDocCaseId() {
        return docCaseId;
    }

    public void setDocCaseId(String docCaseId) {
        this.docCaseId = docCaseId;
    }

    public ReceiverInfoBean getReceiverInfo() {
        return receiverInfo;
    }

    public void setReceiverInfo(ReceiverInfoBean receiverInfo) {
        this.receiverInfo = receiverInfo;
    }

    /**
     * One attachment entry of att, with a display name, a download url and a size, all as text.
     */
    public static class AttBean {
        private String name;
        private String url;
        /**
         * Text as received. Callers must parse it before any arithmetic, and a missing key leaves
         * it null.
         */
        private String fileSize;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getFileSize() {
            return fileSize;
        }

        public void setFileSize(String fileSize) {
            this.fileSize = fileSize;
        }
    }
}
