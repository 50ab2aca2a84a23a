package com.torsania.client.ui.activity.expert;

import com.torsania.client.ui.activity.news.NewsDetialActivity;

/**
 * 专家的典型客户案例: extra "url", the case page or image.
 */
public class ExpertDetailCaseActivity extends NewsDetialActivity {
    @Override
    protected String pageTitle() {
        return "案例详情";
    }
}
