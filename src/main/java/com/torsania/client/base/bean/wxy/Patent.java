/*
 * Holds a patent summary parsed from JSON with Gson: ids, claim counts, title and abstract in
 * several languages, people lists, dates, legal status, figure ids and two int counters. Getters
 * fill null fields with empty strings, empty lists or new NameWxy objects and store them, so a
 * caller never gets null from them. Three list getters go further and add a placeholder element
 * when the list is empty, so get(0) on their result always succeeds. PatentDetail extends this
 * class, and PatentP holds a list of it.
 */
package com.torsania.client.base.bean.wxy;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Patent implements Serializable {

    /**
     * id : US914920206S
     * title : {"original":"Optical sensor","original_lang":"en","en":"Optical sensor","doc_tran":"Optical sensor","zh-cn":"Optical sensor"}
     * earliest_publication_date : 20181211.00.00.0
     * prl : 2
     * figures : ["TXPKWY9J-S10-1","TXPKWY9J-S2-1","TXPKWY9J-S3-1","TXPKWY9J-S4-1"]
     * application_number : US29720121A
     * pls : 1
     * application_date : 20200122.00.00.0
     */

    private static final long serialVersionUID = -2543197139584416528L;
    private String id;

    private String cl_count;

    private String icl_count;
    /**
     * When unset, getTitle() returns a new empty NameWxy, and that object's getOriginal() then
     * yields "".
     */
    private NameWxy title;
    /**
     * original : Optical sensor
     * original_lang : en
     * en : Optical sensor
     * doc_tran : Optical sensor
     * zh-cn : Optical sensor
     */
    @SerializedName("abstract")
    private NameWxy abstractStr;
    private List<PatentPerson> applicants;
    private List<PatentPerson> inventors;
    private String application_number;
    private String application_date;
    private String earliest_publication_date;
    private List<PatentPerson> assignees;
    private String legal_status;
    private List<String> figures;
    /**
     * prl and pls are plain ints, so a missing value reads as 0 and no getter substitutes anything
     * else.
     */
    private int prl;
    private int pls;

    public String getId() {
        if (id == null) {
            id = "";
        }
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCl_count() {
        if (cl_count == null) {
            cl_count = "";
        }
        return cl_count;
    }

    public void setCl_count(String cl_count) {
        this.cl_count = cl_count;
    }

    public String getIcl_count() {
        if (icl_count == null) {
            icl_count = "";
        }
        return icl_count;
    }

    public void setIcl_count(String icl_count) {
        this.icl_count = icl_count;
    }

    /**
     * title : Optical sensor
     * original_lang : en
     * en : Optical sensor
     * doc_tran : Optical sensor
     * zh-cn : Optical sensor
     */
    public NameWxy getTitle() {
        if (title == null) {
            title = new NameWxy();
        }
        return title;
    }

    public void setTitle(NameWxy title) {
        this.title = title;
    }

    public NameWxy getAbstractStr() {
        if (abstractStr == null) {
            abstractStr = new NameWxy();
        }
        return abstractStr;
    }

    public void setAbstractStr(NameWxy abstractStr) {
        this.abstractStr = abstractStr;
    }

    /**
     * An empty list, including one just created in place of null, gets one new PatentPerson added.
     * After this call the list is never empty, and size() counts that placeholder. The placeholder
     * stays in the stored list, and toString prints it afterwards.
     */
    public List<PatentPerson> getApplicants() {
        if(applicants==null){
            applicants=new ArrayList<>();
        }
        if (applicants.size()==0){
            applicants.add(new PatentPerson());
        }
        return applicants;
    }

    public void setApplicants(List<PatentPerson> applicants) {
        this.applicants = applicants;
    }

    /**
     * Unlike applicants and assignees, an empty inventors list is returned empty, so callers must
     * check its size before reading an element.
     */
    public List<PatentPerson> getInventors() {
        if(inventors==null){
            inventors=new ArrayList<>();
        }
        return inventors;
    }

    public void setInventors(List<PatentPerson> inventors) {
        this.inventors = inventors;
    }

    public String getApplication_number() {
        if (application_number == null) {
            application_number = "";
        }
        return application_number;
    }

    public void setApplication_number(String application_number) {
        this.application_number = application_number;
    }

    public String getApplication_date() {
        if (application_date == null) {
            application_date = "";
        }
        return application_date;
    }

    public void setApplication_date(String application_date) {
        this.application_date = application_date;
    }

    public String getEarliest_publication_date() {
        if (earliest_publication_date == null) {
            earliest_publication_date = "";
        }
        return earliest_publication_date;
    }

    public void setEarliest_publication_date(String earliest_publication_date) {
        this.earliest_publication_date = earliest_publication_date;
    }

    /**
     * Same rule as getApplicants: an empty list gets a single blank PatentPerson added, and it is
     * kept.
     */
    public List<PatentPerson> getAssignees() {
        if(assignees==null){
            assignees=new ArrayList<>();
        }

        if (assignees.size()==0){
            assignees.add(new PatentPerson());
        }

        return assignees;
    }

    public void setAssignees(List<PatentPerson> assignees) {
        this.assignees = assignees;
    }

    public String getLegal_status() {
        if (legal_status == null) {
            legal_status = "";
        }
        return legal_status;
    }

    public void setLegal_status(String legal_status) {
        this.legal_status = legal_status;
    }

    /**
     * An empty list gets the four-character string "null" as its only element, not a null
     * reference. Element 0 therefore always exists and is either a real entry or that text.
     */
    public List<String> getFigures() {
        if (figures == null) {
            figures = new ArrayList<>();
        }
        if(figures.size()==0){
            figures.add("null");
        }
        return figures;
    }

    public void setFigures(List<String> figures) {
        this.figures = figures;
    }

    public int getPrl() {
        return prl;
    }

    public void setPrl(int prl) {
        this.prl = prl;
    }

    public int getPls() {
        return pls;
    }

    public void setPls(int pls) {
        this.pls = pls;
    }

    /**
     * Reads the raw fields, so it can show null for fields whose getter was never called. Lists
     * that were already read may show the placeholders their getters added.
     */
    @Override
    public String toString() {
        return "Patent{" +
                "id='" + id + '\'' +
                ", cl_count='" + cl_count + '\'' +
                ", icl_count='" + icl_count + '\'' +
                ", title=" + title +
                ", abstractStr=" + abstractStr +
                ", applicants=" + applicants +
                ", inventors=" + inventors +
                ", application_number='" + application_number + '\'' +
                ", application_date='" + application_date + '\'' +
                ", earliest_publication_date='" + earliest_publication_date + '\'' +
                ", assignees=" + assignees +
                ", legal_status='" + legal_status + '\'' +
                ", figures=" + figures +
                ", prl=" + prl +
                ", pls=" + pls +
                '}';
    }
}
