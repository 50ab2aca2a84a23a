/*
 * Holds an advisor's name, mobile, company phone, IM account id and sidpic as plain strings.
 * Values are stored exactly as given.
 */
package com.torsania.client.base.bean;

/**
 * 专属顾问 (staffInfo). Cached as JSON by UserCache, so every field has a getter and a setter.
 */
public class CounselorBean {
    private String name;
    private String mobile;
    private String companytel;
    /**
     * This is the id that the IM chat code expects. It stays null if it was never set, and nothing
     * here checks that it is present.
     */
    private String imAccid;
    private String sidpic;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCompanytel() {
        return companytel;
    }

    public void setCompanytel(String companytel) {
        this.companytel = companytel;
    }

    public String getImAccid() {
        return imAccid;
    }

    public void setImAccid(String imAccid) {
        this.imAccid = imAccid;
    }

    public String getSidpic() {
        return sidpic;
    }

    public void setSidpic(String sidpic) {
        this.sidpic = sidpic;
    }
}
