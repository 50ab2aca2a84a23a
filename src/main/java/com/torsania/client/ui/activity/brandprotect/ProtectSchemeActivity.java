/*
 * Screen where the user collects cities as tags, sets a count in an edit field and requests a
 * generated scheme. The chosen cities arrive as a SelectCityEvent over EventBus. Each event
 * rebuilds cityModelList, the comma-joined userids string and the tag labels, then recreates the
 * TagFlowLayout adapter through initFlowLayout. The generate button and the increment and
 * decrement image buttons store their enabled state as view tags, and onclick reads those tags
 * before it acts. Generating first fetches a token, then sends the city ids, the count and the
 * user data, and opens ProtectDetialActivity with the returned url.
 */
package com.torsania.client.ui.activity.brandprotect;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.torsania.client.R;
import com.torsania.client.base.db.UserCache;
import com.torsania.client.base.net.HttpCRMProxy;
import com.torsania.client.base.net.RequestData;
import com.torsania.client.base.statistics.DataStatisticsUtils;
import com.torsania.client.base.ui.activity.BaseSlideActivity;
import com.torsania.client.base.utils.BaseUtility;
import com.torsania.client.base.utils.TxtUtil;
import com.torsania.client.ui.activity.brandprotect.model.CityModel;
import com.torsania.client.ui.activity.brandprotect.model.SelectCityEvent;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 保护方案
 */

public class ProtectSchemeActivity extends BaseSlideActivity {
    @Bind(R.id.top_title)
    TextView top_title;
    @Bind(R.id.shengcheng_btn)
    TextView shengcheng_btn;
    @Bind(R.id.id_flowlayout)
    TagFlowLayout mFlowLayout;//TagFlowLayout是FlowLayout的子类
    /**
     * Array copy of valsList handed to the adapter. Its last index always marks the city-picker
     * tag.
     */
    private String[] mVals;//定义mVals，存放标签数据
    /**
     * Cities in the same order as the tags, so a tag position is also an index into this list.
     */
    private List<CityModel> cityModelList = new ArrayList<>();
    /**
     * City names followed by one trailing "Hello" entry, which becomes the picker tag.
     */
    private List<String> valsList = new ArrayList<>();
    @Bind(R.id.nowcount)
    EditText nowcount;
    /**
     * Comma-joined cityid values. They are passed to the picker as the "cityids" extra and sent as
     * the scheme request data. The string is empty until a city is chosen.
     */
    private String userids = "";
    @Bind(R.id.jia_btn)
    ImageView jia_btn;
    @Bind(R.id.jian_btn)
    ImageView jian_btn;

    @Override
    public int getLayoutID() {
        return R.layout.activity_protect_scheme;
    }

    /**
     * Puts the cursor at the end of the count field after a programmatic setText. The instanceof
     * check skips text that is not Spannable.
     */
    private void setEditGB(){
        // 获取原本的Text, 并定正移标
        CharSequence text = nowcount.getText();
        if (text instanceof Spannable) {
            Spannable spanText = (Spannable) text;
            Selection.setSelection(spanText, text.length());
        }
    }

    @Override
    public void initData(@NonNull Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Registered here and unregistered in onDestroy. Events posted before initData are not
        // delivered to this activity.
        EventBus.getDefault().register(this);
        top_title.setText("国际商标保护方案");
        // With only this entry, the flow layout starts with just the picker tag.
        valsList.add("Hello");
        initFlowLayout();
        // Initial state: decrement disabled, increment enabled, generate disabled, with tag 1 on
        // the generate button meaning disabled.
        forbidBtn(jian_btn, true);
        forbidBtn(jia_btn, false);
        shengcheng_btn.setTag(1);
        setEditGB();
        shengcheng_btn.setBackgroundColor(getResources().getColor(R.color.app_txt_auxiliary));
        shengcheng_btn.setTextColor(getResources().getColor(R.color.app_txt_explain));
        nowcount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            // setText calls inside this method re-enter the watcher with the new text before the
            // rest of the current call runs.
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                if(!TxtUtil.isEmpty(nowcount.getText().toString())){
                    try {
                        // A leading zero is stripped. For example, "07" becomes Integer 7, and the
                        // field is reset to "7".
                        if((s.length()>1)&&s.charAt(0)=='0'){
                            try{
                                Integer in=Integer.valueOf(s.toString());
                                nowcount.setText(in.toString());
                            }catch(NumberFormatException e){
                                e.printStackTrace();
                            }

                        }
                        // Non-numeric text throws here and is swallowed by the outer catch, so no
                        // button state changes.
                        int thiscount11 = Integer.parseInt(nowcount.getText().toString().trim());
                        // Typing "0" clears the field. The cleared text re-enters the watcher,
                        // which skips it because it is empty.
                        if(thiscount11==0){
                            nowcount.setText("");
                            forbidBtn(jian_btn,true);
                        }
                        // For example, "60" is replaced by "45", a toast is shown and increment is
                        // disabled. The reset text passes through the watcher again as 45.
                        if(thiscount11>45){
                            nowcount.setText("45");
                            setEditGB();
                            showToast("最多只能填写45个");
                            forbidBtn(jia_btn,true);
                        }else{
                            forbidBtn(jia_btn,false);
                            if(thiscount11==1){
                                forbidBtn(jian_btn,true);
                            }else{
                                forbidBtn(jian_btn,false);
                            }
                        }
                    }catch (Exception ex){

                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
    /**
     * Tag 2 means disabled and shows a grey background. Tag 1 means enabled and shows a white
     * background. onclick compares tag.toString() with "1".
     */
    private void forbidBtn(ImageView imageview, boolean forbid) {
        if(forbid){
            imageview.setBackgroundColor(getResources().getColor(R.color.app_txt_auxiliary));
            imageview.setTag(2);
        }else{
            imageview.setBackgroundColor(getResources().getColor(R.color.white));
            imageview.setTag(1);
        }
    }

    /**
     * Rebuilds mVals from valsList and installs a new adapter on every call, so all tags are
     * re-rendered. The listeners read the mVals field, so they see the latest array.
     */
    private void initFlowLayout(){
        mVals = new String[valsList.size()];
        for(int i = 0;i < valsList.size();i++){
            mVals[i] = valsList.get(i);
        }
        mFlowLayout.setAdapter(new TagAdapter<String>(mVals)
        {
            @Override
            public View getView(FlowLayout parent, final int position, String s)
            {
                LinearLayout itemselect;
                // The last position inflates the picker layout and never sets a name, so the text
                // of the trailing entry is not shown.
                if(position==mVals.length-1){
                    itemselect = (LinearLayout) LayoutInflater.from(ProtectSchemeActivity.this).inflate(R.layout.item_baohu_selectcity,mFlowLayout, false);
                    itemselect.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(ProtectSchemeActivity.this,SelectCityListActivity.class);
                            intent.putExtra("cityids",userids);
                            startActivity(intent);
                            DataStatisticsUtils.getInstance(ProtectSchemeActivity.this).clickActivity("2014003");
                        }
                    });
                }else{
                    itemselect = (LinearLayout) LayoutInflater.from(ProtectSchemeActivity.this).inflate(R.layout.item_baohu_city,mFlowLayout, false);
                    TextView name = (TextView)itemselect.findViewById(R.id.name);
                    ImageView delete = (ImageView)itemselect.findViewById(R.id.delete);
                    delete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tags [A, B, picker]: deleting B removes index 1 from cityModelList.
                            // The lists are then rebuilt as in Event.
                            cityModelList.remove(position);
                            // The generate button becomes enabled (tag 2) only while at least one
                            // city remains.
                            if(cityModelList.size()>0){
                                shengcheng_btn.setBackgroundColor(getResources().getColor(R.color.app_main_color));
                                shengcheng_btn.setTextColor(getResources().getColor(R.color.white));
                                shengcheng_btn.setTag(2);
                            }else{
                                shengcheng_btn.setTag(1);
                                shengcheng_btn.setBackgroundColor(getResources().getColor(R.color.app_txt_auxiliary));
                                shengcheng_btn.setTextColor(getResources().getColor(R.color.app_txt_explain));
                            }
                            userids = "";
                            valsList = new ArrayList<>();
                            for(int i = 0;i<cityModelList.size();i++){
                                if(i==0){
                                    userids =cityModelList.get(i).cityid;
                                }else{
                                    userids = userids+","+cityModelList.get(i).cityid;
                                }

                                valsList.add(cityModelList.get(i).name);
                            }
                            valsList.add("Hello");
                            initFlowLayout();
                        }
                    });
                    name.setText(s);
                }
                return itemselect;
            }
        });
        // 标签点击监听事件
        mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if(position==mVals.length-1){
                    Intent intent = new Intent(ProtectSchemeActivity.this,SelectCityListActivity.class);
                    intent.putExtra("cityids",userids);
                    startActivity(intent);
                    DataStatisticsUtils.getInstance(ProtectSchemeActivity.this).clickActivity("2014003");
                }
                return true;
            }
        });
        // Installed with an empty body, so selection changes have no effect.
        mFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
            }
        });
    }
    /**
     * Runs on the main thread because it touches views. It replaces cityModelList with the event's
     * list and rebuilds everything derived from it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(SelectCityEvent messageEvent) {
        cityModelList = messageEvent.getCityModelList();
        if(cityModelList.size()>0){
            shengcheng_btn.setBackgroundColor(getResources().getColor(R.color.app_main_color));
            shengcheng_btn.setTextColor(getResources().getColor(R.color.white));
            shengcheng_btn.setTag(2);
        }else{
            shengcheng_btn.setTag(1);
            shengcheng_btn.setBackgroundColor(getResources().getColor(R.color.app_txt_auxiliary));
            shengcheng_btn.setTextColor(getResources().getColor(R.color.app_txt_explain));
        }
        userids = "";
        valsList = new ArrayList<>();
        // For example, cityids "11" and "12" give userids "11,12" and valsList [name1, name2,
        // "Hello"].
        for(int i = 0;i<cityModelList.size();i++){
            if(i==0){
                userids =cityModelList.get(i).cityid;
            }else{
                userids = userids+","+cityModelList.get(i).cityid;
            }

            valsList.add(cityModelList.get(i).name);
        }
        valsList.add("Hello");
        initFlowLayout();
    }
    /**
     * One handler for the back, generate, decrement and increment views. It branches on the view
     * id.
     */
    @OnClick({R.id.topback,R.id.shengcheng_btn,R.id.jia_btn, R.id.jian_btn})
    public void onclick(View view){
        switch (view.getId()){
            case R.id.topback:
                finish();
                break;
            case R.id.shengcheng_btn:
                // Tag "2" is set only while cityModelList is non-empty, so with no cities a tap
                // does nothing.
                if(shengcheng_btn.getTag().toString().trim().equals("2")){
                    // An empty count shows a toast instead of sending the request.
                    if(BaseUtility.isNull(nowcount.getText().toString().trim())){
                        showToast("方案数最少为1");
                    }else{
                        loading("生成中");
                        getGroupedC(userids);
                        DataStatisticsUtils.getInstance(this).clickActivity("2014002");
                    }
                }
                break;
            case R.id.jian_btn:
                if(!BaseUtility.isNull(nowcount.getText().toString().trim())){
                    // Acts only when decrement is enabled. For example, 2 becomes 1 and then
                    // disables decrement, and any value below 45 re-enables increment.
                    if(jian_btn.getTag().toString().equals("1")){
                        int nowfacount = Integer.parseInt(nowcount.getText().toString().trim());
                        if(nowfacount>1){
                            nowfacount = nowfacount -1;
                            nowcount.setText(""+nowfacount);
                            setEditGB();
                            forbidBtn(jian_btn,false);
                        }
                        if(nowfacount==1){
                            forbidBtn(jian_btn,true);
                        }
                    if(nowfacount<45){
                        forbidBtn(jia_btn,false);
                    }
                }
                }
                break;
            case R.id.jia_btn:
                if(!BaseUtility.isNull(nowcount.getText().toString().trim())){
                    // Acts only when increment is enabled. For example, 44 becomes 45 and disables
                    // increment, and any value above 1 re-enables decrement.
                    if(jia_btn.getTag().toString().equals("1")){
                        int nowfacount = Integer.parseInt(nowcount.getText().toString().trim());
                        if(nowfacount<45){
                            nowfacount = nowfacount +1;
                            nowcount.setText(""+nowfacount);
                            setEditGB();
                            forbidBtn(jia_btn,false);
                        }
                        if(nowfacount==45){
                            forbidBtn(jia_btn,true);
                        }
                        if(nowfacount>1){
                            forbidBtn(jian_btn,false);
                        }
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The isRegistered check avoids unregistering a subscriber that EventBus does not hold.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);//反注册EventBus
        }
    }


    /**
     * 生成集团方案
     */
    private void getGroupedC(final String data){
        // Two requests: a token is fetched first, and the scheme request is sent only when that
        // returns code 0. On a token error the loading dialog is hidden.
        HttpCRMProxy.getInstance(this).gettoken(new Observer<RequestData>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(RequestData requestData) {
                // Only a response with code 0 carries a usable token. Any other code just hides
                // the loading dialog.
                if (requestData.getCode()==0)
                {
                    // Sends the comma-joined city ids, the cached user id, the trimmed count text,
                    // the user type and the fresh token.
                    HttpCRMProxy.getInstance(ProtectSchemeActivity.this).getResult(data, UserCache.getInstance(ProtectSchemeActivity.this).getUserMsg().getId(), nowcount.getText().toString().trim(), UserCache.getInstance(ProtectSchemeActivity.this).getUserMsg().getUserType(),requestData.getToken(), new Observer<RequestData>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(RequestData requestData) {
                            // The dialog is hidden on every response, before the code is checked.
                            hide();
                            Log.v("userlogin", JSONObject.toJSONString(requestData));
                            if (requestData.getCode()==0)
                            {
                                Intent intent = new Intent(ProtectSchemeActivity.this,ProtectDetialActivity.class);
                                // The response data is parsed as JSON, and its "url" field is
                                // appended to getAPPUrl() to form the page opened in
                                // ProtectDetialActivity.
                                JSONObject jsonObject = JSONObject.parseObject(requestData.getData());
                                intent.putExtra("url",new com.torsania.client.base.wxy.http.HttpProxy(ProtectSchemeActivity.this).getAPPUrl()+jsonObject.getString("url"));
                                startActivity(intent);

                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failure of the second request is reported through noNet.
                            noNet();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
                }else{
                    hide();
                }
            }

            @Override
            public void onError(Throwable e) {
                hide();
                noNet();
            }

            @Override
            public void onComplete() {

            }
        });

    }
}
