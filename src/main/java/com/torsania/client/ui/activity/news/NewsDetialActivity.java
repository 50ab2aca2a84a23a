package com.torsania.client.ui.activity.news;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.torsania.client.R;
import com.torsania.client.base.ui.activity.BaseSlideActivity;
import com.torsania.client.ui.activity.news.fragment.NewsWebFragment;

/**
 * 资讯详情: extras "url" (the article page) and "title". Base of the app's other web pages.
 */
public class NewsDetialActivity extends BaseSlideActivity {
    private NewsWebFragment webFragment;

    @Override
    public int getLayoutID() {
        return R.layout.activity_news_detial;
    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ((TextView) findViewById(R.id.top_title)).setText(pageTitle());
        findViewById(R.id.topback).setOnClickListener(this);
    }

    protected String pageTitle() {
        return getIntent().getStringExtra("title");
    }

    @Override
    public void initData(@NonNull Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        getSupportFragmentManager().beginTransaction().replace(R.id.content_fragment, content()).commit();
    }

    /** The page under the title bar: here the web page of extra "url". */
    protected Fragment content() {
        webFragment = new NewsWebFragment();
        // The fragment loads its url once, when its view is built.
        webFragment.url = getIntent().getStringExtra("url");
        return webFragment;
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
        if (webFragment == null || !webFragment.onBackPress()) {
            super.onBackPressed();
        }
    }
}
