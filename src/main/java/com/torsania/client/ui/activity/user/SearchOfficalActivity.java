/*
 * Runs a keyword search for documents and shows the results, page by page, in a pull-to-refresh
 * list, above a panel of past searches. A search starts from the search/cancel text, the Enter key
 * or a tapped history chip. The first two also save the query locally with state "3". onRefresh
 * resets to page 1, takes the keyword and puts in a new list and adapter before getDocList asks
 * for a page. loadMore asks for the next page and appends it. Responses for a list that has since
 * been replaced are dropped, and noData switches between the result list and the empty view.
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
import com.torsania.client.base.bean.UserDocBean;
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
import com.torsania.client.ui.activity.user.adapter.UserOfficialArticleAdapter;
import com.torsania.client.ui.adapter.SearchAdapter;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class SearchOfficalActivity extends BaseSlideActivity {

    @Bind(R.id.listview)
    AutoLoadRecyclerView listview;
    @Bind(R.id.rotate_header_list_view_frame)
    PtrClassicFrameLayout mPtrFrame;
    @Bind(R.id.quxiao_tv)
    TextView quxiao_tv;
    @Bind(R.id.lishi_lin)
    LinearLayout lishi_lin;
    @Bind(R.id.flowlayout)
    FlowLayout flowLayout;
    @Bind(R.id.sousuo_et)
    EditText sousuo_et;
    @Bind(R.id.empty_view)
    RelativeLayout empty_view;
    private SearchAdapter searchAdapter;
    /**
     * Assigned in initData; every save and delete of search history goes through it.
     */
    private SearchHisDao searchHisDao;


    private UserOfficialArticleAdapter userOfficialArticleAdapter;

    /**
     * One view serves as both cancel and search. The TextWatcher in initData sets its label, so a
     * trimmed label of "取消" means the field is blank and the screen closes. Otherwise the trimmed
     * text is saved, the history panel is hidden and a page-1 search runs.
     */
    @OnClick({R.id.quxiao_tv, R.id.deletc_img})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.quxiao_tv://serch
                if (quxiao_tv.getText().toString().trim().equals("取消")) {
                    finish();
                    return;
                }
                SearchHis his = new SearchHis();
                his.setName(sousuo_et.getText().toString().trim());
                his.setState(3 + "");
                // Each search adds a row, so a repeated query is stored again and shows as another
                // chip next time.
                searchHisDao.save(his);

                // The loading dialog shown here is closed by hide in the getDocList handlers once
                // a current response or error arrives.
                loading("搜索中……");
                onRefresh();
                lishi_lin.setVisibility(View.GONE);
                mPtrFrame.setVisibility(View.VISIBLE);
                break;
            // This clears this screen's stored history and hides the panel. Chips already added stay
            // in the flow layout, but they are hidden along with it.
            case R.id.deletc_img://清空搜索历史
                // Only rows with state "3" are deleted, so history stored under other states is
                // kept.
                searchHisDao.deleteInTx(searchHisDao.queryBuilder().where(SearchHisDao.Properties.State.eq("3")).list());
                lishi_lin.setVisibility(View.GONE);
                break;
        }

    }

    @OnClick(R.id.topback)
    public void toback(View view) {
        finish();
    }


    //添加历史搜索数据
    private List<SearchHis> searchHises = new ArrayList<>();

    @Override
    public int getLayoutID() {
        return R.layout.activity_expert_search;
    }

    @Override
    public void initData(@NonNull Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        BaseUtility.showSoftInputFromWindow(this, sousuo_et);
        sousuo_et.setHint("输入商标名称、商标号、申请人搜索");
        sousuo_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-blank text makes the button a search button. An empty field, or one
                // holding only spaces, makes it cancel again, and onclick reads that label to
                // decide whether to finish.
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
                // Only ACTION_DOWN is handled, so one Enter press starts one search, not one on
                // press and another on release.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    if(BaseUtility.isNull(sousuo_et.getText().toString().trim())){
                        ToastUtil.releaseShow(SearchOfficalActivity.this,"请输入关键字");
                        // A blank query only shows a prompt. Both this path and the search path
                        // return false, so the key event is never consumed here.
                        return false;
                    }
                    SearchHis his = new SearchHis();
                    his.setName(sousuo_et.getText().toString().trim());
                    his.setState(3 + "");
                    searchHisDao.save(his);
                    loading("搜索中……");
                    onRefresh();
                    lishi_lin.setVisibility(View.GONE);
                    mPtrFrame.setVisibility(View.VISIBLE);

                }
                return false;
            }
        });
        // The DAO has to be opened before the history query below. The handlers above use it only
        // later, when the user acts.
        searchHisDao = SQLManager.getInstance().getNewSession().getSearchHisDao();
        searchHises = searchHisDao.queryBuilder().where(SearchHisDao.Properties.State.eq("3")).list();


        // Each stored query becomes a chip, in the order the query returns them. With no stored
        // queries, the history panel is hidden.
        if (searchHises != null & searchHises.size() > 0) {

            for (int i = 0; i < searchHises.size(); i++) {
                addHis(searchHises.get(i).getName());
            }

        } else {
            lishi_lin.setVisibility(View.GONE);
        }


        mPtrFrame.setLastUpdateTimeHeaderRelateObject(this);
        // Pulling down calls onRefresh (page 1, new list) and pulling up calls loadMore (next
        // page, appended). Both check methods just use the default behaviour.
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


        //下拉阻力
        mPtrFrame.setResistance(1.7f);
        //Header达到什么高度才触发刷新
        mPtrFrame.setRatioOfHeaderHeightToRefresh(1.2f);

        //释放后的回弹时间
        mPtrFrame.setDurationToClose(200);
        //关闭头部的时间
        mPtrFrame.setDurationToCloseHeader(1000);
        //释放时才刷新，而不是下拉时刷新
        mPtrFrame.setPullToRefresh(false);
        //刷新时保持头部显示
        mPtrFrame.setKeepHeaderWhenRefresh(true);
        RequestData d = new RequestData();
        RequestData l = new RequestData();
        RequestData e = new RequestData();
        RequestData w = new RequestData();

        ArrayList<RequestData> list = new ArrayList<>();


        list.add(d);
        list.add(l);
        list.add(e);
        list.add(w);

        LinearLayoutManager linearLayoutManager;
        linearLayoutManager = new LinearLayoutManager(getActivity());
        listview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        listview.setItemAnimator(new DefaultItemAnimator());
        // Attaches an adapter over the still-empty userDocBeans, so the list has an adapter before
        // the first search.
        initAdapter();


    }

    /**
     * Multiplies by the screen density and adds 0.5 before truncating, which rounds to the nearest
     * pixel. Example: 33 dp at density 1.5 gives 49.5 + 0.5 = 50 px.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * The reverse conversion, rounded the same way. Example: 50 px at density 1.5 gives 33.33 +
     * 0.5, truncated to 33 dp.
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Builds one history chip: 33 dp tall, 10 dp side margins, 15 dp side padding but 5 raw pixels
     * top and bottom, one line of text. Tapping it runs a search without saving a new history row.
     */
    private void addHis(String name) {
        final ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dip2px(this, 33));
        lp.setMargins(dip2px(this, 10), 0, dip2px(this, 10), 0);
        TextView tv = new TextView(this);
        tv.setPadding(dip2px(this, 15), 5, dip2px(this, 15), 5);
        tv.setBackgroundResource(R.drawable.expert_sousuo_lis_background);
        tv.setTextColor(Color.parseColor("#484848"));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);

        int s = (int) (Math.random() * length);

        tv.setText(name);

        tv.setGravity(Gravity.CENTER_VERTICAL);
        tv.setLines(1);

        flowLayout.specifyLines(2);  //指定行数
        flowLayout.addView(tv, lp);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setText fires the TextWatcher, so the button switches to search before onRefresh
                // reads the field.
                sousuo_et.setText(name);
                loading("搜索中……");
                lishi_lin.setVisibility(View.GONE);
                mPtrFrame.setVisibility(View.VISIBLE);
                onRefresh();
            }
        });


    }


    private Context getActivity() {

        return this;
    }


    int length;

    /**
     * Replacing userDocBeans with a new list makes any response still pending for the old list
     * fail the identity check in getDocList, so it is ignored. initAdapter then binds a new
     * adapter to the new list.
     */
    public void onRefresh() {
        nowpage = 1;
        // The keyword is kept untrimmed and loadMore reuses it. Editing the field after a search
        // has no effect until the next refresh.
        keyword = sousuo_et.getText().toString();
        userDocBeans = new ArrayList<>();
        initAdapter();
        getDocList();
    }


    /**
     * Page number sent with each request. loadMore raises it before requesting, and a failed
     * request lowers it again, but never below 1.
     */
    private int nowpage = 1;

    private String keyword = "";

    private List<UserDocBean> userDocBeans = new ArrayList<>();


    /**
     * The adapter wraps the current userDocBeans list itself, so rows added to that list appear
     * after notifyDataSetChanged. Tapping an item opens the detail screen with the document id as
     * "docid" and its doc type as "title".
     */
    private void initAdapter() {
        userOfficialArticleAdapter = new UserOfficialArticleAdapter(userDocBeans);
        listview.setAdapter(userOfficialArticleAdapter);
        userOfficialArticleAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object data) {
                UserDocBean userDocBean = (UserDocBean) data;
                Intent intent = new Intent(getActivity(), UserOfficialArticleDetailActivity.class);
                intent.putExtra("docid", userDocBean.getId());
                intent.putExtra("title", userDocBean.getDocType());
                SearchOfficalActivity.this.startActivity(intent);
            }
        });

    }


    /**
     * The page is raised before the request, so getDocList fetches the next page. Example: at page
     * 2, this asks for page 3; if that fails, the handlers return to page 2.
     */
    public void loadMore() {
        nowpage++;
        getDocList();
        Log.v("userlogin", "加载更多");
    }


    private void getDocList() {

        // The arguments are the page number as a string, a page size of "10", and the untrimmed
        // search text taken at refresh, so later pages keep the same search.
        final List<UserDocBean> target = userDocBeans;
        HttpProxy.getInstance(getActivity()).getDocList(nowpage + "", "10", keyword, "", "-1","", new Observer<RequestData>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(RequestData requestData) {
                // If onRefresh has replaced the list since this request went out, the response
                // belongs to an earlier search. It is dropped without touching the views or the
                // page number.
                if (target != userDocBeans) {
                    return;
                }
                // Hides the loading dialog for every current response, whatever its code.
                hide();
                Log.v("userlogin", JSON.toJSONString(requestData));
                if (requestData.getCode() == 1) {
                    // On code 1, the data is a JSON object whose "rows" value holds the array of
                    // documents.
                    JSONObject jsonObject = JSON.parseObject(requestData.getData());
                    String rows = jsonObject.getString("rows");
                    // Only the "class" key is rewritten, so it maps onto classX in UserDocBean.
                    rows = rows.replace("\"class\":", "\"classX\":");
                    List<UserDocBean> demoList = new ArrayList<UserDocBean>();
                    demoList = JSON.parseArray(rows, UserDocBean.class);
                    // Rows are appended, so page 1 fills the new empty list and later pages extend
                    // it.
                    userDocBeans.addAll(demoList);
                    userOfficialArticleAdapter.notifyDataSetChanged();

                    listview.loadFinish();
                    mPtrFrame.refreshComplete();

                    noData();

                } else {
                    // A failure on page 3 goes back to 2, so the next pull-up asks for page 3
                    // again. Page 1 stays at 1.
                    if (nowpage > 1) {
                        nowpage--;
                    }
                    listview.loadFinish();
                    mPtrFrame.refreshComplete();
                    BaseUtility.Toast(getActivity(), requestData.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                if (target != userDocBeans) {
                    return;
                }
                hide();
                // Same rollback as a failed response code. noData then shows the empty view only
                // if no earlier page loaded any items.
                if (nowpage > 1) {
                    nowpage--;
                }
                listview.loadFinish();
                mPtrFrame.refreshComplete();
                noData();
                noNet();
            }

            @Override
            public void onComplete() {

            }
        });

    }
    /**
     * Closes the keyboard, then shows the list if the adapter has any item and the empty view if
     * it has none. A failed load-more after earlier pages still leaves the list showing.
     */
    private void noData() {
        closeKeybord(sousuo_et,this);
        if (userOfficialArticleAdapter.getItemCount() > 0) {
            empty_view.setVisibility(View.GONE);
            mPtrFrame.setVisibility(View.VISIBLE);
        } else {
            mPtrFrame.setVisibility(View.GONE);
            empty_view.setVisibility(View.VISIBLE);
        }
    }

    private String getThisTime(String sdfStr) {
        String str = null;
        SimpleDateFormat sdf = new SimpleDateFormat(sdfStr);// 设置时间格式
        return str;
    }


    @Override
    protected void onDestroy() {
        closeKeybord(sousuo_et, this);
        super.onDestroy();
    }

    /**
     * Closes the keyboard before the screen closes, whether finish comes from cancel, the back
     * button or elsewhere.
     */
    @Override
    public void finish() {
        closeKeybord(sousuo_et, this);
        super.finish();
    }
}
