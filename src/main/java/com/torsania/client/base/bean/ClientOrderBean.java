/*
 * Models one client order: header fields, a list of attachment records, a list of line items and
 * two untyped JSON blocks for cancellation and comment data. Each line item (OrderDetailBean)
 * nests one TmInfoBean, which gives a three-level tree from order to item to item details. Every
 * class here only holds data: setters store the given reference, getters return it unchanged, and
 * all fields start null. Amounts, times and status values stay as strings, so any numeric or date
 * handling happens in callers.
 */
package com.torsania.client.base.bean;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

public class ClientOrderBean  {
    /**
     * Attachments of the order; the getter returns the stored list itself, so adding to it from
     * outside changes this bean.
     */
    private List<AttBean> att;
    /**
     * Cancellation and comment data stay as fastjson JSONObject trees with no fixed shape, so
     * readers must look up keys themselves and expect null when a block was never set.
     */
    private JSONObject cancelInfo;
    private JSONObject comment;
    /**
     * Comment status is kept apart from the comment object, and nothing here keeps the two
     * consistent.
     */
    private String commentStatus;
    private String contactName;
    private String createId;
    private String created;
    private String domainname;
    private String id;
    /**
     * Line items of the order; each carries its own status and price, independent of the
     * order-level status and payment fields below.
     */
    private List<OrderDetailBean> orderDetail;
    private String orderNo;
    /**
     * orderStatus holds a raw value while statusName and payStatusName hold separate text; the
     * class never derives one from another, so each must be set on its own.
     */
    private String orderStatus;
    private String orderType;
    private String payStatusName;
    /**
     * Amount due and amount paid are strings, so comparing or summing them requires parsing first,
     * and a null or empty value has to be handled as a case of its own.
     */
    private String payable;
    private String payed;
    private String payedTime;
    private String statusName;
    /**
     * Four person names are held side by side as separate strings; an unset one stays null.
     */
    private String proposerName;
    private String operatorName;//操作人
    private String inventorName;//发明人
    private String bailorName;//委托人
    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public String getInventorName() {
        return inventorName;
    }

    public void setInventorName(String inventorName) {
        this.inventorName = inventorName;
    }

    public String getBailorName() {
        return bailorName;
    }

    public void setBailorName(String bailorName) {
        this.bailorName = bailorName;
    }

    public List<AttBean> getAtt() {
        return att;
    }

    public JSONObject getCancelInfo() {
        return cancelInfo;
    }

    public JSONObject getComment() {
        return comment;
    }

    public String getCommentStatus() {
        return commentStatus;
    }

    public String getContactName() {
        return contactName;
    }

    public String getCreateId() {
        return createId;
    }

    public String getCreated() {
        return created;
    }

    public String getDomainname() {
        return domainname;
    }

    public String getId() {
        return id;
    }

    public List<OrderDetailBean> getOrderDetail() {
        return orderDetail;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getPayStatusName() {
        return payStatusName;
    }

    public String getPayable() {
        return payable;
    }

    public String getPayed() {
        return payed;
    }

    public String getPayedTime() {
        return payedTime;
    }

    public String getProposerName() {
        return proposerName;
    }

    public String getStatusName() {
        return statusName;
    }


    public void setAtt(List<AttBean> att) {
        this.att = att;
    }

    public void setCancelInfo(JSONObject cancelInfo) {
        this.cancelInfo = cancelInfo;
    }

    public void setComment(JSONObject comment) {
        this.comment = comment;
    }

    public void setCommentStatus(String commentStatus) {
        this.commentStatus = commentStatus;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setCreateId(String createId) {
        this.createId = createId;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setDomainname(String domainname) {
        this.domainname = domainname;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrderDetail(List<OrderDetailBean> orderDetail) {
        this.orderDetail = orderDetail;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setPayStatusName(String payStatusName) {
        this.payStatusName = payStatusName;
    }

    public void setPayable(String payable) {
        this.payable = payable;
    }

    public void setPayed(String payed) {
        this.payed = payed;
    }

    public void setPayedTime(String payedTime) {
        this.payedTime = payedTime;
    }

    public void setProposerName(String proposerName) {
        this.proposerName = proposerName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }




    /**
     * Describes one file attached to an order; being static, it can be created without an
     * enclosing ClientOrderBean instance. The samples in this file show the same orderId in an
     * attachment and in a line item.
     */
    public static class AttBean {
        /**
         * docType : 审稿意见
         * name : 发明类1.doc
         * orderId : 201706221648285626
         * type : 3
         */

        private String docType;
        private String name;
        private String orderId;
        private String type;
        /**
         * url has no sample value above and no format check, and it stays null until set.
         */
        private String url;

        public String getDocType() {
            return docType;
        }

        public String getName() {
            return name;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public void setDocType(String docType) {
            this.docType = docType;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }


    /**
     * One line item of the order. status holds a code and statusName its text, as the sample pair
     * shows, but nothing keeps them in step. totalPrice is a string such as the sample 0.0 and
     * must be parsed before arithmetic.
     */
    public static class OrderDetailBean {
        /**
         * bizDataId : 19604
         * businessId : BUS3219852
         * businessName : 受理费
         * id : 881
         * orderId : 201706221648285626
         * status : 0
         * statusName : 未完成
         * totalPrice : 0.0
         */

        private String bizDataId;
        private String businessId;
        private String businessName;
        private String id;
        private String orderId;
        private String status;
        private String statusName;
        /**
         * Details nested one level further; null until set, so a caller reading
         * getTmInfo().getName() must check for null first.
         */
        private TmInfoBean tmInfo;
        private String totalPrice;

        public String getBizDataId() {
            return bizDataId;
        }

        public String getBusinessId() {
            return businessId;
        }

        public String getBusinessName() {
            return businessName;
        }

        public String getId() {
            return id;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getStatus() {
            return status;
        }

        public String getStatusName() {
            return statusName;
        }

        public TmInfoBean getTmInfo() {
            return tmInfo;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public void setBizDataId(String bizDataId) {
            this.bizDataId = bizDataId;
        }

        public void setBusinessId(String businessId) {
            this.businessId = businessId;
        }

        public void setBusinessName(String businessName) {
            this.businessName = businessName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        public void setTmInfo(TmInfoBean tmInfo) {
            this.tmInfo = tmInfo;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        /**
         * Static nested holder for one line item's details. The sample years value carries a unit
         * suffix after the number, so it is display text rather than a plain count and needs
         * parsing before any arithmetic.
         */
        public static class TmInfoBean {
            /**
             * classX : 9
             * id : 71
             * name : 发明类1
             * years : 3年
             */

            private String classX;
            /**
             * domainname repeats the name of the order-level field; the two are stored separately
             * and no code here copies one into the other.
             */
            private String domainname;
            private String id;
            private String name;
            private String years;

            public String getClassX() {
                return classX;
            }

            public String getDomainname() {
                return domainname;
            }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getYears() {
                return years;
            }

            public void setClassX(String classX) {
                this.classX = classX;
            }

            public void setDomainname(String domainname) {
                this.domainname = domainname;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setYears(String years) {
                this.years = years;
            }
        }
    }
}
