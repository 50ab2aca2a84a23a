/*
 * Holds the details of one consultation order as plain mutable fields with getters and setters,
 * and has no logic of its own. Order-level values sit on the outer object. Payment and refund
 * figures live in the nested FinanceBean, and the expert's profile and messaging values live in
 * the nested ExpertBean; each is reached through its own getter. Times, amounts and status codes
 * are all kept as strings, so any parsing or arithmetic falls to the caller. No field is set by a
 * constructor, so every reference stays null, and the boolean stays false, until a setter runs.
 */
package com.torsania.client.base.bean;

import com.alibaba.fastjson.JSONObject;

public class UserExpertDetailBean {

    private String status;
    private FinanceBean finance;
    /**
     * Backing field for two accessor pairs: isPayed/setPayed and isIsPayed/setIsPayed both read
     * and write it, so a value written through one pair is what the other pair returns.
     */
    private boolean isPayed;
    private String createTime;
    /**
     * Kept as an untyped fastjson JSONObject rather than a bean, so readers must look up keys and
     * cast values themselves; it is null when nothing has been set.
     */
    private JSONObject comment;
    private ExpertBean expert;
    private String consultEndTime;
    private String cancelTime;
    private String cancelReason;
    private String payedTime;
    private String orderNo;
    private String statusText;
    private String orderId;
    /**
     * A string separate from comment; nothing in this class ties the two together or keeps them
     * consistent.
     */
    private String commentStatus;

    public String getCancelReason() {
        return cancelReason;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public String getCancelTime() {
        return cancelTime;
    }

    public void setCancelTime(String cancelTime) {
        this.cancelTime = cancelTime;
    }

    public boolean isPayed() {
        return isPayed;
    }

    public void setPayed(boolean payed) {
        isPayed = payed;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public JSONObject getComment() {
        return comment;
    }

    public String getCommentStatus() {
        return commentStatus;
    }

    public String getConsultEndTime() {
        return consultEndTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public ExpertBean getExpert() {
        return expert;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getPayedTime() {
        return payedTime;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusText() {
        return statusText;
    }

    /**
     * Returns the same field as isPayed(); it pairs with setIsPayed below.
     */
    public boolean isIsPayed() {
        return isPayed;
    }

    public void setComment(JSONObject comment) {
        this.comment = comment;
    }

    public void setCommentStatus(String commentStatus) {
        this.commentStatus = commentStatus;
    }

    public void setConsultEndTime(String consultEndTime) {
        this.consultEndTime = consultEndTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setExpert(ExpertBean expert) {
        this.expert = expert;
    }

    /**
     * Writes the same field as setPayed, so the two setters are interchangeable.
     */
    public void setIsPayed(boolean isPayed) {
        this.isPayed = isPayed;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPayedTime(String payedTime) {
        this.payedTime = payedTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public FinanceBean getFinance() {
        return finance;
    }

    public void setFinance(FinanceBean finance) {
        this.finance = finance;
    }

    /**
     * Groups the payment and refund values. Every one of them is a String, including the amounts,
     * so summing or comparing amounts needs parsing first.
     */
    public static class FinanceBean {

        /**
         * A string, unlike the outer object's boolean isPayed; this class does not derive either
         * value from the other.
         */
        private String payed;
        private String payType;
        private String amount;
        private String refundAmount;
        private String refundReason;
        private String refundTime;

        public String getRefundReason() {
            return refundReason;
        }

        public void setRefundReason(String refundReason) {
            this.refundReason = refundReason;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getRefundAmount() {
            return refundAmount;
        }

        public void setRefundAmount(String refundAmount) {
            this.refundAmount = refundAmount;
        }

        public String getRefundTime() {
            return refundTime;
        }

        public void setRefundTime(String refundTime) {
            this.refundTime = refundTime;
        }

        public String getPayed() {
            return payed;
        }

        public void setPayed(String payed) {
            this.payed = payed;
        }
    }

    /**
     * Carries the imAccId and imToken pair alongside display fields such as name and imgUrl; the
     * class only stores them and performs no lookup or validation.
     */
    public static class ExpertBean {

        private String name;
        private String imgUrl;
        private String levelName;
        private String imToken;
        private String typeName;
        private String imAccId;
        private String info;

        public String getImAccId() {
            return imAccId;
        }

        public String getImToken() {
            return imToken;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getInfo() {
            return info;
        }

        public String getLevelName() {
            return levelName;
        }

        public String getName() {
            return name;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setImAccId(String imAccId) {
            this.imAccId = imAccId;
        }

        public void setImToken(String imToken) {
            this.imToken = imToken;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public void setLevelName(String levelName) {
            this.levelName = levelName;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }
    }
}
