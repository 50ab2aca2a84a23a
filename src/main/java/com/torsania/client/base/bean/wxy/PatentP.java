/*
 * Holds a patent result list: a total count kept as a string, and the Patent summaries. Both
 * getters replace null with an empty string or an empty list and store it, so a missing result
 * reads as "" and no patents, and toString shows null only before the first read.
 */
package com.torsania.client.base.bean.wxy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PatentP implements Serializable {
    /**
     * total_count: "7359"
     * patents : [{@PATENT}]
     */

    private static final long serialVersionUID = -2543197139584416528L;

    private String total_count;
    private List<Patent> patents;

    public String getTotal_count() {
        if (total_count == null) {
            total_count = "";
        }
        return total_count;
    }

    public void setTotal_count(String total_count) {
        this.total_count = total_count;
    }

    public List<Patent> getPatents() {
        if (patents == null) {
            patents = new ArrayList<>();
        }
        return patents;
    }

    public void setPatents(List<Patent> patents) {
        this.patents = patents;
    }

    @Override
    public String toString() {
        return "PatentP{" +
                "total_count='" + total_count + '\'' +
                ", patents=" + patents +
                '}';
    }
}
