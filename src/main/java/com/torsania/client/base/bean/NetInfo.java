/*
 * Holds one contact record plus the msg, time and state values, and can be written with Java
 * serialization. Apart from plain accessors, getSubject picks a display title by falling back
 * through subject, company, name and tel, and toString lists most record fields for logging. Most
 * record fields have package access, so code in the same package can read them directly and skip
 * that fallback.
 */
package com.torsania.client.base.bean;

import java.io.Serializable;

public class NetInfo implements Serializable {
    /**
     * Fixed serial id: instances serialized earlier can still be read back after compatible field
     * changes as long as this value stays the same; changing it makes older serialized data fail
     * to load.
     */
    private static final long serialVersionUID = 480205525675493239L;

    private String msg;
    private String time;
    /**
     * state is a primitive int, so when unset it reads as 0, unlike the String fields, which read
     * as null.
     */
    private int state;

    private String accid;
    String address;
    String id;
    /**
     * type starts as an empty string instead of null, so getType returns a non-null value until
     * setType is called, possibly with null.
     */
    String type = "";
    String source;
    String status;
    String referer;//主域名
    String api_did;
    String api_sid; //子域名
    String api_cid; //客户ID
    /**
     * Date fields such as api_dateline, up_dateline and dateline, and their Date-suffixed twins,
     * are all kept as strings; nothing here converts between a field and its twin.
     */
    String api_dateline;
    String up_dateline;//  原数据
    String consultant;//初次对接的咨询师user_id
    String company;
    String subject;
    String name;
    String tel;
    String repeat; // 同一手机号是否重复
    String invalid; //初次对接有效性
    String isdiscard;
    String dateline; // 录入时间
    String isrepeat;
    String up_datelineDate;
    String datelineDate;
    /**
     * customersName and sourceName are separate from name and source, and getSubject does not
     * consult them.
     */
    String customersName;//客户姓名
    String sourceName;//信息来源名

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }


    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getAccid() {
        return accid;
    }

    public void setAccid(String accid) {
        this.accid = accid;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getReferer() {
        return referer;
    }

    public void setReferer(String referer) {
        this.referer = referer;
    }

    public String getApi_did() {
        return api_did;
    }

    public void setApi_did(String api_did) {
        this.api_did = api_did;
    }

    public String getApi_sid() {
        return api_sid;
    }

    public void setApi_sid(String api_sid) {
        this.api_sid = api_sid;
    }

    public String getApi_cid() {
        return api_cid;
    }

    public void setApi_cid(String api_cid) {
        this.api_cid = api_cid;
    }

    public String getApi_dateline() {
        return api_dateline;
    }

    public void setApi_dateline(String api_dateline) {
        this.api_dateline = api_dateline;
    }

    public String getUp_dateline() {
        return up_dateline;
    }

    public void setUp_dateline(String up_dateline) {
        this.up_dateline = up_dateline;
    }

    public String getConsultant() {
        return consultant;
    }

    public void setConsultant(String consultant) {
        this.consultant = consultant;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    /**
     * Returns the first of subject, company, name and tel that is non-null and not just
     * whitespace; tel is returned as is even when blank or null, so the result can still be null.
     * Example: subject "  ", company null, name "A" gives "A", because trim() turns the spaces
     * into an empty string. The subject field itself is left unchanged.
     */
    public String getSubject() {
        String tmp = subject;
        if (tmp == null || tmp.trim().length() == 0) {
            tmp = company;
        }
        if (tmp == null || tmp.trim().length() == 0) {
            tmp = name;
        }
        if (tmp == null || tmp.trim().length() == 0) {
            tmp = tel;
        }
        return tmp;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getRepeat() {
        return repeat;
    }

    public void setRepeat(String repeat) {
        this.repeat = repeat;
    }

    public String getInvalid() {
        return invalid;
    }

    public void setInvalid(String invalid) {
        this.invalid = invalid;
    }

    public String getIsdiscard() {
        return isdiscard;
    }

    public void setIsdiscard(String isdiscard) {
        this.isdiscard = isdiscard;
    }

    public String getDateline() {
        return dateline;
    }

    public void setDateline(String dateline) {
        this.dateline = dateline;
    }

    public String getIsrepeat() {
        return isrepeat;
    }

    public void setIsrepeat(String isrepeat) {
        this.isrepeat = isrepeat;
    }


    public String getUp_datelineDate() {
        return up_datelineDate;
    }

    public void setUp_datelineDate(String up_datelineDate) {
        this.up_datelineDate = up_datelineDate;
    }

    public String getDatelineDate() {
        return datelineDate;
    }

    public void setDatelineDate(String datelineDate) {
        this.datelineDate = datelineDate;
    }

    public String getCustomersName() {
        return customersName;
    }

    public void setCustomersName(String customersName) {
        this.customersName = customersName;
    }

    /**
     * Static accessor for the serial id constant, so reading it needs no instance.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    /**
     * Prints the raw subject field, not the getSubject fallback, and leaves out msg, time, state,
     * accid and address; null fields appear as the text null inside the quotes.
     */
    @Override
    public String toString() {
        return "NetInfo{" +
                "id='" + id + '\'' +
                ", type='" + type + '\'' +
                ", source='" + source + '\'' +
                ", status='" + status + '\'' +
                ", referer='" + referer + '\'' +
                ", api_did='" + api_did + '\'' +
                ", api_sid='" + api_sid + '\'' +
                ", api_cid='" + api_cid + '\'' +
                ", api_dateline='" + api_dateline + '\'' +
                ", up_dateline='" + up_dateline + '\'' +
                ", consultant='" + consultant + '\'' +
                ", company='" + company + '\'' +
                ", subject='" + subject + '\'' +
                ", name='" + name + '\'' +
                ", tel='" + tel + '\'' +
                ", repeat='" + repeat + '\'' +
                ", invalid='" + invalid + '\'' +
                ", isdiscard='" + isdiscard + '\'' +
                ", dateline='" + dateline + '\'' +
                ", isrepeat='" + isrepeat + '\'' +
                ", up_datelineDate='" + up_datelineDate + '\'' +
                ", datelineDate='" + datelineDate + '\'' +
                ", customersName='" + customersName + '\'' +
                ", sourceName='" + sourceName + '\'' +
                '}';
    }
}
