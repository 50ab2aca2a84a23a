package com.torsania.client.base.bean.wxy;

import java.io.Serializable;

/**
 * Entry of PatentDetail.fulltexts. No field of it is read by the app.
 */
public class PatentFullText implements Serializable {
    private static final long serialVersionUID = -6905313775220385146L;
}
