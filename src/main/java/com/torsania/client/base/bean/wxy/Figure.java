package com.torsania.client.base.bean.wxy;

import java.io.Serializable;

/**
 * One figure of a Figures group. value is the figure code used in the figure download URL.
 */
public class Figure implements Serializable {
    private static final long serialVersionUID = 4451873082113867042L;
    private String value;

    public String getValue() {
        if (value == null) {
            value = "";
        }
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
