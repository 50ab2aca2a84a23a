/*
 * Describes one mailing: its status text, courier name and tracking number, the newest tracking
 * entry, the receiver, and the documents sent. It is a passive bean with no defaults, so nested
 * objects and the list may be null.
 */
package com.torsania.client.base.bean;

import java.util.List;

/**
 * 邮寄记录详情. latestInfo is the newest tracking entry (time, status).
 */
public class UserMailRecordBean {
    private String statusText;
    private String expressCompany;
    private String expressNum;
    /**
     * Only the newest entry is held here, so a full history needs a separate list. It is null when
     * the JSON has no latestInfo.
     */
    private UserMailRecord latestInfo;
    private ReceiverInfo receiverInfo;
    /**
     * Null, not an empty list, when the key is absent, so callers must check before iterating.
     */
    private List<UserDocBean> docs;

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public String getExpressCompany() {
        return expressCompany;
    }

    public void setExpressCompany(String expressCompany) {
        this.expressCompany = expressCompany;
    }

    public String getExpressNum() {
        return expressNum;
    }

    public void setExpressNum(String expressNum) {
        this.expressNum = expressNum;
    }

    public UserMailRecord getLatestInfo() {
        return latestInfo;
    }

    public void setLatestInfo(UserMailRecord latestInfo) {
        this.latestInfo = latestInfo;
    }

    public ReceiverInfo getReceiverInfo() {
        return receiverInfo;
    }

    public void setReceiverInfo(ReceiverInfo receiverInfo) {
        this.receiverInfo = receiverInfo;
    }

    public List<UserDocBean> getDocs() {
        return docs;
    }

    public void setDocs(List<UserDocBean> docs) {
        this.docs = docs;
    }

    /**
     * Its own nested receiver type, distinct from the ReceiverInfoBean that UserDocDetail uses,
     * even though both describe a receiver.
     */
    public static class ReceiverInfo {
        private String receiver;
        private String address;
        private String phone;

        public String getReceiver() {
            return receiver;
        }

        public void setReceiver(String receiver) {
            this.receiver = receiver;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
