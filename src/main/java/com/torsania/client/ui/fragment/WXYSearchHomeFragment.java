/*
 * Search start page that lists stored search history as tappable chips and opens the search
 * screen. The history is read from SearchCustomerDBManager under the "wxy" keys. initObject
 * creates the manager, and onResume rebuilds the chips every time the fragment is shown, so
 * changes made elsewhere appear on return. Tapping a chip passes its term to addData and opens the
 * search with the term as searchTxt. The clear button deletes all rows and then rebuilds the now
 * empty list.
 */
package com.torsania.client.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import cn.lankton.flowlayout.FlowLayout;

import com.torsania.client.R;
import com.torsania.client.base.ui.fragment.BaseFragment;
import com.torsania.client.base.utils.ScreenUtil;
import com.torsania.client.db.SearchCustomerDBManager;
import com.torsania.client.ui.activity.wanxiangyun.WXYSearchActivity;
import com.torsania.client.utils.DensityUtil;

import custom.widgets.ripples.RippleTextView;

import java.util.List;

public class WXYSearchHomeFragment extends BaseFragment {

    @Bind(R.id.act_wxy_search_home_flowlayout)
    FlowLayout flowLayout;//历史搜索
    @Bind(R.id.act_wxy_search_home_search_history)
    LinearLayout llSearchHistory;
    @Bind(R.id.act_wxy_search_home_cleardb)
    RippleTextView tvClearDB;
    @Bind(R.id.act_wxy_search_home_search)
    LinearLayout llSearch;
    private SearchCustomerDBManager searchCustomerDBManager;

    @Override
    public int getLayoutID() {
        return R.layout.act_wxy_search_home;
    }

    @Override
    public void onResume() {
        super.onResume();
        initHistoryList();
    }

    @Override
    public void initObject(@NonNull Bundle savedInstanceState) {
        super.initObject(savedInstanceState);
        searchCustomerDBManager = new SearchCustomerDBManager(getActivity());
    }

    @Override
    public void initData(@NonNull Bundle savedInstanceState) {
        super.initData(savedInstanceState);

    }

    @Override
    public void initListener() {
        tvClearDB.setOnClickListener(this);
        llSearch.setOnClickListener(this);
    }

    @Override
    public void onClick(View v, int clickID) {
        // Clicks are told apart by comparing the clicked id with each bound view's id.
        if (clickID == tvClearDB.getId()) {
            // After deleting, the list is rebuilt at once, which hides the history section because
            // it is now empty.
            searchCustomerDBManager.deleteAll("wxy", "wxy");
            initHistoryList();
        } else if (clickID == llSearch.getId()) {
            Intent intent = new Intent(getActivity(), WXYSearchActivity.class);
            startActivity(intent);
        }
    }

    private View getSearchHistoryItem(final String text) {
        View view = getLayoutInflater().inflate(R.layout.view_search_history_item, null);
        TextView textView = (TextView) view.findViewById(R.id.view_search_hsitory_item_text);

        int width = ScreenUtil.getScreenWidth(getActivity());
        // Caps a chip at half the screen width minus 36dp; on a 1080px-wide screen at 3x density
        // that is 540 - 108 = 432px.
        textView.setMaxWidth(width / 2 - DensityUtil.dip2px(getActivity(), 36));

        textView.setText(text);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped term is passed to addData before the search screen opens.
                searchCustomerDBManager.addData(text,"wxy","wxy");

                Intent intent = new Intent(getActivity(), WXYSearchActivity.class);
                intent.putExtra("searchTxt", text);
                startActivity(intent);
            }
        });
        return view;
    }

    private void initHistoryList() {
        List<String> searchArr = searchCustomerDBManager.getDataList("wxy", "wxy");
        // Old chips are removed first, so repeated onResume calls don't add duplicates.
        flowLayout.removeAllViews();

        // With no stored history, the whole history section is hidden rather than left empty.
        if (searchArr.size() > 0) {
            for (int i = 0; i < searchArr.size(); i++) {
                flowLayout.addView(getSearchHistoryItem(searchArr.get(i)));
            }
            flowLayout.specifyLines(10);//设置显示10行

            llSearchHistory.setVisibility(View.VISIBLE);
        } else {
            llSearchHistory.setVisibility(View.GONE);
        }
    }
}
