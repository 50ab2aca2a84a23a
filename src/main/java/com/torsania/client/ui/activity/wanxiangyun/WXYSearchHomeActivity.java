/*
 * Search landing screen that shows past search terms as tappable chips in a flow layout, using a
 * history store created in initObject and keyed by "wxy", "wxy". Each onResume rebuilds the chips
 * from that store, so terms saved on the search screen show up on return. Tapping a chip saves the
 * term again and opens WXYSearchActivity with it as "searchTxt"; the search bar opens that screen
 * with no text. The clear control empties the store and rebuilds, which hides the history section.
 * The back control finishes the activity.
 */
package com.torsania.client.ui.activity.wanxiangyun;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.lankton.flowlayout.FlowLayout;

import com.torsania.client.R;
import com.torsania.client.base.ui.activity.BaseSlideActivity;
import com.torsania.client.base.utils.ScreenUtil;
import com.torsania.client.db.SearchCustomerDBManager;
import com.torsania.client.utils.DensityUtil;

import custom.widgets.ripples.RippleTextView;

import java.util.List;

public class WXYSearchHomeActivity extends BaseSlideActivity{
    @Bind(R.id.act_wxy_search_home_flowlayout)
    FlowLayout flowLayout;
    @Bind(R.id.act_wxy_search_home_search_history)
    LinearLayout  llSearchHistory;

    @Bind(R.id.act_wxy_search_home_cleardb)
    RippleTextView tvClearDB;
    @Bind(R.id.act_wxy_search_home_search)
    LinearLayout llSearch;



    /**
     * History store shared by initHistoryList, the clear action and the chip taps; it stays null
     * until initObject runs.
     */
    private SearchCustomerDBManager searchCustomerDBManager;

    @Override
    public int getLayoutID() {
        return R.layout.act_wxy_search_home;
    }

    @Override
    protected void onResume() {
        super.onResume();
        initHistoryList();
    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        super.initView(savedInstanceState);
    }

    @Override
    public void initObject(@NonNull Bundle savedInstanceState) {
        super.initObject(savedInstanceState);
        searchCustomerDBManager = new SearchCustomerDBManager(this);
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
    /**
     * Wired to topback by the generated binder, separately from the ids handled in onClick(View,
     * int).
     */
    @OnClick({R.id.topback})
    public void onclick(View v){
        switch (v.getId()){
            case R.id.topback:
                finish();
                break;
        }
    }



    /**
     * Tells the clear control and the search bar apart by comparing clickID with their view ids;
     * any other id does nothing.
     */
    @Override
    public void onClick(View v, int clickID) {
        if (clickID==tvClearDB.getId()){
            // The delete is followed at once by a rebuild, so the chips vanish and the section is
            // hidden without waiting for the next resume.
            searchCustomerDBManager.deleteAll("wxy", "wxy");
            initHistoryList();
        }else if (clickID==llSearch.getId()){
            Intent intent=new Intent(this, WXYSearchActivity.class);
            startActivity(intent);
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
    }


    /**
     * Builds one history chip. The text is capped at half the screen width less a 36dp margin
     * converted by DensityUtil; for example, with a screen width of 1080 and a margin that
     * converts to 108, the cap is 540 - 108 = 432.
     */
    private View getSearchHistoryItem(final String text){
        View view=getLayoutInflater().inflate(R.layout.view_search_history_item,null);
        TextView textView= (TextView) view.findViewById(R.id.view_search_hsitory_item_text);
        int width= ScreenUtil.getScreenWidth(this);
        textView.setMaxWidth(width/2- DensityUtil.dip2px(this,36f));
        textView.setText(text);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saves the tapped term under the same "wxy" keys before opening the search
                // screen, so it is in the store when this screen resumes.
                searchCustomerDBManager.addData(text,"wxy","wxy");
                Intent intent=new Intent(WXYSearchHomeActivity.this, WXYSearchActivity.class);
                intent.putExtra("searchTxt",text);
                startActivity(intent);
            }
        });

        return view;
    }

    /**
     * Called from onResume and after a clear; reads every stored term and turns each one into a
     * chip, in list order.
     */
    private void initHistoryList(){
        List<String> list= searchCustomerDBManager.getDataList("wxy","wxy");
        // Old chips are removed first, so calling this again replaces the chips instead of adding
        // a second copy.
        flowLayout.removeAllViews();
        // An empty list hides the whole history block rather than showing an empty container.
        if (list.size()>0) {
            for (int i=0;i<list.size();i++){
                flowLayout.addView(getSearchHistoryItem(list.get(i)));

            }
            flowLayout.specifyLines(10);
            llSearchHistory.setVisibility(View.VISIBLE);
        }else {
            llSearchHistory.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
