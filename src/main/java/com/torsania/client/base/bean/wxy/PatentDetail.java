/*
 * Extends Patent with the fields of a full patent record: the publication number and history,
 * priority, authorization and lapse dates, examiners, agents, agencies, main and additional IPC
 * and CPC classifications, full-text figures and full texts. It uses the same default rule as its
 * parent: each getter replaces a null field with an empty string, an empty list or a new object
 * and stores it, so readers never get null. None of these getters adds placeholder elements,
 * unlike three list getters inherited from Patent. toString prints only the fields declared here.
 */
package com.torsania.client.base.bean.wxy;

import java.util.ArrayList;
import java.util.List;

public class PatentDetail extends Patent {


    /**
     * ipcs : [{ID},{
     * "id": "IPC_20180111H004316",
     * "explain": {
     * "original": "侦听车位的实时人工智能停车系统和方法",
     * "original_lang": "zh-cn",
     * "en": "Real-time artificial intelligence parking system and method",
     * "doc_tran": "Real-time artificial intelligence parking system and method"
     * },
     * "orderid": "H",
     * "name": "电学",
     * "parent": "IPC_2018000000000",
     * "ancestors": [@EXP]
     * }]
     * ipcs : [{@IPCS}]
     * claims : ["权利要求书内容..."]
     * cpc_mains :
     * applicant_type : {}
     * fulltext : {}
     * authorization_date :
     * lapse_date :
     * inventor_zips : [@ZIPS]
     * fulltextfigures : [{@FIGURES},{
     * "ap": "CN",
     * "locale": "zh-cn",
     * "version": "02",
     * "format": "zh-cn",
     * "publication_number": "USD886316S1",
     * "figure_code": "vyd0a37u",
     * "figure_link": "VYD0A37U",
     * "filesize": "423075",
     * "filetype": "png"
     * }]
     * description : []
     * applicant_zips : [@ZIPS]
     * cpcs : [@CPCS]
     * fullclaims : [@FULLCLAIMS]
     * publication_history_map : {}
     * siepo_fingerprints : {}
     * examiner : []
     * earliest_priority_date :
     * agencies : []
     * agents : {@AGENTS}
     * publication_category : []
     * main_cpc : {@CPC_MAIN}
     * main_ipc : IPC_MAIN
     * publication_number : TWM558630U
     */

    private String publication_number;
    /**
     * Each entry pairs a publication number with its publication date; see Publication.
     */
    private List<Publication> publication_history_map;
    private String earliest_priority_date;
    private String authorization_date;
    private String lapse_date;
    private List<String> examiner;
    private List<Agent> agents;
    private List<String> agencies;
    /**
     * main_ipc and main_cpc are single objects, while ipcs and cpcs are lists. IPCS entries carry
     * a NameWxy explanation, whereas IPC_MAIN and CPC hold only codes, a version and lists of
     * parent codes.
     */
    private IPC_MAIN main_ipc;
    private List<IPCS> ipcs;
    private CPC main_cpc;
    private List<CPC> cpcs;
    private List<Figures> fulltextfigures;
    private List<PatentFullText> fulltexts;

    public String getPublication_number() {
        if (publication_number == null) {
            publication_number = "";
        }
        return publication_number;
    }

    public void setPublication_number(String publication_number) {
        this.publication_number = publication_number;
    }

    /**
     * Returns the stored list itself. Adding or removing entries changes this record, and an empty
     * list means that none was supplied or set.
     */
    public List<Publication> getPublication_history_map() {
        if (publication_history_map == null) {
            publication_history_map = new ArrayList<>();
        }
        return publication_history_map;
    }

    public void setPublication_history_map(List<Publication> publication_history_map) {
        this.publication_history_map = publication_history_map;
    }

    public String getEarliest_priority_date() {
        if (earliest_priority_date == null) {
            earliest_priority_date = "";
        }
        return earliest_priority_date;
    }

    public void setEarliest_priority_date(String earliest_priority_date) {
        this.earliest_priority_date = earliest_priority_date;
    }

    public String getAuthorization_date() {
        if (authorization_date == null) {
            authorization_date = "";
        }
        return authorization_date;
    }

    public void setAuthorization_date(String authorization_date) {
        this.authorization_date = authorization_date;
    }

    public String getLapse_date() {
        if (lapse_date == null) {
            lapse_date = "";
        }
        return lapse_date;
    }

    public void setLapse_date(String lapse_date) {
        this.lapse_date = lapse_date;
    }

    public List<String> getExaminer() {
        if (examiner == null) {
            examiner = new ArrayList<>();
        }
        return examiner;
    }

    public void setExaminer(List<String> examiner) {
        this.examiner = examiner;
    }

    public List<Agent> getAgents() {
        if (agents == null) {
            agents = new ArrayList<>();
        }
        return agents;
    }

    public void setAgents(List<Agent> agents) {
        this.agents = agents;
    }

    public List<String> getAgencies() {
        if (agencies == null) {
            agencies = new ArrayList<>();
        }
        return agencies;
    }

    public void setAgencies(List<String> agencies) {
        this.agencies = agencies;
    }

    /**
     * When none is set, returns a new empty IPC_MAIN whose getters all give "" or an empty list,
     * so getMain_ipc().getIpc() returns "" rather than throwing.
     */
    public IPC_MAIN getMain_ipc() {
        if (main_ipc == null) {
            main_ipc = new IPC_MAIN();
        }
        return main_ipc;
    }

    public void setMain_ipc(IPC_MAIN main_ipc) {
        this.main_ipc = main_ipc;
    }

    public List<IPCS> getIpcs() {
        if (ipcs == null) {
            ipcs = new ArrayList<>();
        }
        return ipcs;
    }

    public void setIpcs(List<IPCS> ipcs) {
        this.ipcs = ipcs;
    }

    /**
     * Same rule for the main CPC: a missing value becomes a stored empty CPC, and a later
     * setMain_cpc call replaces it.
     */
    public CPC getMain_cpc() {
        if (main_cpc == null) {
            main_cpc = new CPC();
        }
        return main_cpc;
    }

    public void setMain_cpc(CPC main_cpc) {
        this.main_cpc = main_cpc;
    }

    public List<CPC> getCpcs() {
        if (cpcs == null) {
            cpcs = new ArrayList<>();
        }
        return cpcs;
    }

    public void setCpcs(List<CPC> cpcs) {
        this.cpcs = cpcs;
    }

    /**
     * Unlike Patent.getFigures, an empty list here gets no placeholder, so callers must check the
     * size before reading an element.
     */
    public List<Figures> getFulltextfigures() {
        if (fulltextfigures == null) {
            fulltextfigures = new ArrayList<>();
        }
        return fulltextfigures;
    }

    public void setFulltextfigures(List<Figures> fulltextfigures) {
        this.fulltextfigures = fulltextfigures;
    }

    /**
     * Returns the stored list or a new empty one. The list is not copied, so edits made by the
     * caller reach this object.
     */
    public List<PatentFullText> getFulltexts() {
        if (fulltexts == null) {
            fulltexts = new ArrayList<>();
        }
        return fulltexts;
    }

    public void setFulltexts(List<PatentFullText> fulltexts) {
        this.fulltexts = fulltexts;
    }

    /**
     * Prints only the fields declared in PatentDetail. Fields inherited from Patent, such as id or
     * title, are left out, and fields never read show as null.
     */
    @Override
    public String toString() {
        return "PatentDetail{" +
                "publication_number='" + publication_number + '\'' +
                ", publication_history_map=" + publication_history_map +
                ", earliest_priority_date='" + earliest_priority_date + '\'' +
                ", authorization_date='" + authorization_date + '\'' +
                ", lapse_date='" + lapse_date + '\'' +
                ", examiner=" + examiner +
                ", agents=" + agents +
                ", agencies=" + agencies +
                ", main_ipc=" + main_ipc +
                ", ipcs=" + ipcs +
                ", main_cpc=" + main_cpc +
                ", cpcs=" + cpcs +
                ", fulltextfigures=" + fulltextfigures +
                ", fulltexts=" + fulltexts +
                '}';
    }
}
