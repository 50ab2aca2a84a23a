/*
 * Holds one entry of a patent's publication history: a publication number and a publication date,
 * both kept as strings. Each getter stores and returns "" when its field is null, so toString
 * shows null only for fields that were never read.
 */
package com.torsania.client.base.bean.wxy;

import java.io.Serializable;

public class Publication implements Serializable {

    /**
     * publication_number : JP2015204225A
     * publication_date : 20151116
     */

    private static final long serialVersionUID = -1402754252785204426L;
    private String publication_number;
    private String publication_date;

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
     * The date is kept as text exactly as received, and nothing here parses or checks its format.
     */
    public String getPublication_date() {
        if (publication_date == null) {
            publication_date = "";
        }
        return publication_date;
    }

    public void setPublication_date(String publication_date) {
        this.publication_date = publication_date;
    }

    @Override
    public String toString() {
        return "Publication{" +
                "publication_number='" + publication_number + '\'' +
                ", publication_date='" + publication_date + '\'' +
                '}';
    }
}
