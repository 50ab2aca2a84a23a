package com.torsania.client.ui.activity.wanxiangyun.adapter;

/**
 * One filter name of FilterTopAdapter; select marks the chosen one.
 */
public class PatentFilterTop {
    private String name;
    private boolean select;

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }
}
