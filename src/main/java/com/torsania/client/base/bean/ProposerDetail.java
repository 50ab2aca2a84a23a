/*
 * Holds one applicant, principal or operator record: identity, address, English name and address,
 * contact data and a map of attachments. Every scalar field is a string with no checks. att is a
 * LinkedHashMap, so iterating it follows insertion order, and a caller lists attachments in the
 * order they were put in.
 */
package com.torsania.client.base.bean;

import java.util.LinkedHashMap;

/**
 * 申请人/委托人/操作人详情. att maps attachment names to their JSON, in server order.
 */
public class ProposerDetail {
    private String name;
    private String typeName;
    private String cardNumber;
    private String address;
    private String zipCode;
    /**
     * otherProposer is a single string, and nothing here splits it.
     */
    private String otherProposer;
    /**
     * proposerEnName and proposerEnAddress sit beside name and address, and either pair can be
     * null on its own.
     */
    private String proposerEnName;
    private String proposerEnAddress;
    private String contactName;
    private String email;
    private String mobile;
    private String tel;
    /**
     * The values are JSON text, not parsed objects, so each entry needs its own parse before use.
     * Putting a key again replaces its value but keeps its original position.
     */
    private LinkedHashMap<String, String> att;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public String getOtherProposer() {
        return otherProposer;
    }

    public void setOtherProposer(String otherProposer) {
        this.otherProposer = otherProposer;
    }

    public String getProposerEnName() {
        return proposerEnName;
    }

    public void setProposerEnName(String proposerEnName) {
        this.proposerEnName = proposerEnName;
    }

    public String getProposerEnAddress() {
        return proposerEnAddress;
    }

    public void setProposerEnAddress(String proposerEnAddress) {
        this.proposerEnAddress = proposerEnAddress;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public LinkedHashMap<String, String> getAtt() {
        return att;
    }

    /**
     * The given map is kept by reference, not copied, so later changes by the caller show through
     * getAtt.
     */
    public void setAtt(LinkedHashMap<String, String> att) {
        this.att = att;
    }
}
