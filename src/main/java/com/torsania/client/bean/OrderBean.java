/*
 * Data holder for an order: private fields with getters and setters, plus three public fields
 * (orderInfo, type, allcount) that are read and written directly without accessors. The nested
 * OrderInfoBean carries an item's business name, status, total price and a fastjson JSONObject
 * kept as is. Nothing is computed or validated.
 */
package com.torsania.client.bean;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * 订单. The server fills orderInfo; the list shows one row per OrderBean: type "1" header,
 * "2" one orderItem, "3" price footer, "4" "more" row with allcount.
 */
public class OrderBean {
    /**
     * Public and without accessors, so orderInfo may be null or empty and any code can replace it;
     * check it before iterating.
     */
    public List<OrderInfoBean> orderInfo;
    public String type;
    /**
     * A primitive int, so it reads 0 when never assigned.
     */
    public int allcount;
    private String id;
    private String orderNo;
    private String orderStatus;
    private String orderType;
    private String statusName;
    /**
     * Amounts are strings, so any arithmetic or formatting needs a parse that can fail on bad
     * text.
     */
    private String payable;
    private String created;
    /**
     * A single OrderInfoBean held apart from the orderInfo list; setting one does not touch the
     * other.
     */
    private OrderInfoBean orderItem;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getPayable() {
        return payable;
    }

    public void setPayable(String payable) {
        this.payable = payable;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public OrderInfoBean getOrderItem() {
        return orderItem;
    }

    public void setOrderItem(OrderInfoBean orderItem) {
        this.orderItem = orderItem;
    }

    public static class OrderInfoBean {
        private String businessName;
        private String statusName;
        private String totalPrice;
        /**
         * Kept as an untyped fastjson JSONObject whose keys are not checked here, so readers must
         * handle missing entries and null.
         */
        private JSONObject tmInfo;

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

        public String getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        public JSONObject getTmInfo() {
            return tmInfo;
        }

        public void setTmInfo(JSONObject tmInfo) {
            this.tmInfo = tmInfo;
        }
    }
}
