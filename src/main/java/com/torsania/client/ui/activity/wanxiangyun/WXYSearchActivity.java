/*
 * Runs a paged patent search screen with a history of past terms. A search starts from the edit
 * field, a history chip, the action button or the keyboard, and always goes through onRefresh or
 * loadMore into searchList. searchList fetches a token, exchanges it for an access token, and
 * enqueues the search call whose result lands in ListListener. The fields page, searchKeyword and
 * searchType hold the search state that these steps share. Each result path toggles the same group
 * of views: the list and result hint are shown on success, and the history panel on failure.
 */
package com.torsania.client.ui.activity.wanxiangyun;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.lankton.flowlayout.FlowLayout;

import com.alibaba.fastjson.JSONObject;
import com.torsania.client.R;
import com.torsania.client.base.bean.wxy.Patent;
import com.torsania.client.base.bean.wxy.PatentP;
import com.torsania.client.base.bean.wxy.WxyToken;
import com.torsania.client.base.net.HttpGetTokenUtils;
import com.torsania.client.base.net.RequestData;
import com.torsania.client.base.statistics.DataStatisticsUtils;
import com.torsania.client.base.ui.activity.BaseSlideActivity;
import com.torsania.client.base.ui.adapter.BaseRecyclerAdapter;
import com.torsania.client.base.utils.BaseUtility;
import com.torsania.client.base.utils.DelayUtil;
import com.torsania.client.base.utils.Logger;
import com.torsania.client.base.utils.SignatureUtils;
import com.torsania.client.base.utils.ToastUtil;
import com.torsania.client.base.utils.TxtUtil;
import com.torsania.client.base.wxy.BaseResponse;
import com.torsania.client.base.wxy.NetProxyListener;
import com.torsania.client.base.wxy.http.AppApi;
import com.torsania.client.base.wxy.http.retrofit.IRequest;
import com.torsania.client.custom.view.recycler.AutoLoadRecyclerView;
import com.torsania.client.custom.view.recycler.LoadMoreListener;
import com.torsania.client.db.SearchCustomerDBManager;
import com.torsania.client.ui.activity.wanxiangyun.adapter.WxySearchAdapter;
import com.torsania.client.ui.customui.DecorationLine;
import com.torsania.client.utils.WxyTokenUtils;

import custom.widgets.ripples.RippleTextView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import net.torsania.crm.view.LoadLayout;

import retrofit2.Call;

public class WXYSearchActivity extends BaseSlideActivity implements SwipeRefreshLayout.OnRefreshListener,
        LoadMoreListener, BaseRecyclerAdapter.OnItemClickListener<Patent> {

    @Bind(R.id.act_wxy_search_editetext)
    EditText editText;
    @Bind(R.id.act_wxy_search_clear)
    ImageView ivClear;
    @Bind(R.id.act_wxy_search_recyclerview)
    AutoLoadRecyclerView autoLoadRecyclerView;
    @Bind(R.id.act_wxy_search_ec)
    RippleTextView tvEC;
    @Bind(R.id.act_wxy_search_progress)
    ProgressBar progressBar;
    @Bind(R.id.act_wxy_search_searchlayout)
    LinearLayout llSearchlayout;
    @Bind(R.id.act_wxy_search_flowlayout)
    FlowLayout flowLayout;
    @Bind(R.id.act_wxy_search_cleardb)
    RippleTextView tvClearDB;
    @Bind(R.id.act_wxy_search_loadlayout)
    LoadLayout loadLayout;
    @Bind(R.id.act_wxy_search_hint)
    TextView tvHint;

    /**
     * Handed to the adapter in initData. ListListener clears it on page 1, appends each page's
     * items, then notifies the adapter.
     */
    List<Patent> contactsDetailList = new ArrayList<>();
    private WxySearchAdapter searchAdapter;
    /**
     * Current page number. onRefresh resets it to 1 and loadMore pre-increments it. ListListener
     * reads this field, not the request's argument, to decide whether to clear the list.
     */
    private int page = 1;
    /**
     * Left as "all" unless the starting intent supplies a non-empty "searchType". It forms the
     * left side of the query string.
     */
    private String searchType = "all";
    private String searchTxt = "";
    /**
     * The term captured by onRefresh. Later pages reuse it, so editing the field without searching
     * again does not change what loadMore fetches.
     */
    private String searchKeyword = "";
    private SearchCustomerDBManager searchCustomerDBManager;

    @Override
    public int getLayoutID() {
        return R.layout.act_wxy_search;
    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        autoLoadRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        autoLoadRecyclerView.setItemAnimator(new DefaultItemAnimator());
        autoLoadRecyclerView.addItemDecoration(new DecorationLine(LinearLayoutManager.VERTICAL));
    }

    public AppApi appApi;

    /**
     * searchList dereferences appApi, so this must run before the first search. initData calls it
     * before any call to onRefresh.
     */
    private void initNetWork() {
        appApi = IRequest.getInstance(this).getAppApi();

    }

    @Override
    public void initObject(@NonNull Bundle savedInstanceState) {
        super.initObject(savedInstanceState);
        // May be null when the intent has no such extra. Everything below treats it through
        // TxtUtil.isEmpty.
        searchTxt = getIntent().getStringExtra("searchTxt");
        String type = getIntent().getStringExtra("searchType");
        if (!TxtUtil.isEmpty(type)) {
            searchType = type;
        }

        searchCustomerDBManager = new SearchCustomerDBManager(this);
    }

    @Override
    public void initData(@NonNull Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initNetWork();
        // initListener calls searchAdapter.setOnItemClickListener, so it depends on this adapter
        // already existing.
        searchAdapter = new WxySearchAdapter(contactsDetailList);
        autoLoadRecyclerView.setAdapter(searchAdapter);
        DataStatisticsUtils.getInstance(this).clickActivity("8002001");
        // With no preset term, the soft keyboard is requested after 500 ms rather than right away.
        // The delay gives editText time to be laid out before showSoftInput is called.
        if (TxtUtil.isEmpty(searchTxt)) {
            new DelayUtil().delay(500, new DelayUtil.OnDelayListener() {

                @Override
                public void onDealing() {
                }

                @Override
                public void onDelayFinish() {
                    InputMethodManager inputManager = (InputMethodManager) editText.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.showSoftInput(editText, 0);
                }
            });
        }

        // The history chips are built first. The prefilled-search branch below then replaces that
        // panel with results once the search returns.
        initHistoryList();
        // A preset term is put in the field with the cursor at its end. The term is also recorded
        // in history, and a page-1 search starts at once. The button label, clear icon and adapter
        // text are set directly here, matching what the text watcher sets for a non-empty field.
        if (!TxtUtil.isEmpty(searchTxt)) {
            editText.setText(searchTxt);
            editText.setSelection(searchTxt.length());
            tvEC.setText("搜索");
            ivClear.setVisibility(View.VISIBLE);
            searchAdapter.setSearchTxt(editText.getText().toString());
            searchCustomerDBManager.addData(editText.getText().toString(), "wxy", "wxy");
            onRefresh();
            tvHint.setVisibility(View.VISIBLE);
            tvHint.setText("搜索中");
        } else {
            tvHint.setVisibility(View.GONE);
            tvHint.setText("搜索中");
        }
    }

    @OnClick(R.id.top_bar_back)
    public void onclickback(View view) {
        switch (view.getId()) {
            case R.id.top_bar_back:
                finish();
                break;
        }
    }

    @Override
    public void initListener() {
        searchAdapter.setOnItemClickListener(this);
        autoLoadRecyclerView.setLoadMoreListener(this);
        ivClear.setOnClickListener(this);
        tvEC.setOnClickListener(this);
        tvClearDB.setOnClickListener(this);
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Emptying the field returns the screen to its idle state: results are hidden, the
                // history panel is shown and the load layout is reset. A non-empty field only
                // updates the label, the clear icon and the adapter's text; it does not start a
                // search.
                if (TxtUtil.isEmpty(editText.getText().toString())) {
                    tvEC.setText("取消");
                    autoLoadRecyclerView.setVisibility(View.GONE);
                    ivClear.setVisibility(View.GONE);
                    autoLoadRecyclerView.setVisibility(View.GONE);
                    // Made visible before initHistoryList runs. initHistoryList hides it again
                    // when the history is empty, so this order leaves the panel showing only when
                    // chips exist.
                    llSearchlayout.setVisibility(View.VISIBLE);
                    loadLayout.setStatus(LoadLayout.TYPE_INIT);
                    tvHint.setVisibility(View.GONE);
                    initHistoryList();
                } else {
                    tvEC.setText("搜索");
                    ivClear.setVisibility(View.VISIBLE);
                    searchAdapter.setSearchTxt(editText.getText().toString());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean isSearch = false;
                // The search runs for either listed action ID or for key code 66. Returning true
                // marks the event as consumed.
                if ((actionId == 3) || (actionId == 6) || (event != null && event.getKeyCode() == 66)) {
                    isSearch = true;
                    // When the event is a key release, the method returns without searching. A key
                    // press that delivers both a down and an up event therefore triggers only one
                    // search.
                    if (event != null && event.getAction() == KeyEvent.ACTION_UP) {
                        return isSearch;
                    }
                    if (TxtUtil.isEmpty(editText.getText().toString())) {
                        ToastUtil.releaseShow(WXYSearchActivity.this, "请输入搜索关键字");
                    } else {
                        searchCustomerDBManager.addData(editText.getText().toString(), "wxy", "wxy");
                        //搜索操作
                        onRefresh();
                    }
                }
                return isSearch;
            }
        });

        loadLayout.setReloadListener(new LoadLayout.OnReloadListener() {
            @Override
            public void onReload() {
                onRefresh();
            }
        });

    }

    @Override
    public void onItemClick(View v, int position, Patent item) {
        Intent intent = new Intent(this, WxyDetailActivity.class);
        intent.putExtra("id", item.getId());
        startActivity(intent);
    }

    @Override
    public void onClick(View v, int clickID) {
        // Routes clicks from the three views registered in initListener by their IDs.
        if (clickID == ivClear.getId()) {
            editText.setText("");
        } else if (clickID == tvEC.getId()) {
            // The same button acts as cancel or search depending on the field. An empty field
            // closes the screen, while a non-empty one records the term and runs a page-1 search.
            if (TxtUtil.isEmpty(editText.getText().toString())) {
                finish();
            } else {
                if (TxtUtil.isEmpty(editText.getText().toString())) {
                    ToastUtil.releaseShow(WXYSearchActivity.this, "请输入搜索关键字");
                } else {
                    searchCustomerDBManager.addData(editText.getText().toString(), "wxy", "wxy");
                    onRefresh();
                }
            }
        } else if (clickID == tvClearDB.getId()) {
            // Deletes all history under the "wxy" keys. It then rebuilds the chips, which hides
            // the panel because the list is now empty.
            searchCustomerDBManager.deleteAll("wxy", "wxy");
            initHistoryList();
        }
    }

    @Override
    public void onRefresh() {
        // Starting over at page 1 makes ListListener clear the old results. The snapshot below
        // fixes the term used for this page and later ones.
        page = 1;
        searchKeyword = editText.getText().toString();
        searchList(page);
    }

    @Override
    public void loadMore() {
        // Pre-increment: after page 1 the next call requests page 2, and the field already holds 2
        // when the response arrives.
        searchList(++page);
    }

    /**
     * The parameter shadows the field of the same name. Both hold the same number at call time
     * because onRefresh and loadMore set the field first. The work chains two token requests
     * before the search call itself.
     */
    private void searchList(final int page) {
        hideKeyboard();
        // The clear icon is hidden while a request is in flight. Every result path below shows it
        // again.
        ivClear.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        HttpGetTokenUtils.getInstance(this).gettoken(new Observer<RequestData>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(RequestData requestDataToken) {
                Log.v("gettoken", String.valueOf(requestDataToken.getCode()));
                // Only code 0 proceeds. Any other code goes to showTokenFailure with the
                // empty-result status, and a transport error uses status 2.
                if (requestDataToken.getCode() == 0) {
                    // The second request uses the client-credentials grant together with the first
                    // token. Its data field carries JSON that is parsed into WxyToken.
                    HttpGetTokenUtils.getInstance(WXYSearchActivity.this).getwxytoken("YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET", "client_credentials", requestDataToken.getToken(), new Observer<RequestData>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(RequestData requestData) {
                            Logger.v("userlogin", String.valueOf(requestData.getCode()));
                            WxyToken token = JSONObject.parseObject(requestData.getData(), WxyToken.class);
                            // A missing token object or a missing access token counts as a failed
                            // search. The cached token is cleared in that case.
                            if (!BaseUtility.isNull(token) && !BaseUtility.isNull(token.getAccess_token())) {
                                // The query is built from the term taken when page 1 was requested. For
                                // example, type "all" with text "battery" gives "all=battery". The
                                // first token is sent again together with a fresh signature and
                                // timestamp.
                                Call<BaseResponse<PatentP>> call = appApi.searchPatentList(token.getAccess_token(), searchType + "=" + searchKeyword, page, requestDataToken.getToken(), SignatureUtils.getSignature(WXYSearchActivity.this), SignatureUtils.getTimeStamp(), SignatureUtils.APP_ID);
                                // The asynchronous result is handled by ListListener. Its
                                // callbacks reach back into this activity's views and fields.
                                call.enqueue(new ListListener(WXYSearchActivity.this));
                            } else {

                                // Same reset as showTokenFailure with the empty-result status,
                                // plus clearing the stored token.
                                ivClear.setVisibility(View.VISIBLE);
                                progressBar.setVisibility(View.GONE);
                                autoLoadRecyclerView.setVisibility(View.GONE);
                                llSearchlayout.setVisibility(View.VISIBLE);
                                ToastUtil.releaseShow(WXYSearchActivity.this, "未搜索到该关键字");
                                loadLayout.setStatus(LoadLayout.TYPE_SUCCESS_EMPTY);
                                initHistoryList();
                                // Clearing the stored token here means the next attempt does not
                                // reuse the rejected one.
                                WxyTokenUtils.getInstance(WXYSearchActivity.this).clearToken();
                                tvHint.setVisibility(View.GONE);
                                tvHint.setText("搜索中");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            ivClear.setVisibility(View.VISIBLE);
                            progressBar.setVisibility(View.GONE);
                            autoLoadRecyclerView.setVisibility(View.GONE);
                            llSearchlayout.setVisibility(View.VISIBLE);
                            ToastUtil.releaseShow(WXYSearchActivity.this, "未搜索到该关键字");
                            loadLayout.setStatus(LoadLayout.TYPE_SUCCESS_EMPTY);
                            initHistoryList();
                            WxyTokenUtils.getInstance(WXYSearchActivity.this).clearToken();
                            tvHint.setVisibility(View.GONE);
                            tvHint.setText("搜索中");
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
                } else {
                    showTokenFailure("未搜索到该关键字", 3);
                }
            }

            @Override
            public void onError(Throwable e) {
                showTokenFailure("网络异常", 2);
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * Shared fallback for the first token request. It hides progress and results, shows the
     * history panel and a toast, and sets the load layout to the given status. Unlike the later
     * failure paths, it leaves the stored token alone.
     */
    private void showTokenFailure(String message, int status) {
        ivClear.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        autoLoadRecyclerView.setVisibility(View.GONE);
        llSearchlayout.setVisibility(View.VISIBLE);
        ToastUtil.releaseShow(WXYSearchActivity.this, message);
        loadLayout.setStatus(status);
        initHistoryList();
        tvHint.setVisibility(View.GONE);
        // The hint text is reset while hidden, so the next search shows the in-progress label.
        tvHint.setText("搜索中");
    }

    /**
     * Receives the search response for whichever page searchList requested, and updates the list,
     * load layout and result hint.
     */
    private class ListListener extends NetProxyListener<PatentP> {

        public ListListener(Context context) {
            super(context);
        }

        @Override
        public void onResponseSuccess(Call call, BaseResponse<PatentP> response) {
            ivClear.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            autoLoadRecyclerView.setVisibility(View.VISIBLE);
            llSearchlayout.setVisibility(View.GONE);

            PatentP searchP = response.getData();
            // May be null. The null checks below treat that the same as an empty page.
            List<Patent> list = searchP.getPatents();

            // Page 1 replaces the results. Later pages append, and a page with fewer than 10 items
            // also calls loadFinish(false). For example, 7 items on page 3 take that branch.
            if (page == 1) {
                contactsDetailList.clear();
                autoLoadRecyclerView.loadFinish();
            } else {
                autoLoadRecyclerView.loadFinish();
                if (list == null || list.size() < 10) {
                    autoLoadRecyclerView.loadFinish(false);
                }
            }
            if (list != null && list.size() > 0)
                contactsDetailList.addAll(list);

            // The empty state is judged on the whole accumulated list, not on this page. For
            // example, an empty page 4 after three full pages still reports success.
            if (contactsDetailList.size() == 0) {
                loadLayout.setStatus(LoadLayout.TYPE_SUCCESS_EMPTY);
            } else {
                loadLayout.setStatus(LoadLayout.TYPE_SUCCESS);
            }
            autoLoadRecyclerView.setVisibility(View.VISIBLE);
            searchAdapter.notifyDataSetChanged();
            tvHint.setVisibility(View.VISIBLE);
            // Shows the server's total count, which is independent of how many pages have been
            // loaded.
            tvHint.setText("共找到" + searchP.getTotal_count() + "件专利");
        }

        /**
         * A failed call shows the network-error toast and the error state, which lets the load
         * layout's reload listener retry through onRefresh. The stored token is kept in this case.
         */
        @Override
        public void onResponseError(Call call, Throwable t) {
            super.onResponseError(call, t);
            ivClear.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            autoLoadRecyclerView.setVisibility(View.GONE);
            llSearchlayout.setVisibility(View.VISIBLE);
            ToastUtil.releaseShow(WXYSearchActivity.this, "网络异常");
            initHistoryList();
            loadLayout.setStatus(LoadLayout.TYPE_ERROR);
            tvHint.setVisibility(View.GONE);
            tvHint.setText("搜索中");
        }

        /**
         * A response with an error code is treated as no results, and the stored token is cleared
         * before the next attempt.
         */
        @Override
        public void onResponseCodeError(Call call, BaseResponse<PatentP> response) {
            super.onResponseCodeError(call, response);
            ivClear.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            autoLoadRecyclerView.setVisibility(View.GONE);
            llSearchlayout.setVisibility(View.VISIBLE);
            ToastUtil.releaseShow(WXYSearchActivity.this, "未搜索到该关键字");
            loadLayout.setStatus(LoadLayout.TYPE_SUCCESS_EMPTY);
            initHistoryList();
            WxyTokenUtils.getInstance(WXYSearchActivity.this).clearToken();
            tvHint.setVisibility(View.GONE);
            tvHint.setText("搜索中");
        }
    }

    @Override
    protected void onPause() {
        // Hides the keyboard before the activity leaves the foreground, so it does not remain open
        // over the next screen.
        hideKeyboard();
        super.onPause();
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) this
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService can return null; in that case the method simply skips hiding the
        // keyboard.
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView()
                    .getWindowToken(), 0);
        }
    }

    /**
     * Builds one history chip. Tapping it fills the field with the term, records it in history
     * again, and runs a page-1 search.
     */
    private View getSearchHistoryItem(final String text) {
        View view = getLayoutInflater().inflate(R.layout.view_search_history_item, null);
        TextView textView = (TextView) view.findViewById(R.id.view_search_hsitory_item_text);
        textView.setText(text);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.setText(text);
                editText.setSelection(text.length());
                searchCustomerDBManager.addData(editText.getText().toString(), "wxy", "wxy");
                onRefresh();
            }
        });
        return view;
    }

    /**
     * Rebuilds the chips from scratch each call, so repeated calls never duplicate them.
     */
    private void initHistoryList() {
        List<String> list = searchCustomerDBManager.getDataList("wxy", "wxy");
        flowLayout.removeAllViews();
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                flowLayout.addView(getSearchHistoryItem(list.get(i)));
            }
            // Limits the flow layout to 10 lines of chips.
            flowLayout.specifyLines(10);
        } else {
            // Only hides the panel. Showing it is left to callers, which set it visible before
            // calling this method.
            llSearchlayout.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
