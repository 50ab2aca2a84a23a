package com.torsania.client.base.bean.wxy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Applicant, inventor or assignee of a Patent. name and address are language variants like the
 * title; every getter substitutes "", an empty list or an empty NameWxy for null and keeps it.
 */
public class PatentPerson implements Serializable {

    /**
     * id : 申请人id, used as the "paid" search text
     * name : {"original":"...","original_lang":"zh-cn","en":"...","doc_tran":"...","zh-cn":"..."}
     * address : {@NameWxy}
     * countries : ["CN"]
     * type : 企业
     */
    private static final long serialVersionUID = 5590265873107744318L;
    private String id;
    private NameWxy name;
    private NameWxy address;
    private List<String> countries;
    private String type;

    public String getId() {
        if (id == null) {
            id = "";
        }
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public NameWxy getName() {
        if (name == null) {
            name = new NameWxy();
        }
        return name;
    }

    public void setName(NameWxy name) {
        this.name = name;
    }

    public NameWxy getAddress() {
        if (address == null) {
            address = new NameWxy();
        }
        return address;
    }

    public void setAddress(NameWxy address) {
        this.address = address;
    }

    public List<String> getCountries() {
        if (countries == null) {
            countries = new ArrayList<>();
        }
        return countries;
    }

    public void setCountries(List<String> countries) {
        this.countries = countries;
    }

    public String getType() {
        if (type == null) {
            type = "";
        }
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
