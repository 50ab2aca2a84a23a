package com.torsania.client.ui.activity.expert;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.torsania.client.R;
import com.torsania.client.base.ui.activity.BaseSlideActivity;
import com.torsania.client.ui.activity.news.fragment.NewsWebFragment;

/**
 * 商标查询、商品服务分类、商标公告等网页: extras "name" (title) and "url".
 */
public class BrandMessageActivity extends BaseSlideActivity {
    private NewsWebFragment webFragment;

    @Override
    public int getLayoutID() {
        return R.layout.activity_brand_message;
    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ((TextView) findViewById(R.id.top_title)).setText(getIntent().getStringExtra("name"));
        findViewById(R.id.topback).setOnClickListener(this);
    }

    @Override
    public void initData(@NonNull Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        webFragment = new NewsWebFragment();
        // The fragment loads its url once, when its view is built.
        webFragment.url = getIntent().getStringExtra("url");
        getSupportFragmentManager().beginTransaction().add(R.id.content_fragment, webFragment).commit();
    }

    @Override
    public void onClick(View v, int clickID) {
        if (clickID == R.id.topback) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back walks the page history first.
        if (!webFragment.onBackPress()) {
            super.onBackPressed();
        }
    }
}
