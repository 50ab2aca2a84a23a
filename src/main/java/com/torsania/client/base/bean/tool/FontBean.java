package com.torsania.client.base.bean.tool;

/**
 * 商标字体. select is 1 for not chosen and 2 for chosen; a font from the server starts as not
 * chosen.
 */
public class FontBean {
    private String id;
    private String name;
    private int select = 1;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSelect() {
        return select;
    }

    public void setSelect(int select) {
        this.select = select;
    }
}
