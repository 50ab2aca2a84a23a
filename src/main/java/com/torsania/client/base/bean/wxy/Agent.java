package com.torsania.client.base.bean.wxy;

import java.io.Serializable;

/**
 * Entry of PatentDetail.agents. No field of it is read by the app.
 */
public class Agent implements Serializable {
    private static final long serialVersionUID = 2617092844703155610L;
}
