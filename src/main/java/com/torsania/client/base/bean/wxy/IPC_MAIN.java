/*
 * Holds the main IPC classification of a patent: a code, its scheme version, an ipcr value, a type
 * and a list named ipc_with_parents. Each getter swaps a null field for an empty string or an
 * empty list and keeps it, so later reads return the same object and toString shows null only for
 * fields never read. It declares the same serialVersionUID value as IPCS.
 */
package com.torsania.client.base.bean.wxy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class IPC_MAIN implements Serializable {

    /**
     * ipc : A45C11/00
     * version : 2018.01
     * ipcr : B65D
     * type : UC
     * ipc_with_parents : ["A45C11/00","A45C","A"]
     */

    private static final long serialVersionUID = -7158984590638955995L;
    private String ipc;
    private String version;
    private String ipcr;
    private String type;
    private List<String> ipc_with_parents;

    public String getIpc() {
        if (ipc == null) {
            ipc = "";
        }
        return ipc;
    }

    public void setIpc(String ipc) {
        this.ipc = ipc;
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

    public String getIpcr() {
        if (ipcr == null) {
            ipcr = "";
        }
        return ipcr;
    }

    public void setIpcr(String ipcr) {
        this.ipcr = ipcr;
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

    /**
     * Returns the stored list rather than a copy. Adding to it changes this object, and toString
     * prints it as a plain list.
     */
    public List<String> getIpc_with_parents() {
        if (ipc_with_parents == null) {
            ipc_with_parents = new ArrayList<>();
        }
        return ipc_with_parents;
    }

    public void setIpc_with_parents(List<String> ipc_with_parents) {
        this.ipc_with_parents = ipc_with_parents;
    }

    @Override
    public String toString() {
        return "IPC_MAIN{" +
                "ipc='" + ipc + '\'' +
                ", version='" + version + '\'' +
                ", ipcr='" + ipcr + '\'' +
                ", type='" + type + '\'' +
                ", ipc_with_parents=" + ipc_with_parents +
                '}';
    }
}
