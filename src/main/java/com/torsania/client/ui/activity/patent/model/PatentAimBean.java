package com.torsania.client.ui.activity.patent.model;

/**
 * 专利目的 option. select is 1 for not chosen and 2 for chosen; id is the value sent to the
 * server.
 */
public class PatentAimBean {
    private String name;
    private int select;
    private int id;

    public PatentAimBean(String name, int select, int id) {
        this.name = name;
        this.select = select;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public int getSelect() {
        return select;
    }

    public void setSelect(int select) {
        this.select = select;
    }

    public int getId() {
        return id;
    }
}
