/*
 * Keeps typed terms in a local database, shows them as tappable tags in a FlowLayout, and lists
 * RequestData items in a pull-to-refresh RecyclerView. initData wires the Enter key to save the
 * typed term and turns the stored terms into tags through addHis. It also configures the
 * PtrClassicFrameLayout and fills the list with four items. Pulling down calls onRefresh, which
 * swaps in a fresh adapter, and pulling up calls loadMore, which appends four more; both then
 * close the header or footer with refreshComplete. The delete icon removes every stored term
 * through searchHisDao.
 */
package com.torsania.client.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.lankton.flowlayout.FlowLayout;

import com.torsania.client.R;
import com.torsania.client.base.net.RequestData;
import com.torsania.client.base.ui.activity.BaseSlideActivity;
import com.torsania.client.base.utils.BaseUtility;
import com.torsania.client.base.utils.LogUtils;
import com.torsania.client.base.utils.ToastUtil;
import com.torsania.client.custom.view.recycler.AutoLoadRecyclerView;
import com.torsania.client.db.SQLManager;
import com.torsania.client.db.SearchHis;
import com.torsania.client.db.SearchHisDao;
import com.torsania.client.ui.adapter.SearchAdapter;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;

public class HomeSearchActivity extends BaseSlideActivity {

    @Bind(R.id.flowlayout)
    FlowLayout flowLayout;
    @Bind(R.id.listview)
    AutoLoadRecyclerView listview;
    private SearchAdapter searchAdapter;
    @Bind(R.id.rotate_header_list_view_frame)
    PtrClassicFrameLayout mPtrFrame;
    @Bind(R.id.quxiao_tv)
    TextView quxiao_tv;
    @Bind(R.id.sousuo_et)
    EditText sousuo_et;
    /**
     * Assigned in initData and used by both the Enter-key listener and the delete handler, so
     * neither may run before initData.
     */
    private SearchHisDao searchHisDao;

    /**
     * Holds the rows read by loadAll in initData; it is not updated when rows are saved or deleted
     * later.
     */
    private ArrayList<SearchHis> searchHises = new ArrayList<>();

    @OnClick({R.id.deletc_img})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.deletc_img:
                searchHisDao.deleteAll();
                break;
        }
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_home_search;
    }


    @Override
    public void initData(@NonNull Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // Only a key-down Enter is handled; the key-up of the same press and every other key pass
        // through untouched.
        sousuo_et.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // 判断是否是回车键
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    InputMethodManager manager = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
                    // Hides the keyboard before the text is checked, so it closes whether or not
                    // the term is accepted.
                    manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);//隐藏键盘
                    // An empty box only shows a prompt toast. Otherwise the trimmed text is saved
                    // as a new SearchHis row, e.g. "  soup " is stored as "soup"; saving adds no
                    // tag to flowLayout here.
                    if (BaseUtility.isNull(sousuo_et.getText().toString())) {
                        ToastUtil.releaseShow(HomeSearchActivity.this, "请输入关键字");
                    } else {
                        ToastUtil.debugShow(HomeSearchActivity.this, "点击搜索");
                        SearchHis searchHis = new SearchHis();
                        searchHis.setName(sousuo_et.getText().toString().trim());
                        searchHisDao.save(searchHis);
                    }
                }
                // Returning false leaves the key event unconsumed, so the EditText still gets its
                // default handling.
                return false;
            }
        });

        // Assigned after the key listener is installed. This works because the listener reads
        // searchHisDao only when a key arrives, after initData has finished.
        searchHisDao = SQLManager.getInstance().getNewSession().getSearchHisDao();
        searchHises = (ArrayList<SearchHis>) searchHisDao.loadAll();
        // One addHis call per row, so tags appear in the order loadAll returns the rows.
        if (searchHises != null & searchHises.size() > 0) {
            for (int i = 0; i < searchHises.size(); i++) {
                addHis(searchHises.get(i).getName());
            }
        }
        mPtrFrame.setLastUpdateTimeHeaderRelateObject(this);
        // PtrDefaultHandler2 handles both directions: pulling down calls onRefresh and pulling up
        // calls loadMore. The two check methods keep the library's default tests of whether the
        // content can still scroll.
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
        // Resistance 1.7 makes the header trail the finger, and a refresh fires once the pull
        // reaches 1.2 times the header height. The frame returns to the refresh position in 200 ms
        // and closes the header over 1000 ms. setPullToRefresh(false) waits for release instead of
        // firing mid-pull, and the header stays visible while refreshing.
        mPtrFrame.setResistance(1.7f);
        mPtrFrame.setRatioOfHeaderHeightToRefresh(1.2f);
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setKeepHeaderWhenRefresh(true);
        // The list starts with four freshly constructed RequestData objects, the same count that
        // onRefresh and loadMore each create.
        RequestData requestData = new RequestData();
        RequestData requestData1 = new RequestData();
        RequestData requestData2 = new RequestData();
        RequestData requestData3 = new RequestData();
        ArrayList<RequestData> list = new ArrayList<>();
        list.add(requestData);
        list.add(requestData1);
        list.add(requestData2);
        list.add(requestData3);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // Vertical and not reversed, so items run top to bottom.
        listview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        listview.setItemAnimator(new DefaultItemAnimator());
        searchAdapter = new SearchAdapter(list);
        listview.setAdapter(searchAdapter);
    }

    int length;

    /**
     * Multiplies by the screen density and adds 0.5 before the int cast, which rounds positive
     * results to the nearest pixel; at density 1.5, 15 dp gives 22.5 + 0.5 and returns 23.
     */
    public static int dip2px(Context context, float dpValue) {

        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int px2dip(Context context, float pxValue) {
        // Divides by the density with the same +0.5 rounding; at density 3.0, 50 px gives 16.67 +
        // 0.5 and returns 17.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    String[] texts = {"天成", "bad", "understand", "it is", "how are you", "ok", "fine", "name", "momo", "sampleuser", "lan", "flowlayout demo", "soso"};

    /**
     * Builds one single-line tag for a stored term and appends it to flowLayout. The tag is 20 dp
     * tall and as wide as its text, with 10 dp horizontal margins and padding and #FF3030 text at
     * 16 sp. Tapping a tag only shows its trimmed text in a toast.
     */
    private void addHis(String name) {
        int ranHeight = dip2px(this, 20);
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ranHeight);
        lp.setMargins(dip2px(this, 10), 0, dip2px(this, 10), 0);
        final TextView tv = new TextView(this);
        tv.setPadding(dip2px(this, 10), 0, dip2px(this, 10), 0);
        tv.setTextColor(Color.parseColor("#FF3030"));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
        int i = (int) (Math.random() * length);
        tv.setText(name);
        tv.setGravity(Gravity.CENTER_VERTICAL);
        tv.setLines(1);
        flowLayout.addView(tv, lp);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.releaseShow(HomeSearchActivity.this, tv.getText().toString().trim());
            }
        });

    }

    /**
     * Returns the activity itself as the Context for the layout manager.
     */
    private Context getActivity() {
        return this;
    }

    //刷新处理
    public void onRefresh() {

        ArrayList<RequestData> timelineatblelist = new ArrayList<>();

        RequestData requestData = new RequestData();
        RequestData requestData1 = new RequestData();
        RequestData requestData2 = new RequestData();
        RequestData requestData3 = new RequestData();
        ArrayList<RequestData> list = new ArrayList<>();
        list.add(requestData);
        list.add(requestData1);
        list.add(requestData2);
        list.add(requestData3);
        // Replaces the adapter instead of clearing it, so items appended by loadMore are dropped
        // and the list goes back to four. refreshComplete then closes the header, which otherwise
        // stays in the refreshing state.
        searchAdapter = new SearchAdapter(list);
        listview.setAdapter(searchAdapter);
        mPtrFrame.refreshComplete();
    }


    //加载更多
    public void loadMore() {


        ArrayList<RequestData> list = new ArrayList<>();
        RequestData requestData = new RequestData();
        RequestData requestData1 = new RequestData();
        RequestData requestData2 = new RequestData();
        RequestData requestData3 = new RequestData();
        list.add(requestData);
        list.add(requestData1);
        list.add(requestData2);
        list.add(requestData3);
        // Appends four items to the current adapter; after the four from initData, a first load
        // logs 8 if addList keeps every appended item.
        searchAdapter.addList(list);
        LogUtils.v("数量-------------:   " + searchAdapter.getItemCount());
        listview.loadFinish();

        // Closes the footer that the pull-up opened, after listview has been told through
        // loadFinish that loading is done.
        mPtrFrame.refreshComplete();
    }
}
