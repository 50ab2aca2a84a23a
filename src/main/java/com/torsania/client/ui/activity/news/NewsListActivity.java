package com.torsania.client.ui.activity.news;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.torsania.client.R;
import com.torsania.client.base.ui.activity.BaseSlideActivity;
import com.torsania.client.ui.activity.news.fragment.NewListFragment;

/**
 * 资讯: the host of NewListFragment, extras "title" and "type" (the news type it lists).
 */
public class NewsListActivity extends BaseSlideActivity {

    @Override
    public int getLayoutID() {
        return R.layout.activity_news_detial;
    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ((TextView) findViewById(R.id.top_title)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.topback).setOnClickListener(this);
    }

    @Override
    public void initData(@NonNull Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        NewListFragment fragment = new NewListFragment();
        // The fragment sends its type with the first request, when its view is built.
        fragment.type = getIntent().getStringExtra("type");
        getSupportFragmentManager().beginTransaction().add(R.id.content_fragment, fragment).commit();
    }

    @Override
    public void onClick(View v, int clickID) {
        if (clickID == R.id.topback) {
            finish();
        }
    }
}
