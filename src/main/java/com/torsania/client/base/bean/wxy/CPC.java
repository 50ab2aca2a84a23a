/*
 * Holds one CPC classification entry: a code, its scheme version and a list named
 * cpc_with_parents. Each getter replaces a null field with an empty string or an empty list and
 * stores it, so later reads return that same object. toString reads the raw fields, so it can
 * still print null for a field whose getter was never called.
 */
package com.torsania.client.base.bean.wxy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CPC implements Serializable {

    /**
     * CPC_MAIN : {"cpc":"A47C25/02","version":"2017.07","cpc_with_parents":["A47C25/02","A47C25/00","A47C","A","A47","A47C25"]}
     */

    private static final long serialVersionUID = 7025097310786115187L;
    private String cpc;
    private String version;
    private List<String> cpc_with_parents;

    public String getCpc() {
        if (cpc == null) {
            cpc = "";
        }
        return cpc;
    }

    public void setCpc(String cpc) {
        this.cpc = cpc;
    }

    public String getVersion() {
        if (version == null) {
            version = "";
        }
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public List<String> getCpc_with_parents() {
        if (cpc_with_parents == null) {
            cpc_with_parents = new ArrayList<>();
        }
        return cpc_with_parents;
    }

    public void setCpc_with_parents(List<String> cpc_with_parents) {
        this.cpc_with_parents = cpc_with_parents;
    }

    @Override
    public String toString() {
        return "CPC{" +
                "cpc='" + cpc + '\'' +
                ", version='" + version + '\'' +
                ", cpc_with_parents=" + cpc_with_parents +
                '}';
    }
}
