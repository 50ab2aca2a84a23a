/*
 * Lets the user filter a city list passed in through the intent, tick cities and send the ticked
 * ones back. The list arrives in initData, and typing flips the top button between search and
 * cancel. Pressing search copies matching cities into cityModelList and builds the adapter, whose
 * row taps come back through an Observer that toggles the selected flag and recounts. Clear and
 * save read the same cityModelList, and save posts a SelectCityEvent on the default EventBus
 * before finishing. The CityModel objects are shared by both lists, so a tick set in one result
 * stays set when the same city appears in a later search.
 */
package com.torsania.client.ui.activity.brandprotect;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.torsania.client.R;
import com.torsania.client.base.ui.activity.BaseSlideActivity;
import com.torsania.client.base.utils.TxtUtil;
import com.torsania.client.ui.activity.brandprotect.adapter.SelectCommonCityAdapter;
import com.torsania.client.ui.activity.brandprotect.model.CityModel;
import com.torsania.client.ui.activity.brandprotect.model.SelectCityEvent;

import custom.widgets.ripples.RippleTextView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchCityActivity extends BaseSlideActivity {
    @Bind(R.id.recycler_view)
    RecyclerView recycler_view;
    @Bind(R.id.act_wxy_search_editetext)
    EditText editText;
    @Bind(R.id.act_wxy_search_ec)
    RippleTextView tvEC;
    @Bind(R.id.now_select_count)
    TextView now_select_count;
    @Bind(R.id.qingchu_btn)
    TextView qingchu_btn;
    @Bind(R.id.baocun_btn)
    TextView baocun_btn;
    @Bind(R.id.nodata_view)
    TextView nodata_view;
    /**
     * Rows currently shown and counted. Each successful search replaces this list wholesale, so
     * clear, save and the counter only see the latest result.
     */
    private List<CityModel> cityModelList = new ArrayList<>();
    /**
     * Full list that searches read from; filtering never shrinks it.
     */
    private List<CityModel> citylList = new ArrayList<>();
    private SelectCommonCityAdapter selectCommonCityAdapter;
    private int nowselect;//所选城市个数

    @Override
    public int getLayoutID() {
        return R.layout.activity_search_city;
    }

    @Override
    public void initData(@NonNull Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        nodata_view.setVisibility(View.GONE);
        // Replaces the empty list from the declaration with the one passed in under the key
        // "citylist".
        citylList = getIntent().getParcelableArrayListExtra("citylist");
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The button label doubles as the mode flag read in onclick: empty text sets
                // cancel (取消) and restores the list view, and any text sets search (搜索). A
                // space-only entry counts as text here.
                if (TxtUtil.isEmpty(editText.getText().toString())) {
                    tvEC.setText("取消");
                    nodata_view.setVisibility(View.GONE);
                    recycler_view.setVisibility(View.VISIBLE);
                } else {
                    tvEC.setText("搜索");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.act_wxy_search_ec, R.id.qingchu_btn, R.id.baocun_btn})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.act_wxy_search_ec:
                // Matching is a plain, case-sensitive substring test on the trimmed entry. For
                // names Aston, Astra and Bolt, the entry "Ast" gives two rows, while a space-only
                // entry trims to empty and matches every city.
                if (tvEC.getText().toString().trim().equals("搜索")) {
                    List<CityModel> result = new ArrayList<>();
                    for (int i = 0; i < citylList.size(); i++) {
                        if (citylList.get(i).name.contains(editText.getText().toString().trim())) {
                            result.add(citylList.get(i));
                        }
                    }
                    // An empty result leaves cityModelList and the adapter as they were and only
                    // swaps the list for the no-data view.
                    if (result.size() > 0) {
                        cityModelList = result;
                        initRecyclerView();
                    } else {
                        nodata_view.setVisibility(View.VISIBLE);
                        recycler_view.setVisibility(View.GONE);
                    }
                } else {
                    finish();
                }

                break;
            case R.id.qingchu_btn:
                // Order matters: flags are cleared first so initBottomView counts zero, then the
                // adapter built by initRecyclerView redraws the unticked rows.
                cleanDataSelect();
                initBottomView();
                selectCommonCityAdapter.notifyDataSetChanged();
                break;
            case R.id.baocun_btn:
                ArrayList<CityModel> selectcitylist = new ArrayList<>();
                // Only ticked cities in the current result are collected; ticks on cities outside
                // it are not sent.
                for (int i = 0; i < cityModelList.size(); i++) {
                    if (cityModelList.get(i).selected) {
                        selectcitylist.add(cityModelList.get(i));
                    }
                }
                // Up to 20 ticked cities are allowed. With 21, a toast is shown and the screen
                // stays open with the ticks kept.
                if (selectcitylist.size() > 20) {
                    showToast("所选国家不能超过20个");
                } else {
                    EventBus.getDefault().post(new SelectCityEvent(selectcitylist));
                    finish();
                }
                break;
            default:
                break;
        }
    }

    private Context getActivity() {
        return this;
    }

    /**
     * Builds a fresh layout manager and adapter over the current cityModelList on each successful
     * search, then refreshes the bottom bar so its count matches the new rows.
     */
    public void initRecyclerView() {
        nodata_view.setVisibility(View.GONE);
        recycler_view.setVisibility(View.VISIBLE);
        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        selectCommonCityAdapter = new SelectCommonCityAdapter(cityModelList);

        selectCommonCityAdapter.setObserver(new Observer<Integer>() {

            @Override
            public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

            }

            @Override
            public void onNext(@io.reactivex.annotations.NonNull Integer s) {
                // s is the row position the adapter emits. The flag is flipped on the shared
                // CityModel, then the whole list is redrawn and the counter recomputed.
                if (cityModelList.get(s).selected) {
                    cityModelList.get(s).selected = false;
                } else {
                    cityModelList.get(s).selected = true;
                }
                selectCommonCityAdapter.notifyDataSetChanged();
                initBottomView();
            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
        recycler_view.setAdapter(selectCommonCityAdapter);
        initBottomView();
    }

    /**
     * Recounts ticked rows from scratch instead of adjusting nowselect, so the count stays right
     * after toggles, clears and new searches. With any tick, the clear button shows and save gets
     * the active style and tag 2; with none, it gets tag 1 and the muted style.
     */
    private void initBottomView() {
        nowselect = 0;
        for (int i = 0; i < cityModelList.size(); i++) {
            if (cityModelList.get(i).selected) {
                nowselect += 1;
            }
        }

        if (nowselect > 0) {
            qingchu_btn.setVisibility(View.VISIBLE);
            baocun_btn.setBackgroundResource(R.drawable.baohu_baocun_bg);
            baocun_btn.setTextColor(getResources().getColor(R.color.white));
            baocun_btn.setTag(2);
        } else {
            qingchu_btn.setVisibility(View.GONE);
            baocun_btn.setBackgroundResource(R.drawable.baohu_baocun1_bg);
            baocun_btn.setTextColor(getResources().getColor(R.color.app_txt_explain));
            baocun_btn.setTag(1);
        }
        // Appending the empty string makes setText take the count as text rather than as a
        // resource id.
        now_select_count.setText(nowselect + "");
    }

    /**
     * Resets every flag in the current result only; cities outside it keep their ticks.
     */
    private void cleanDataSelect() {
        for (int i = 0; i < cityModelList.size(); i++) {
            cityModelList.get(i).selected = false;
        }
        nowselect = 0;
    }
}
