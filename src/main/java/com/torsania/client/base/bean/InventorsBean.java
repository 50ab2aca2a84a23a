/*
 * Holds one inventor's name, identity document name and number, country and publish name. It also
 * holds the ID card attachments as ClientOrderBean.AttBean entries, so they share the order's
 * attachment type. All fields are stored as given, with no checks.
 */
package com.torsania.client.base.bean;

import java.util.List;

/**
 * 发明人详情
 */
public class InventorsBean {
    private String name;
    private String certificateName;
    private String certificateNo;
    private String contryName;
    private String publishName;
    /**
     * idCard is a list of attachments, not a single one, and it stays null if never set.
     */
    private List<ClientOrderBean.AttBean> idCard;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCertificateName() {
        return certificateName;
    }

    public void setCertificateName(String certificateName) {
        this.certificateName = certificateName;
    }

    public String getCertificateNo() {
        return certificateNo;
    }

    public void setCertificateNo(String certificateNo) {
        this.certificateNo = certificateNo;
    }

    public String getContryName() {
        return contryName;
    }

    public void setContryName(String contryName) {
        this.contryName = contryName;
    }

    public String getPublishName() {
        return publishName;
    }

    public void setPublishName(String publishName) {
        this.publishName = publishName;
    }

    public List<ClientOrderBean.AttBean> getIdCard() {
        return idCard;
    }

    public void setIdCard(List<ClientOrderBean.AttBean> idCard) {
        this.idCard = idCard;
    }
}
