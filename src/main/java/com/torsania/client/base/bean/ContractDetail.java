/*
 * Carries a contact's name, sex, mobile, tel, email and address as six strings. Each is read and
 * written through a getter/setter pair, with no checks or formatting.
 */
package com.torsania.client.base.bean;

/**
 * 联系人详情
 */
public class ContractDetail {
    private String name;
    /**
     * sex is free text, and no set of allowed values is enforced here.
     */
    private String sex;
    private String mobile;
    private String tel;
    private String email;
    private String address;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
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

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
