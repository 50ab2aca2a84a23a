/*
 * Models one expert's detail record. It holds identity and display fields, a collection flag, a
 * case link and education as strings, plus master, resume and achieve as lists of
 * title/description pairs. Every scalar, including price, time and is_collection, is a String, so
 * callers compare or parse text. Nothing is defaulted: strings and lists stay null until set.
 */
package com.torsania.client.base.bean;

import java.util.List;

/**
 * 专家详情. The case list of an expert uses the same class (id, name, time, case_url).
 */
public class ExpertDetailBean {
    private String id;
    private String name;
    private String img_url;
    private String level_name;
    private String type_name;
    private String price;
    /**
     * The flag is held as text, so checks go through string comparison, not a boolean.
     */
    private String is_collection;
    /**
     * case_id, case_url and time serve the case-list use of this class. When the source has no
     * such keys they stay null.
     */
    private String case_id;
    private String case_url;
    private String time;
    private String school;
    private String major;
    private String education;
    /**
     * master, resume and achieve all use InfoBean, so each section holds the same title plus desc
     * pairs.
     */
    private List<InfoBean> master;
    private List<InfoBean> resume;
    private List<InfoBean> achieve;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getLevel_name() {
        return level_name;
    }

    public void setLevel_name(String level_name) {
        this.level_name = level_name;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getIs_collection() {
        return is_collection;
    }

    public void setIs_collection(String is_collection) {
        this.is_collection = is_collection;
    }

    public String getCase_id() {
        return case_id;
    }

    public void setCase_id(String case_id) {
        this.case_id = case_id;
    }

    public String getCase_url() {
        return case_url;
    }

    public void setCase_url(String case_url) {
        this.case_url = case_url;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getMajor() {
        return major;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public List<InfoBean> getMaster() {
        return master;
    }

    public void setMaster(List<InfoBean> master) {
        this.master = master;
    }

    public List<InfoBean> getResume() {
        return resume;
    }

    public void setResume(List<InfoBean> resume) {
        this.resume = resume;
    }

    public List<InfoBean> getAchieve() {
        return achieve;
    }

    public void setAchieve(List<InfoBean> achieve) {
        this.achieve = achieve;
    }

    /**
     * InfoBean is static, so a mapper can build it without an enclosing ExpertDetailBean. Both
     * fields are free text.
     */
    public static class InfoBean {
        private String title;
        private String desc;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }
}
