/*
 * Shows the patent novelty-search report from extra "url" under a fixed title.
 */
package com.torsania.client.ui.activity.patent;

import com.torsania.client.ui.activity.news.NewsDetialActivity;

/**
 * 专利查新初检的报告页: extra "url".
 */
public class PatentDetialActivity extends NewsDetialActivity {
    @Override
    protected String pageTitle() {
        return "专利查新初检报告";
    }
}
