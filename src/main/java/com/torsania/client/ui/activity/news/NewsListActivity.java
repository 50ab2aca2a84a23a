package com.torsania.client.ui.activity.news;

import android.support.v4.app.Fragment;

import com.torsania.client.ui.activity.news.fragment.NewListFragment;

/**
 * 资讯: the host of NewListFragment, extras "title" and "type" (the news type it lists).
 */
public class NewsListActivity extends NewsDetialActivity {

    @Override
    protected Fragment content() {
        NewListFragment fragment = new NewListFragment();
        // The fragment sends its type with the first request, when its view is built.
        fragment.type = getIntent().getStringExtra("type");
        return fragment;
    }
}
