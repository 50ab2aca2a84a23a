/*
 * Shows a read-only list of PatentPerson records that arrive as a JSON array in the intent extra
 * "list". initObject parses the extra into personList, initView sets up a vertical RecyclerView,
 * and initData gives personList to a PatentPersonAdapter and sets a fixed header title. initData
 * then calls requestList, which switches the LoadLayout between its empty and content states. No
 * data is fetched; the reload listener re-runs that same check on personList.
 */
package com.torsania.client.ui.activity.wanxiangyun;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.torsania.client.R;
import com.torsania.client.base.bean.wxy.PatentPerson;
import com.torsania.client.base.ui.activity.BaseSlideActivity;
import com.torsania.client.base.utils.TxtUtil;
import com.torsania.client.ui.activity.wanxiangyun.adapter.PatentPersonAdapter;
import com.torsania.client.ui.customui.WaitDialog;

import java.util.ArrayList;
import java.util.List;

import net.torsania.crm.view.LoadLayout;

public class ApplicantsListActivity extends BaseSlideActivity {
    @Bind(R.id.act_applicants_list_recyclerview)
    RecyclerView recyclerView;
    @Bind(R.id.loadlayout)
    LoadLayout loadLayout;
    @Bind(R.id.top_title)
    TextView top_title;
    /**
     * Holds the list it was built with in initData; requestList only refreshes that same list.
     */
    private PatentPersonAdapter patentPersonAdapter;
    private WaitDialog waitDialog;

    @Override
    public int getLayoutID() {
        return R.layout.act_applicants_list;
    }


    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        waitDialog = new WaitDialog(this);
    }

    @OnClick({R.id.topback})
    public void backOnClick(View view) {
        switch (view.getId()) {
            case R.id.topback:
                finish();
                break;
        }
    }

    /**
     * Starts as an empty list, so the screen shows the empty state when the intent carries no
     * "list" extra.
     */
    List<PatentPerson> personList = new ArrayList<>();

    @Override
    public void initObject(@NonNull Bundle savedInstanceState) {
        super.initObject(savedInstanceState);
        // Missing or blank extras leave the empty default in place, because the parse below runs
        // only when TxtUtil.isEmpty reports text.
        String jsonStr = getIntent().getStringExtra("list");
        if (!TxtUtil.isEmpty(jsonStr)) {
            // Replaces the default list object, so this must run before initData hands personList
            // to the adapter, or the adapter keeps the empty default.
            personList = JSON.parseArray(jsonStr, PatentPerson.class);
        }
    }

    @Override
    public void initData(@NonNull Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        top_title.setText("申请人详情");
        // The adapter gets personList as it stands at this point, which may be null if the parse
        // returned null; requestList treats null as empty.
        patentPersonAdapter = new PatentPersonAdapter(personList);
        recyclerView.setAdapter(patentPersonAdapter);
        requestList();
    }


    @Override
    public void initListener() {
        // Retrying from the LoadLayout does not re-read the intent; it repeats the
        // empty-or-content decision on the list already held.
        loadLayout.setReloadListener(new LoadLayout.OnReloadListener() {
            @Override
            public void onReload() {
                requestList();
            }
        });
    }

    @Override
    public void onClick(View v, int clickID) {

    }

    /**
     * Sets the load state from personList alone. For example, null or 0 items gives
     * TYPE_SUCCESS_EMPTY and 3 items gives TYPE_SUCCESS.
     */
    private void requestList() {
        if (personList == null || personList.size() == 0) {
            loadLayout.setStatus(LoadLayout.TYPE_SUCCESS_EMPTY);
        } else {
            loadLayout.setStatus(LoadLayout.TYPE_SUCCESS);
        }
        // Redraws every row so the RecyclerView matches personList after a state change or reload.
        patentPersonAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
