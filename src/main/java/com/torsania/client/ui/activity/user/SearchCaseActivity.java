/*
 * Search screen that takes a keyword, saves it as a history row, and shows paged case results from
 * the server in a pull-to-refresh list. initData wires the edit text, reloads saved history rows
 * with state "4" as chips in flowLayout, configures mPtrFrame and installs the adapter. Every
 * search path (button, Enter key, chip) goes through onRefresh, which resets the page, snapshots
 * the keyword and swaps in a fresh list and adapter before getDocCaseList fetches; loadMore only
 * advances nowpage. userOfficialDocBeans is shared state: each request captures the list it was
 * started for and ignores its response once a newer refresh has replaced it.
 */
package com.torsania.client.ui.activity.user;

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

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.torsania.client.R;
import com.torsania.client.base.bean.UserOfficialDocBean;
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
import com.torsania.client.ui.activity.user.adapter.UserCaseAdapter;
import com.torsania.client.ui.adapter.ExpertAdapter;
import com.torsania.client.ui.adapter.SearchAdapter;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class SearchCaseActivity extends BaseSlideActivity {

    @Bind(R.id.flowlayout)
    FlowLayout flowLayout;
    @Bind(R.id.lishi_lin)
    LinearLayout lishi_lin;
    int length;


    @Bind(R.id.listview)
    AutoLoadRecyclerView listview;
    @Bind(R.id.rotate_header_list_view_frame)
    PtrClassicFrameLayout mPtrFrame;
    /**
     * Page of the last request; onRefresh resets it to 1, loadMore increments it, and a failed
     * later page rolls it back.
     */
    private int nowpage = 1;
    /**
     * Keyword captured at the last refresh, so loadMore pages keep the same term even if the field
     * has been edited since.
     */
    private String keyword = "";

    @Bind(R.id.quxiao_tv)
    TextView quxiao_tv;
    @Bind(R.id.empty_view)
    RelativeLayout empty_view;
    @Bind(R.id.sousuo_et)
    EditText sousuo_et;

    /**
     * For quxiao_tv the current label decides the action. With the label set for an empty field
     * the screen closes; otherwise the trimmed text is saved as a history row and a search starts,
     * just as on the Enter-key path.
     */
    @OnClick({R.id.quxiao_tv, R.id.deletc_img})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.quxiao_tv:
                if (quxiao_tv.getText().toString().trim().equals("取消")) {
                    finish();
                } else {
                    SearchHis searchHis = new SearchHis();
                    searchHis.setName(sousuo_et.getText().toString().trim());
                    searchHis.setState("4");
                    searchHisDao.save(searchHis);
                    // The loading dialog shown here is hidden by the callbacks in getDocCaseList.
                    loading("搜索中……");
                    onRefresh();
                    // The history panel hides and the results frame shows before any response
                    // arrives; noData may later swap the frame for empty_view.
                    lishi_lin.setVisibility(View.GONE);
                    mPtrFrame.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.deletc_img:
                // Only SearchHis rows with state "4", the ones this screen shows, are removed.
                searchHisDao.deleteInTx(searchHisDao.queryBuilder().where(SearchHisDao.Properties.State.eq("4")).list());
                // Chips are removed from the view directly, because the deleted rows are not
                // queried again.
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


    private SearchAdapter searchAdapter;
    /**
     * Rebuilt on every refresh by initAdapter; getDocCaseList notifies it after appending to
     * userOfficialDocBeans.
     */
    private UserCaseAdapter userCaseAdapter;
    private ExpertAdapter expertAdapter;


    /**
     * Assigned in initData; the click and key handlers use it, so they rely on initData having run
     * first.
     */
    private SearchHisDao searchHisDao;
    private List<SearchHis> searchHises = new ArrayList<>();
    /**
     * Backing list of the current adapter. onRefresh replaces it with a new instance rather than
     * clearing it, and that is what lets late responses recognise themselves as stale.
     */
    private List<UserOfficialDocBean> userOfficialDocBeans = new ArrayList<>();


    @Override
    public void initData(@NonNull Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        sousuo_et.setHint("输入商标名称、商标号、申请人搜索");
        BaseUtility.showSoftInputFromWindow(this, sousuo_et);
        sousuo_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // The button label tracks whether the trimmed text is empty, and onclick reads
                // that label back to decide between closing and searching.
                if (!BaseUtility.isNull(s.toString().trim())) {
                    quxiao_tv.setText("搜索");
                } else {
                    quxiao_tv.setText("取消");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        sousuo_et.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts only on the key-down of Enter, so one press does not search twice;
                // returning false lets the event continue to the field's default handling.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(
                            getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    // Empty input only shows a toast; nothing is saved or requested.
                    if (BaseUtility.isNull(sousuo_et.getText().toString().trim())) {
                        ToastUtil.releaseShow(SearchCaseActivity.this, "请输入关键字");
                    } else {
                        SearchHis searchHis = new SearchHis();
                        searchHis.setName(sousuo_et.getText().toString().trim());
                        searchHis.setState("4");
                        searchHisDao.save(searchHis);
                        loading("搜索中……");
                        onRefresh();
                        lishi_lin.setVisibility(View.GONE);
                        mPtrFrame.setVisibility(View.VISIBLE);
                    }
                }
                return false;
            }
        });
        searchHisDao = SQLManager.getInstance().getNewSession().getSearchHisDao();
        // Only history rows with state "4" are loaded, the same filter used when saving and when
        // clearing.
        searchHises = searchHisDao.queryBuilder().where(SearchHisDao.Properties.State.eq("4")).list();
        if (searchHises != null & searchHises.size() > 0) {
            for (int i = 0; i < searchHises.size(); i++) {
                // One chip is added per row, in query order.
                addHis(searchHises.get(i).getName());
            }
        } else {
            // With no saved history the panel is hidden.
            lishi_lin.setVisibility(View.GONE);
        }

        mPtrFrame.setLastUpdateTimeHeaderRelateObject(this);
        // Pull-down runs onRefresh and pull-up runs loadMore; both check methods keep the default
        // behavior.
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
        mPtrFrame.setResistance(1.7f);
        mPtrFrame.setRatioOfHeaderHeightToRefresh(1.2f);
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        // With pull-to-refresh off, the refresh starts on release once the pull passes 1.2 times
        // the header height set above.
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setKeepHeaderWhenRefresh(true);

        RequestData requestData = new RequestData();
        RequestData requestData1 = new RequestData();
        RequestData requestData2 = new RequestData();
        RequestData requestData3 = new RequestData();
        List<RequestData> list = new ArrayList<>();
        list.add(requestData);
        list.add(requestData1);
        list.add(requestData2);
        list.add(requestData3);
        new LinearLayoutManager(getActivity());
        // Vertical, non-reversed list.
        listview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        listview.setItemAnimator(new DefaultItemAnimator());

        //根据数据初始化adapter
        initAdapter();
    }


    /**
     * Converts dp to pixels by screen density and adds 0.5 before truncating, which rounds to the
     * nearest pixel: 15 dp at density 1.5 gives 22.5 + 0.5 = 23.0, so 23.
     */
    public static int dip2px(Context itemView, float dpValue) {
        final float scale = itemView.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * The inverse, with the same rounding: 100 px at density 3.0 gives 33.33 + 0.5, truncated to
     * 33.
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }


    /**
     * Builds one single-line history chip, 33 dp tall with 10 dp side margins and 15 dp horizontal
     * padding, and appends it to flowLayout. Tapping the chip does not save a history row, so
     * repeating a search from a chip adds nothing to the table.
     */
    private void addHis(final String name) {
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(
                ViewGroup.MarginLayoutParams.WRAP_CONTENT, dip2px(this, 33));
        //设置标签边距
        lp.setMargins(dip2px(this, 10), 0, dip2px(this, 10), 0);
        TextView tv = new TextView(this);
        // The vertical padding is 5 raw pixels, not dp.
        tv.setPadding(dip2px(this, 15), 5, dip2px(this, 15), 5);
        tv.setBackgroundResource(R.drawable.expert_sousuo_lis_background);
        tv.setTextColor(Color.parseColor("#484848"));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        int i = (int) (Math.random() * length);
        tv.setText(name);
        tv.setGravity(Gravity.CENTER_VERTICAL);
        tv.setLines(1);
        flowLayout.addView(tv, lp);

        // Caps the chip area at two lines; it is set again with the same value after every add.
        flowLayout.specifyLines(2);
        //flowlayout添加标签点击事件
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setText also fires the TextWatcher, so the button label switches to its search
                // state.
                sousuo_et.setText(name);
                loading("搜索中……");
                lishi_lin.setVisibility(View.GONE);
                mPtrFrame.setVisibility(View.VISIBLE);
                // onRefresh reads the field set above, so the chip name becomes the keyword.
                onRefresh();
            }
        });
    }


    private Context getActivity() {
        return SearchCaseActivity.this;
    }

    /**
     * Starts a search from page 1 with the current field text, untrimmed. A new list and adapter
     * replace the old ones, so results already shown vanish at once, and any response still in
     * flight for the old list is ignored.
     */
    public void onRefresh() {
        nowpage = 1;
        keyword = sousuo_et.getText().toString();
        userOfficialDocBeans = new ArrayList<>();
        initAdapter();
        getDocCaseList();
    }


    /**
     * 初始化
     */
    private void initAdapter() {
        // The adapter wraps whichever list reference is current when this runs, so it must run
        // after userOfficialDocBeans is reassigned, as onRefresh does.
        userCaseAdapter = new UserCaseAdapter(userOfficialDocBeans);
        listview.setAdapter(userCaseAdapter);
        userCaseAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position, Object item) {
                UserOfficialDocBean userOfficialDocBean = (UserOfficialDocBean) item;
                Intent intent = new Intent(getActivity(), UserCaseDeitalActivity.class);
                // The detail screen receives the row id under the extra key "docid".
                intent.putExtra("docid", userOfficialDocBean.getId());
                startActivity(intent);
            }
        });

    }

    /**
     * Advances the page before fetching, and getDocCaseList undoes the step on failure. Example:
     * after pages 1 and 2 have loaded, loadMore asks for page 3; if that fails, nowpage returns to
     * 2, so the next pull-up retries page 3.
     */
    public void loadMore() {
        nowpage = nowpage + 1;
        getDocCaseList();
    }


    /**
     * 按关键字查询案源
     */
    private void getDocCaseList() {
        // Snapshot of the list this request was made for; the callbacks compare it with the live
        // field to drop responses that arrive after a newer onRefresh.
        final List<UserOfficialDocBean> target = userOfficialDocBeans;
        // Page snapshot used for the rollback, since nowpage can change before the response
        // arrives.
        final int page = nowpage;
        // Page and page size are passed as strings; the keyword is the raw, untrimmed field text
        // taken at refresh, so later pages keep the same search.
        HttpProxy.getInstance(getActivity()).getDocCaseList("" + nowpage, "10", keyword, "", "", "0", new Observer<RequestData>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(RequestData requestData) {
                // A later refresh has replaced the list, so this data belongs to an older search
                // and must neither be appended nor roll back the page.
                if (target != userOfficialDocBeans) {
                    return;
                }
                // The loading dialog is hidden on any current response, success or not.
                hide();
                Log.v("userlogin", JSON.toJSONString(requestData));
                // Code 1 is the success case; the data field is parsed as a JSON object holding a
                // rows array.
                if (requestData.getCode() == 1) {
                    JSONObject jsasonObject = JSON.parseObject(requestData.getData());
                    // The "class" key in the rows text is renamed to "classX" before mapping to
                    // UserOfficialDocBean.
                    String json = jsasonObject.getString("rows").replaceAll("\"class\":", "\"classX\":");
                    List<UserOfficialDocBean> getContent = JSON.parseArray(json, UserOfficialDocBean.class);
                    // Rows are appended rather than replacing what is there, so pages accumulate;
                    // for page 1 the list starts empty because onRefresh has just created it.
                    userOfficialDocBeans.addAll(getContent);
                    userCaseAdapter.notifyDataSetChanged();
                    listview.loadFinish();
                    mPtrFrame.refreshComplete();
                    noData();
                } else {
                    // The rollback applies only beyond page 1; a failed first page leaves nowpage
                    // at 1.
                    if (page > 1) {
                        nowpage = page - 1;
                    }
                    listview.loadFinish();
                    mPtrFrame.refreshComplete();
                    noData();
                }
                noData();
            }

            @Override
            public void onError(Throwable e) {
                if (target != userOfficialDocBeans) {
                    return;
                }
                if (page > 1) {
                    nowpage = page - 1;
                }
                hide();
                listview.loadFinish();
                mPtrFrame.refreshComplete();
                // Errors call noNet instead of noData, so the visibility of empty_view and
                // mPtrFrame is not changed on this path.
                noNet();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Chooses between the list frame and empty_view by the adapter's item count, and closes the
     * keyboard. If page 2 fails after page 1 has loaded, the list still shows, because the count
     * stays above zero.
     */
    private void noData() {
        closeKeybord(sousuo_et, SearchCaseActivity.this);
        if (userCaseAdapter.getItemCount() > 0) {
            empty_view.setVisibility(View.GONE);
            mPtrFrame.setVisibility(View.VISIBLE);
        } else {
            mPtrFrame.setVisibility(View.GONE);
            empty_view.setVisibility(View.VISIBLE);
        }
    }



    @Override
    protected void onDestroy() {
        // The keyboard is closed against sousuo_et before the activity is torn down; finish below
        // does the same.
        closeKeybord(sousuo_et, SearchCaseActivity.this);
        super.onDestroy();
    }

    @Override
    public void finish() {
        closeKeybord(sousuo_et, SearchCaseActivity.this);
        super.finish();
    }
}
