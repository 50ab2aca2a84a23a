/*
 * Wraps one group's list of Figure entries and never hands back null for it.
 */
package com.torsania.client.base.bean.wxy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Entry of PatentDetail.fulltextfigures: one group of full-text figures.
 */
public class Figures implements Serializable {
    private static final long serialVersionUID = -3307525478093106357L;
    private List<Figure> figures;

    /**
     * Creates and stores an empty list when none was set, so callers can iterate or add without a
     * null check, and any additions land in the stored list.
     */
    public List<Figure> getFigures() {
        if (figures == null) {
            figures = new ArrayList<>();
        }
        return figures;
    }

    public void setFigures(List<Figure> figures) {
        this.figures = figures;
    }
}
