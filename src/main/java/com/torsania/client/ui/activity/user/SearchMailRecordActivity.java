/*
 * Searches the user's mail records: Enter, the right-hand button or a saved history chip starts a
 * search that resets to page one and asks HttpProxy for ten rows at a time, appending each page
 * into one list shown through UserMailRecordAdapter. Pull-down refresh and pull-up load-more on
 * the PtrClassicFrameLayout re-enter the same path through onRefresh and loadMore. Search terms
 * are saved through SearchHisDao with state "10" and read back as chips when the screen opens.
 * nowpage, keyword and the current record list are shared by these calls, and swapping in a new
 * list is what makes late replies from an earlier search be ignored.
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
import com.torsania.client.base.bean.UserMailRecord;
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
import com.torsania.client.ui.activity.user.adapter.UserMailRecordAdapter;
import com.torsania.client.ui.adapter.SearchAdapter;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class SearchMailRecordActivity extends BaseSlideActivity {
	/**
	 * 标签父类
	 */
	@Bind(R.id.flowlayout)
	FlowLayout flowLayout;
	/**
	 * 历史
	 */
	@Bind(R.id.lishi_lin)
	LinearLayout lishi_lin;
	/**
	 * 邮件记录列表
	 */
	@Bind(R.id.listview)
	AutoLoadRecyclerView listview;
	@Bind(R.id.rotate_header_list_view_frame)
	PtrClassicFrameLayout mPtrFrame;
	/**
	 * 右上按钮
	 */
	@Bind(R.id.quxiao_tv)
	TextView quxiao_tv;
	@Bind(R.id.sousuo_et)
	EditText sousuo_et;
	/**
	 * 空
	 */
	@Bind(R.id.empty_view)
	RelativeLayout empty_view;
	//当前页码
	private int nowpage = 1;
	//当前搜索关键字
	private String keyword = "";
	int length;
	//搜索数据库
	private SearchHisDao searchHisDao;

	private SearchAdapter searchAdapter;
	//搜索历史
	private List<SearchHis> searchHises = new ArrayList<>();
	//邮件记录适配器
	private UserMailRecordAdapter userCaseAdapter;
	/**
	 * Sent unchanged as the status argument of every mail list request; nothing in this class
	 * changes it.
	 */
	public String status = "-1";
	//邮件记录列表数据
	private List<UserMailRecord> userOfficialDocBeans = new ArrayList<>();

	@Override
	public int getLayoutID() {
		return R.layout.activity_expert_search;
	}

	@Override
	public void initData(@NonNull Bundle savedInstanceState) {
		super.initData(savedInstanceState);

		BaseUtility.showSoftInputFromWindow(this, sousuo_et);
		sousuo_et.setHint("输入商标申请号/注册号、商标名称、快递单号搜索");
		// Keeps the button label in step with the box: non-blank trimmed text sets "搜索", which
		// onclick treats as search, and blank text sets "取消", which onclick treats as close.
		sousuo_et.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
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
				// 如果事件为按下 同时按键为enter
				if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
					// 点击搜索要做的业务逻辑
					InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
							InputMethodManager.HIDE_NOT_ALWAYS);
					// Blank input only shows a toast; otherwise the trimmed text is saved with
					// state "10", the value both the history query and the delete filter on, and a
					// page-one search starts with the history panel hidden.
					if (BaseUtility.isNull(sousuo_et.getText().toString().trim()))
						ToastUtil.releaseShow(SearchMailRecordActivity.this, "请输入关键字");
					else {
						SearchHis searchHis = new SearchHis();
						searchHis.setName(sousuo_et.getText().toString().trim());
						searchHis.setState("10");
						searchHisDao.save(searchHis);
						loading("搜索中……");
						onRefresh();

						lishi_lin.setVisibility(View.GONE);
						mPtrFrame.setVisibility(View.VISIBLE);
					}
				}
				// Returning false leaves the key event unconsumed, so the EditText still receives
				// it.
				return false;
			}
		});

		// Opened after the listeners are attached, which works because they only read the DAO once
		// the user types or taps.
		searchHisDao = SQLManager.getInstance()
				.getNewSession()
				.getSearchHisDao();

		searchHises = searchHisDao
				.queryBuilder()
				.where(SearchHisDao.Properties.State.eq("10")).list();
		// Chips are built only here, once per opening, so terms saved during this visit appear
		// only when the screen is opened again; with no saved rows the history panel is hidden.
		if (searchHises != null & searchHises.size() > 0){
			for (int i=0;i<searchHises.size();i++){
				addHis(searchHises.get(i).getName());
			}

		}else {
			lishi_lin.setVisibility(View.GONE);
		}

		mPtrFrame.setLastUpdateTimeHeaderRelateObject(this);
		mPtrFrame.setPtrHandler(new PtrDefaultHandler2() {

			@Override
			public void onLoadMoreBegin(PtrFrameLayout frame) {
				loadMore();

			}

			public void onRefreshBegin(PtrFrameLayout frame) {
				onRefresh();
			}

			public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
				return super.checkCanDoLoadMore(frame, content, footer);
			}

			public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
				return super.checkCanDoRefresh(frame, content, header);
			}
		});

		// Pulling takes 1.7 times the finger travel and must pass 1.2 times the header height;
		// with setPullToRefresh(false) the refresh starts on release, and the header stays shown
		// while it runs.
		mPtrFrame.setResistance(1.7f);
		mPtrFrame.setRatioOfHeaderHeightToRefresh(1.2f);
		mPtrFrame.setDurationToClose(200);
		mPtrFrame.setDurationToCloseHeader(1000);
		mPtrFrame.setPullToRefresh(false);
		mPtrFrame.setKeepHeaderWhenRefresh(true);

		RequestData requestData = new RequestData();


		RequestData requestData2 = new RequestData();

		RequestData requestData3 = new RequestData();
		RequestData requestData4 = new RequestData();

		List<RequestData> list = new ArrayList<RequestData>();
		list.add(requestData);

		list.add(requestData2);

		list.add(requestData3);
		list.add(requestData4);
		new LinearLayoutManager(getActivity());
		// 必须要设置这个，不然recycler view 不显示
		listview.setLayoutManager(new LinearLayoutManager(getActivity(),
				LinearLayoutManager.VERTICAL, false));
		listview.setItemAnimator(new DefaultItemAnimator());
		// Gives the list an empty adapter before any search is made.
		initAdapter();
	}

	/**
	 * Converts dp to pixels, rounding to nearest for positive values: at density 2.0, 33 dp gives
	 * 66.5, cast to 66.
	 */
	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}

	public static int px2dip(Context context, float pxValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (pxValue / scale + 0.5f);
	}

	private void addHis(final String name){
		// Each chip is 33 dp tall with 10 dp side margins and 15 dp side padding.
		ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dip2px(this, 33));
		params.setMargins(dip2px(this, 10),0,dip2px(this, 10),0);
		TextView textView = new TextView(this);
		textView.setPadding(dip2px(this, 15), 5, dip2px(this, 15), 5);
		textView.setBackgroundResource(R.drawable.expert_sousuo_lis_background);
		textView.setTextColor(Color.parseColor("#484848"));
		textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
		int randomIndex = (int) (Math.random() * length);
		textView.setText(name);
		textView.setGravity(Gravity.CENTER_VERTICAL);
		textView.setLines(1);
		flowLayout.specifyLines(2);
		flowLayout.addView(textView, params);
		// Tapping a chip copies its term into the box and searches without saving another history
		// row.
		textView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sousuo_et.setText(name);

				loading("搜索中……");
				lishi_lin.setVisibility(View.GONE);
				mPtrFrame.setVisibility(View.VISIBLE);
				onRefresh();
			}


		});
	}

	@OnClick({R.id.quxiao_tv, R.id.deletc_img})
	public void onclick(View view) {
		switch (view.getId()) {
			case R.id.quxiao_tv:
				// The label set by the text watcher picks the action: "取消" closes the screen,
				// anything else saves the box text and searches as Enter does.
				if (quxiao_tv.getText().toString().trim().equals("取消")) {
					finish();
				} else {
					SearchHis searchHis = new SearchHis();
					searchHis.setName(sousuo_et.getText().toString().trim());
					searchHis.setState("10");
					searchHisDao.save(searchHis);
					loading("搜索中……");
					onRefresh();
					lishi_lin.setVisibility(View.GONE);
					mPtrFrame.setVisibility(View.VISIBLE);
				}

				break;
			case R.id.deletc_img:
				// Deletes every state "10" history row and hides the panel; chips already in the
				// FlowLayout are left in place.
				searchHisDao.deleteInTx(searchHisDao.queryBuilder().where(SearchHisDao.Properties.State.eq("10")).list());
				lishi_lin.setVisibility(View.GONE);
			default:
				break;
		}
	}

	@Override
	public void finish() {
		// Hides the soft keyboard on every exit through finish, including the cancel button and
		// the back arrow.
		closeKeybord(sousuo_et, this);
		super.finish();
	}

	private Context getActivity() {

		return this;
	}

	/**
	 * 刷新
	 */
	public void onRefresh() {
		// Takes a fresh keyword from the box, so later load-more pages keep this search even if
		// the box is edited.
		nowpage = 1;
		keyword = sousuo_et.getText().toString().trim();
		userOfficialDocBeans = new ArrayList<>();
		initAdapter();


		getMailList();
	}

	private void initAdapter() {

		userOfficialDocBeans = new ArrayList<>();
		// The adapter wraps the same list object getMailList appends to, so notifyDataSetChanged
		// sees new rows; the list is therefore only replaced together with a new adapter here.
		userCaseAdapter = new UserMailRecordAdapter(userOfficialDocBeans);
		listview.setAdapter(userCaseAdapter);
		userCaseAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View v, int position, Object data) {
				UserMailRecord docBean = (UserMailRecord) data;
				Intent intent = new Intent(SearchMailRecordActivity.this, UserMailRecordDeitalActivity.class);
				intent.putExtra("docid", docBean.getExpressNum());
				startActivity(intent);
			}
		});

	}

	/**
	 * 加载更多
	 */
	public void loadMore() {
		// Advances the page before the request; getMailList steps it back on failure so the next
		// load-more asks for the same page again.
		nowpage++;
		getMailList();
		Log.v("userlogin", "加载更多");
	}

	/**
	 * 获取邮件记录列表
	 */
	private void getMailList() {
		// target holds the list in use when the request goes out; a later onRefresh swaps in a new
		// list, so replies from the earlier search fail the identity check and are dropped.
		// Example: search A is pending, the user searches B, A's reply finds target differs and
		// returns.
		final List<UserMailRecord> target = userOfficialDocBeans;

		// The keyword is taken from the box at refresh time, so later pages keep the same search.
		// Page size is fixed at "10".
		HttpProxy.getInstance(getActivity()).getMailList(nowpage + "", "10", keyword, status, new Observer<RequestData>() {
			@Override
			public void onSubscribe(Disposable d) {

			}

			@Override
			public void onNext(RequestData requestData) {
				if (target != userOfficialDocBeans) {
					return;
				}
				hide();
				Log.v("userlogin", JSON.toJSONString(requestData));
				// Code 1 is success; parsed rows are appended, so load-more pages accumulate in
				// one list.
				if (requestData.getCode() == 1) {
					JSONObject jsonObject = JSON.parseObject(requestData.getData());


					// The "class" key in the raw rows text becomes "classX" before the rows are
					// parsed into UserMailRecord.
					userOfficialDocBeans.addAll(JSON.parseArray(jsonObject.getString("rows").replaceAll("\"class\"\\s*:", "\"classX\":"), UserMailRecord.class));
					userCaseAdapter.notifyDataSetChanged();

					listview.loadFinish();
					mPtrFrame.refreshComplete();
					noData();
				} else {
					BaseUtility.Toast(getActivity(), requestData.getMsg());
					// A refused page steps nowpage back, never below 1: failing page 3 leaves 2,
					// and the next loadMore asks for 3 again. noData is not called here, so the
					// shown panels stay as they were.
					if (nowpage > 1) {
						nowpage--;
					}
					listview.loadFinish();
					mPtrFrame.refreshComplete();
				}

			}

			@Override
			public void onError(Throwable e) {
				if (target != userOfficialDocBeans) {
					return;
				}
				// A network failure does the same page rollback, then lets noData choose between
				// list and empty view.
				if (nowpage > 1) {
					nowpage--;
				}
				hide();
				listview.loadFinish();
				mPtrFrame.refreshComplete();
				noData();
			}

			@Override
			public void onComplete() {
			}


		});

	}

	private void noData() {
		closeKeybord(sousuo_et, this);
		// Picks list or empty view by the adapter's count, so an empty first page hides the
		// refresh frame and shows the empty view.
		if (userCaseAdapter.getItemCount() > 0) {
			empty_view.setVisibility(View.GONE);
			mPtrFrame.setVisibility(View.VISIBLE);
		} else {
			mPtrFrame.setVisibility(View.GONE);
			empty_view.setVisibility(View.VISIBLE);
		}
	}

	@OnClick(R.id.topback)
	public void toback(View view) {
		finish();
	}

	private String getThisTime(String sdfStr){
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(sdfStr);
		return null;
	}
	@Override
	protected void onDestroy() {
		// Closes the keyboard on teardown too, covering destruction that does not pass through
		// finish.
		closeKeybord(sousuo_et, this);
		super.onDestroy();

	}

}
