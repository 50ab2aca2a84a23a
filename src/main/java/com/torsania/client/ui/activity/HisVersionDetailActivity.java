package com.torsania.client.ui.activity;

import com.torsania.client.ui.activity.news.NewsDetialActivity;

/**
 * 版本更新说明: extras "name" (title) and "url" (the version's notes page).
 */
public class HisVersionDetailActivity extends NewsDetialActivity {
    @Override
    protected String pageTitle() {
        return getIntent().getStringExtra("name");
    }
}
