/*
 * Shows a paged, pull-to-refresh list of experts that can be narrowed by three filters picked from
 * popups. initData sets up the pull frame and the list, then getinfo fetches page 1. Pulling down
 * calls onRefresh, which resets the page and the adapter, and pulling up calls loadMore, which
 * advances the page. Each successful response replaces the three filter option lists and appends
 * rows to both rowsBeans and the adapter. Tapping a filter label opens a popup whose choice
 * reaches the shared observer, which uses nowshowpop to pick the filter to update and then reloads
 * from page 1.
 */
package com.torsania.client.ui.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.torsania.client.R;
import com.torsania.client.base.bean.ExpertBean;
import com.torsania.client.base.net.HttpProxy;
import com.torsania.client.base.net.RequestData;
import com.torsania.client.base.ui.adapter.BaseRecyclerAdapter;
import com.torsania.client.base.ui.fragment.BaseFragment;
import com.torsania.client.base.utils.BaseUtility;
import com.torsania.client.custom.view.recycler.AutoLoadRecyclerView;
import com.torsania.client.ui.activity.expert.ExpertIntroductionActivity;
import com.torsania.client.ui.activity.expert.SearchExpertActivity;
import com.torsania.client.ui.adapter.ExpertAdapter;
import com.torsania.client.ui.customui.SelectExpertConditionPopupWindow;
import com.wang.avi.AVLoadingIndicatorView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ExpertFragment extends BaseFragment {


    //专家等级
    private List<String> levels = new ArrayList<>();

    //当前专家等级
    private String nowlevel = "0";
    //当前页数
    private int nowpage = 1;
    //当前展示pop的类型  0 分类 1 专家 2  职能
    private int nowshowpop = -1;
    //当前排序
    private String nowsort = "0";
    //当前专家分类
    private String nowtype = "0";


    /**
     * All three popups share this observer, which cannot tell them apart itself. It relies on
     * onclick having set nowshowpop before the popup emits.
     */
    private Observer<Integer> observer = new Observer<Integer>() {
        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(Integer integer) {
            // The index must be valid for the list that fed the popup. For example, picking index
            // 2 in the category popup sets nowtype to "2", puts types.get(2) on tv_fenlei and
            // reloads from page 1.
            switch (nowshowpop) {
                case 0:
                    nowtype = "" + integer;
                    tv_fenlei.setText(types.get(integer));
                    break;
                case 1:
                    nowlevel = "" + integer;
                    tv_zhuanjia.setText(levels.get(integer));
                    break;
                case 2:
                    nowsort = "" + integer;
                    tv_zhineng.setText(sorts.get(integer));
                    break;
            }
            onRefresh();
        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onComplete() {

            // Clearing nowshowpop first makes setBtnColor take its reset branch, returning all
            // three labels to the normal color and arrow.
            nowshowpop = -1;
            setBtnColor();
        }
    };

    private ExpertAdapter expertAdapter;

    private int pagesize = 10;

    /**
     * Kept in the same order as the adapter's items, because item clicks look up the expert id
     * here by adapter position.
     */
    private List<ExpertBean.RowsBean> rowsBeans = new ArrayList<>();

    private List<String> sorts = new ArrayList<>();

    private List<String> types = new ArrayList<>();

    /**
     * Holds only the most recently created popup.
     */
    private SelectExpertConditionPopupWindow popupWindow;
    @Override
    public int getLayoutID() {
        return R.layout.fragment_expert;
    }

    /**
     * The bound fields below are assigned in ExpertFragment$$ViewBinder.bind and cleared in its
     * unbind, so they cannot be private.
     */
    @Bind(R.id.listview)
    AutoLoadRecyclerView listview;

    @Bind(R.id.rotate_header_list_view_frame)
    PtrClassicFrameLayout mPtrFrame;

    @Bind(R.id.laoding_view)
    AVLoadingIndicatorView loading_view;

    @Bind(R.id.tv_fenlei)
    TextView tv_fenlei;

    @Bind(R.id.tv_zhineng)
    TextView tv_zhineng;

    @Bind(R.id.tv_zhuanjia)
    TextView tv_zhuanjia;

    @Bind(R.id.empty_view)
    RelativeLayout empty_view;

    @Override
    public void initData(@NonNull Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Ties the header's last-updated time to this fragment.
        this.mPtrFrame.setLastUpdateTimeHeaderRelateObject(this);
        this.mPtrFrame.setPtrHandler(new PtrDefaultHandler2() {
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
        // The drag has resistance 1.7, and a refresh needs a pull of 1.2 times the header height.
        // With setPullToRefresh(false) the refresh starts on release, and the header stays visible
        // while it runs. The close animations take 200 ms and 1000 ms.
        this.mPtrFrame.setResistance(1.7f);
        this.mPtrFrame.setRatioOfHeaderHeightToRefresh(1.2f);
        this.mPtrFrame.setDurationToClose(200);
        this.mPtrFrame.setDurationToCloseHeader(1000);
        this.mPtrFrame.setPullToRefresh(false);
        this.mPtrFrame.setKeepHeaderWhenRefresh(true);
        listview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        listview.setItemAnimator(new DefaultItemAnimator());
        initAdapter();
        // First load, page 1 with every filter at "0". It also fills the option lists the popups
        // need.
        getinfo();
    }
    @OnClick({R.id.all_fenlei_re,
            R.id.all_zj_re,
            R.id.zhienng_re,
            R.id.ex_top_re,
            R.id.to_search})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.all_fenlei_re:
                // The option lists stay empty until the first successful response, so before then
                // the tap is ignored.
                if (types == null || types.size() == 0) {
                    return;
                }
                nowshowpop = 0;
                // Passes mode 1 with the category list; the level and sort cases below pass 2 and
                // 3 with their own lists. All three use the same observer.
                popupWindow = (SelectExpertConditionPopupWindow) new SelectExpertConditionPopupWindow(getActivity(), 1, types, observer).createPopup();
                // Below Android N the popup drops under the view. From N on it is placed at the
                // screen's left edge just under the view's bottom: a view at y 300 with height 48
                // puts the popup at y 348.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    popupWindow.showAsDropDown(v);
                } else {
                    int[] locations = new int[2];
                    v.getLocationOnScreen(locations);
                    int x = locations[0];
                    int y = locations[1];
                    popupWindow.showAtLocation(v, 0, 0, v.getHeight() + y);
                }
                // Runs after nowshowpop is set, so this label is the one highlighted.
                setBtnColor();
                break;
            case R.id.all_zj_re:
                if (levels == null || levels.size() == 0) {
                    return;
                }
                nowshowpop = 1;
                popupWindow = (SelectExpertConditionPopupWindow) new SelectExpertConditionPopupWindow(getActivity(), 2, levels, observer).createPopup();
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    popupWindow.showAsDropDown(v);
                } else {
                    int[] locations = new int[2];
                    v.getLocationOnScreen(locations);
                    int x = locations[0];
                    int y = locations[1];
                    popupWindow.showAtLocation(v, 0, 0, v.getHeight() + y);
                }
                setBtnColor();

                break;
            case R.id.zhienng_re:
                if (sorts == null || sorts.size() == 0) {
                    return;
                }
                nowshowpop = 2;
                popupWindow = (SelectExpertConditionPopupWindow) new SelectExpertConditionPopupWindow(getActivity(), 3, sorts, observer).createPopup();
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    popupWindow.showAsDropDown(v);
                } else {
                    int[] locations = new int[2];
                    v.getLocationOnScreen(locations);
                    int x = locations[0];
                    int y = locations[1];
                    popupWindow.showAtLocation(v, 0, 0, v.getHeight() + y);
                }
                setBtnColor();
                break;
            case R.id.to_search:
                startActivity(new Intent(getActivity(), SearchExpertActivity.class));
                break;
        }
    }

    /**
     * 设置按钮颜色
     */
    private void setBtnColor() {

        // The highlight branches recolor only the active label. The other labels are restored only
        // when nowshowpop is back at -1.
        if (nowshowpop == 0) {
            tv_fenlei.setTextColor(getResources().getColor(R.color.app_main_color));
            BaseUtility.chanegeDrawableRight(getActivity(), R.mipmap.cf_zj_se_jiantou, tv_fenlei);
        } else if (nowshowpop == 1) {
            tv_zhuanjia.setTextColor(getResources().getColor(R.color.app_main_color));
            BaseUtility.chanegeDrawableRight(getActivity(), R.mipmap.cf_zj_se_jiantou, tv_zhuanjia);
        } else if (nowshowpop == 2) {
            tv_zhineng.setTextColor(getResources().getColor(R.color.app_main_color));
            BaseUtility.chanegeDrawableRight(getActivity(), R.mipmap.cf_zj_se_jiantou, tv_zhineng);
        } else {
            tv_fenlei.setTextColor(getResources().getColor(R.color.app_title_main));
            BaseUtility.chanegeDrawableRight(getActivity(), R.mipmap.cf_zj_jiantou, tv_fenlei);

            tv_zhuanjia.setTextColor(getResources().getColor(R.color.app_title_main));
            BaseUtility.chanegeDrawableRight(getActivity(), R.mipmap.cf_zj_jiantou, tv_zhuanjia);

            tv_zhineng.setTextColor(getResources().getColor(R.color.app_title_main));
            BaseUtility.chanegeDrawableRight(getActivity(), R.mipmap.cf_zj_jiantou, tv_zhineng);


        }

    }

    private void initAdapter() {
        // Starts empty; getinfo adds rows through addList.
        expertAdapter = new ExpertAdapter(new ArrayList<>());
        listview.setAdapter(expertAdapter);
        expertAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position, Object item) {

                Intent intent=new Intent(getActivity(), ExpertIntroductionActivity.class);
                // Depends on rowsBeans matching the adapter position for position; a position
                // beyond rowsBeans would throw here.
                intent.putExtra("exid",rowsBeans.get(position).getId());
                startActivity(intent);
            }
        });

    }
    public void onRefresh() {
        // Both rowsBeans and the adapter are replaced, because getinfo only ever appends and the
        // old rows must be discarded.
        nowpage = 1;
        rowsBeans = new ArrayList<>();
        initAdapter();
        getinfo();
    }

    public void loadMore() {
        // Advanced before the request, and getinfo undoes the step on failure. For example, page 2
        // becomes 3, the request fails, the page returns to 2, and the next pull asks for 3 again.
        nowpage++;
        getinfo();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void getinfo() {

        // Sends the page, category, level and sort as strings, plus an empty fifth argument. The
        // filter values are the observer's latest choices.
        HttpProxy.getInstance(getActivity()).getInfo(nowpage + "", nowtype, nowlevel, nowsort, "", new Observer<RequestData>() {
            @Override
            public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {


            }

            @Override
            public void onNext(@io.reactivex.annotations.NonNull RequestData requestData) {

                loading_view.setVisibility(View.GONE);
                Log.v("userlogin", JSON.toJSONString(requestData));

                // Only code 1 is handled as success. Any other code ends the refresh and shows the
                // empty view when no rows are loaded.
                if (requestData.getCode() == 1) {
                    ExpertBean expertBeans = JSON.parseObject(requestData.getData(), ExpertBean.class);
                    // The filter option lists are replaced on every page, so a popup opened later
                    // uses the latest response.
                    sorts = expertBeans.getSort();
                    levels = expertBeans.getLevel();
                    types = expertBeans.getType();
                    // Rows are appended to both lists in the same order, which keeps item clicks
                    // aligned with rowsBeans.
                    rowsBeans.addAll(expertBeans.getRows());
                    expertAdapter.addList(expertBeans.getRows());
                    mPtrFrame.refreshComplete();
                    listview.loadFinish();
                    // With no rows at all, for example when a filter matches no experts, the frame
                    // is hidden and the empty view takes its place.
                    if (expertAdapter.getItemCount() <= 0) {
                        mPtrFrame.setVisibility(View.GONE);
                        empty_view.setVisibility(View.VISIBLE);
                    } else {
                        mPtrFrame.setVisibility(View.VISIBLE);
                        empty_view.setVisibility(View.GONE);
                    }
                } else {
                    // Undoes loadMore's step so the same page is requested next time; page 1 is
                    // never lowered.
                    if (nowpage > 1) {
                        nowpage--;
                    }
                    mPtrFrame.refreshComplete();
                    listview.loadFinish();
                    if (expertAdapter.getItemCount() <= 0) {
                        empty_view.setVisibility(View.VISIBLE);
                    }
                }

            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                // Unlike the non-success branch, this shows the empty view whatever the item
                // count, and it also hides the loading indicator.
                e.printStackTrace();
                if (nowpage > 1) {
                    nowpage--;
                }
                mPtrFrame.refreshComplete();
                listview.loadFinish();
                empty_view.setVisibility(View.VISIBLE);
                loading_view.setVisibility(View.GONE);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
