/*
 * Expert search screen that keeps a local history of keywords and pages through expert results
 * from the server. A search saves the trimmed keyword as a SearchHis row with state "0", hides the
 * history tags and calls onRefresh, which resets the page, keyword, row list and adapter before
 * getinfo fetches page one. Pull-up calls loadMore for the next page with the same keyword.
 * getinfo's observer appends each page to both rowsBeans and the adapter, so list positions index
 * rowsBeans. One button switches between closing the screen and searching, depending on whether
 * the field holds text.
 */
package com.torsania.client.ui.activity.expert;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.lankton.flowlayout.FlowLayout;

import com.alibaba.fastjson.JSONObject;
import com.torsania.client.R;
import com.torsania.client.base.bean.ExpertBean;
import com.torsania.client.base.net.HttpProxy;
import com.torsania.client.base.net.RequestData;
import com.torsania.client.base.ui.activity.BaseSlideActivity;
import com.torsania.client.base.ui.adapter.BaseRecyclerAdapter;
import com.torsania.client.base.utils.BaseUtility;
import com.torsania.client.base.utils.ToastUtil;
import com.torsania.client.custom.view.recycler.AutoLoadRecyclerView;
import com.torsania.client.db.SQLManager;
import com.torsania.client.db.SearchHis;
import com.torsania.client.db.SearchHisDao;
import com.torsania.client.ui.adapter.ExpertAdapter;
import com.torsania.client.ui.adapter.SearchAdapter;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * description：专家搜索页面
 */

public class SearchExpertActivity extends BaseSlideActivity {
    @Bind(R.id.quxiao_tv)
    TextView quxiao_tv;
    @Bind(R.id.flowlayout)
    FlowLayout flowLayout;
    @Bind(R.id.sousuo_et)
    EditText sousuo_et;
    @Bind(R.id.listview)
    AutoLoadRecyclerView listview;
    @Bind(R.id.rotate_header_list_view_frame)
    PtrClassicFrameLayout mPtrFrame;
    @Bind(R.id.empty_view)
    RelativeLayout empty_view;
    @Bind(R.id.lishi_lin)
    LinearLayout lishi_lin;
    /**
     * Replaced with a fresh, empty adapter on every onRefresh, so results from an earlier keyword
     * never mix with new ones.
     */
    private ExpertAdapter expertAdapter;
    private SearchHisDao searchHisDao;
    /**
     * Filled in initData with every stored row whose state is "0". These are the rows the delete
     * action removes.
     */
    private List<SearchHis> searchHises = new ArrayList<>(); //历史列表
    private SearchAdapter searchAdapter;
    /**
     * The text of quxiao_tv decides the action, and onTextChanged keeps that text in step with the
     * field. The cancel text finishes the screen. Any other text saves the keyword and searches.
     * The saved keyword gets no tag until the screen is opened again.
     */
    @OnClick({R.id.quxiao_tv, R.id.deletc_img})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.quxiao_tv:
                // Runs before either branch, so the keyboard is closed whether the screen finishes
                // or a search starts.
                closeKeybord(sousuo_et, this);
                if (quxiao_tv.getText().toString().trim().equals("取消")){
                    finish();
                }else {
                    SearchHis searchHis = new SearchHis();
                    searchHis.setName(sousuo_et.getText().toString().trim());
                    searchHis.setState("0");
                    // The same state "0" is used when history is loaded and deleted, so this row
                    // will appear as a tag the next time the screen opens.
                    searchHisDao.save(searchHis);
                    loading("搜索中……");
                    onRefresh();
                    lishi_lin.setVisibility(View.GONE);
                    mPtrFrame.setVisibility(View.VISIBLE);
                }

                break;
            case R.id.deletc_img:
                // Clears only this screen's history rows (state "0"), then empties the tag area to
                // match.
                searchHisDao.deleteInTx(searchHisDao.queryBuilder().where(SearchHisDao.Properties.State.eq("0")).list());
                flowLayout.removeAllViews();
                lishi_lin.setVisibility(View.GONE);
                break;
        }
    }

    @OnClick({R.id.topback})
    public void toback(View view) {
        finish();
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_expert_search;
    }

    @Override
    public void initData(@NonNull Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        BaseUtility.showSoftInputFromWindow(this, sousuo_et);
        sousuo_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // Any non-blank text turns the button into a search button. Blank or
                // whitespace-only text turns it back into cancel.
                if (!BaseUtility.isNull(s.toString().trim())){
                    quxiao_tv.setText("搜索");
                }else {
                    quxiao_tv.setText("取消");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        sousuo_et.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Matching only ACTION_DOWN stops the key-up of the same Enter press from starting
                // a second search.
                if(keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN){
                    //在这里处理回车的事件了
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(SearchExpertActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                if (BaseUtility.isNull(sousuo_et.getText().toString().trim())){
                    ToastUtil.releaseShow(SearchExpertActivity.this, "请输入关键字");
                }else {
                    SearchHis searchHis = new SearchHis();
                    searchHis.setName(sousuo_et.getText().toString().trim());
                    searchHis.setState("0");
                    searchHisDao.save(searchHis);
                    loading("搜索中……");
                    onRefresh();
                    lishi_lin.setVisibility(View.GONE);
                    mPtrFrame.setVisibility(View.VISIBLE);
                }



            }
                // The key event is not consumed, so the field still gets its normal Enter handling
                // after the search starts.
                return false;
            }
        });
        searchHisDao = SQLManager.getInstance().getNewSession().getSearchHisDao();
        searchHises = searchHisDao.queryBuilder().where(SearchHisDao.Properties.State.eq("0")).list();


        // Each stored row adds one tag in query order. With no rows the history area is hidden,
        // leaving only the results frame.
        if (searchHises != null & searchHises.size() > 0) {
            for (int i = 0; i < searchHises.size(); i++) {
                addHis(searchHises.get(i).getName());
            }
        } else {
            lishi_lin.setVisibility(View.GONE);
        }
        mPtrFrame.setLastUpdateTimeHeaderRelateObject(this);
        // A pull-down restarts from page one through onRefresh, and a pull-up fetches the next
        // page through loadMore. Both check methods keep the library's default rules.
        mPtrFrame.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                loadMore();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                onRefresh();
            }

            @Override
            public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
                return super.checkCanDoLoadMore(frame, content, footer);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return super.checkCanDoRefresh(frame, content, header);
            }
        });

        // Pull resistance is 1.7, and refresh triggers once the pull reaches 1.2 times the header
        // height. Closing takes 200 ms, and closing the header takes 1000 ms.
        mPtrFrame.setResistance(1.7f);
        mPtrFrame.setRatioOfHeaderHeightToRefresh(1.2f);
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);

        // With pull-to-refresh off, refresh starts when the finger is released past the threshold
        // rather than during the pull. The header stays visible while the request runs.
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setKeepHeaderWhenRefresh(true);

        RequestData requestData = new RequestData();
        RequestData requestData1 = new RequestData();
        RequestData requestData2 = new RequestData();
        RequestData requestData3 = new RequestData();
        List<RequestData> requestDatas = new ArrayList<>();
        requestDatas.add(requestData);
        requestDatas.add(requestData1);
        requestDatas.add(requestData2);
        requestDatas.add(requestData3);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // 设置RecyclerView 布局
        listview.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false));
        // 设置Item增加、移除动画
        listview.setItemAnimator(new DefaultItemAnimator());

        // Gives the list an empty adapter before any search, so the list and item clicks are ready
        // before the first result.
        initAdapter();



    }

    int length;

    /**
     * Multiplies by the screen density and adds 0.5 before truncating, which rounds. For example,
     * 33 dp at density 1.5 gives 49.5 + 0.5 = 50 px.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Inverse of dip2px with the same rounding. For example, 100 px at density 1.5 gives 66.67 +
     * 0.5, truncated to 67 dp.
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Builds one single-line tag 33 dp high, with 10 dp side margins and 15 dp side padding. The
     * top and bottom padding of 5 is in raw pixels, not dp. Tapping a tag searches its name
     * without saving another history row.
     */
    private void addHis(final String name) {
        int ranHeight = dip2px(this, 33);
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ranHeight);
        lp.setMargins(dip2px(this, 10), 0, dip2px(this, 10), 0);
        TextView tv = new TextView(this);
        tv.setPadding(dip2px(this, 15), 5, dip2px(this, 15), 5);
        tv.setBackgroundResource(R.drawable.expert_sousuo_lis_background);
        tv.setTextColor(Color.parseColor("#484848"));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        int i = (int) (Math.random() * length);
        tv.setText(name);
        tv.setGravity(Gravity.CENTER_VERTICAL);
        tv.setLines(1);
        flowLayout.addView(tv, lp);
        // Limits the tag area to two rows of tags. This runs again after each tag is added.
        flowLayout.specifyLines(2);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting the text also fires onTextChanged, which switches the label. This must
                // come before onRefresh, because onRefresh takes the keyword from this field.
                sousuo_et.setText(name);
                loading("搜索中……");
                lishi_lin.setVisibility(View.GONE);
                mPtrFrame.setVisibility(View.VISIBLE);
                onRefresh();
            }
        });
    }

    /**
     * Returns the activity itself, for use where a Context is needed inside anonymous classes.
     */
    private Context getActivity(){
        return this;
    }

    /**
     * Each refresh starts from page one with the field's current text. Replacing rowsBeans and the
     * adapter together keeps their positions aligned for item clicks.
     */
    public void onRefresh() {
        nowpage = 1;
        keyword = sousuo_et.getText().toString();
        rowsBeans = new ArrayList<>();
        initAdapter();
        getinfo();

    }


    private void initAdapter() {
        // Starts with an empty list. Rows are added only through addList in getinfo.
        expertAdapter = new ExpertAdapter(new ArrayList<ExpertBean.RowsBean>());
        listview.setAdapter(expertAdapter);
        expertAdapter.setOnItemClickListener(
                new BaseRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View v, int position, Object s) {
                        Intent intent = new Intent(getActivity(), ExpertIntroductionActivity.class);
                        // The adapter position is used as an index into rowsBeans. This holds only
                        // while both receive the same rows in the same order.
                        intent.putExtra("exid", rowsBeans.get(position).getId());
                        startActivity(intent);

                    }
                });

    }

    /**
     * Advances the page before the request. If the request fails, onError steps it back.
     */
    public void loadMore() {
        nowpage++;
        getinfo();
    }

    /**
     * Shared by onRefresh, loadMore, getinfo and the item click handler. rowsBeans holds every row
     * loaded since the last refresh.
     */
    private List<ExpertBean.RowsBean> rowsBeans = new ArrayList<>();
    private int nowpage = 1;
    private String keyword = "";

    private void getinfo() {
        // The page number is sent as a string and the other filters as empty strings. The keyword
        // is the field text untrimmed, taken at refresh so later pages keep the same search, while
        // saved history is trimmed.
        HttpProxy.getInstance(getActivity()).getInfo(nowpage + "", "", "", "", keyword, new Observer<RequestData>() {
            @Override
            public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

            }

            @Override
            public void onNext(@io.reactivex.annotations.NonNull RequestData requestData) {
                Log.v("userlogin", JSONObject.toJSONString(requestData));
                // Dismisses the dialog shown by loading() before any result handling, whatever the
                // response code.
                hide();
                // A code of 1 is the only case treated as success. Any other code shows the empty
                // view when no results are loaded.
                if (requestData.getCode() == 1) {
                    // The data field is a JSON string parsed into ExpertBean. Its rows go to
                    // rowsBeans first and then to the adapter.
                    ExpertBean expertBeans = JSONObject.parseObject(requestData.getData(), ExpertBean.class);
                    rowsBeans.addAll(expertBeans.getRows());
                    expertAdapter.addList(expertBeans.getRows());
                    // The check runs on the adapter's total, not on this page. An empty later page
                    // keeps the list visible, while an empty first page shows the empty view.
                    if (expertAdapter.getItemCount() == 0){
                        empty_view.setVisibility(View.VISIBLE);
                        mPtrFrame.setVisibility(View.GONE);
                    }else {
                        empty_view.setVisibility(View.GONE);
                        mPtrFrame.setVisibility(View.VISIBLE);
                    }
                    // Both states are ended on every path, so the pull header and the load-more
                    // footer are never left spinning.
                    mPtrFrame.refreshComplete();
                    listview.loadFinish();
                } else {
                    if (expertAdapter.getItemCount() == 0) {
                        empty_view.setVisibility(View.VISIBLE);
                        mPtrFrame.setVisibility(View.GONE);
                    }
                    mPtrFrame.refreshComplete();
                    listview.loadFinish();
                }


            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                e.printStackTrace();
                noNet();
                // Steps the page back so the next pull-up asks for the same page again. For
                // example, a failure on page 3 leaves nowpage at 2, and the next loadMore requests
                // 3. Page 1 is never lowered.
                if (nowpage > 1) {
                    nowpage--;
                }
                mPtrFrame.refreshComplete();
                listview.loadFinish();
                // On any error the list is hidden behind the empty view, even if earlier pages had
                // loaded.
                empty_view.setVisibility(View.VISIBLE);
                mPtrFrame.setVisibility(View.GONE);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    protected void onDestroy() {
        // The keyboard is closed on both finish and destroy, so it is hidden however the screen
        // closes.
        closeKeybord(sousuo_et, this);
        super.onDestroy();
    }

    @Override
    public void finish() {
        closeKeybord(sousuo_et, this);
        super.finish();
    }
}
