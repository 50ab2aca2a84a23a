/*
 * Holds one IPC classification node: an id, a multilingual explanation in NameWxy, an orderid, a
 * name, a parent id, a list of ancestor ids and a version. Every getter replaces a null field with
 * an empty string, an empty list or a new NameWxy and stores it, so callers can read any field
 * without null checks. toString uses the raw fields, so it still shows null for fields that were
 * never read.
 */
package com.torsania.client.base.bean.wxy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class IPCS implements Serializable {

    /**
     * id : IPC_20180111H004316
     * explain : {"original":"侦听车位的实时人工智能停车系统和方法","original_lang":"zh-cn","en":"Real-time artificial intelligence parking system and method","doc_tran":"Real-time artificial intelligence parking system and method","zh-cn":"侦听车位的实时人工智能停车系统和方法"}
     * orderid : H
     * name : 电学
     * parent : IPC_2018000000000
     * ancestors : ["IPC_2018000000000","IPC_20180000A0000","IPC_20180001H0000","IPC_20180008H0000","IPC_20180011H0000","IPC_20180111H0000"]
     * ver : 2018.01
     */

    private static final long serialVersionUID = -7158984590638955995L;
    private String id;
    private NameWxy explain;
    private String orderid;
    private String name;
    private String parent;
    /**
     * The getter returns the stored list itself, not a copy, so any change a caller makes to it
     * changes this object.
     */
    private List<String> ancestors;
    private String ver;

    public String getId() {
        if (id == null) {
            id = "";
        }
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * An unset explanation becomes a new empty NameWxy. Its getOriginal() falls through getEn() to
     * getZh_cn() and returns "", so reading the text of a node with no explanation yields an empty
     * string.
     */
    public NameWxy getExplain() {
        if (explain == null) {
            explain = new NameWxy();
        }
        return explain;
    }

    public void setExplain(NameWxy explain) {
        this.explain = explain;
    }

    public String getOrderid() {
        if (orderid == null) {
            orderid = "";
        }
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getName() {
        if (name == null) {
            name = "";
        }
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getParent() {
        if (parent == null) {
            parent = "";
        }
        return parent;
    }

    public void setParent(String parent) {
        this.parent = parent;
    }

    public List<String> getAncestors() {
        if (ancestors == null) {
            ancestors = new ArrayList<>();
        }
        return ancestors;
    }

    public void setAncestors(List<String> ancestors) {
        this.ancestors = ancestors;
    }

    public String getVer() {
        if (ver == null) {
            ver = "";
        }
        return ver;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

    @Override
    public String toString() {
        return "IPCS{" +
                "id='" + id + '\'' +
                ", explain=" + explain +
                ", orderid='" + orderid + '\'' +
                ", name='" + name + '\'' +
                ", parent='" + parent + '\'' +
                ", ancestors=" + ancestors +
                ", ver='" + ver + '\'' +
                '}';
    }
}
