/*
 * Shows a web page from extra "url", titled with extra "name".
 */
package com.torsania.client.ui.activity.expert;

import com.torsania.client.ui.activity.news.NewsDetialActivity;

/**
 * 商标查询、商品服务分类、商标公告等网页: extras "name" (title) and "url".
 */
public class BrandMessageActivity extends NewsDetialActivity {
    @Override
    protected String pageTitle() {
        return getIntent().getStringExtra("name");
    }
}
