/*
 * Plain holder for one public int state, given to the constructor.
 */
package com.torsania.client.ui.activity.patent.model;

public class PatentExpBean {
    public int state;

    public PatentExpBean(int state) {
        this.state = state;

    }
}
