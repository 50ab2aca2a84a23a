package com.torsania.client.base.bean;

/**
 * One option of a screening grid. select: 1 chosen, 0 not; callback: 1 reports the position,
 * 2 the businessId.
 */
public class OrderTypeBean {
    public int select;
    public int callback;
    private String businessId;
    private String businessName;

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }
}
