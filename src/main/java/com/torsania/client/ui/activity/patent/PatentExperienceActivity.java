/*
 * Collects a report request on one screen: text in anjian_name and fangan_edit, one of three types
 * and at least one purpose. It sends the request to the CRM service and opens the resulting url in
 * PatentDetialActivity. initData fills the purpose list, fetches a token and attaches text and
 * focus listeners, and every relevant input change calls changeBtnBack, which sets create_tuy's
 * tag to 1 or 2. A tap on create_tuy with tag 2 calls wxyreportgetResult, which either opens the
 * returned url or hands the returned id to wxyWaiting. wxyWaiting requests again until the nested
 * code is 0 or 120116, and onDestroy cancels the request currently in flight through
 * waitingDisposable.
 */
package com.torsania.client.ui.activity.patent;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.torsania.client.R;
import com.torsania.client.base.db.UserCache;
import com.torsania.client.base.net.HttpCRMProxy;
import com.torsania.client.base.net.RequestData;
import com.torsania.client.base.ui.activity.BaseSlideActivity;
import com.torsania.client.base.utils.BaseUtility;
import com.torsania.client.custom.view.MyGridView;
import com.torsania.client.custom.view.recycler.AutoLoadRecyclerView;
import com.torsania.client.ui.activity.patent.adapter.PatentAdapter;
import com.torsania.client.ui.activity.patent.model.PatentAimBean;
import com.torsania.client.ui.activity.patent.model.PatentExpBean;
import com.torsania.client.ui.customui.PatentEmojiEditText;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class PatentExperienceActivity extends BaseSlideActivity {
    @Bind(R.id.faming_tv)
    TextView faming_tv;
    @Bind(R.id.shiyong_tv)
    TextView shiyong_tv;
    @Bind(R.id.alltype_tv)
    TextView alltype_tv;
    @Bind(R.id.anjian_name)
    PatentEmojiEditText anjian_name;
    @Bind(R.id.zitigridview)
    MyGridView zitigridview;
    @Bind(R.id.qita_edit)
    PatentEmojiEditText qita_edit;
    @Bind(R.id.qita_lin)
    LinearLayout qita_lin;
    @Bind(R.id.fangan_edit)
    PatentEmojiEditText fangan_edit;
    @Bind(R.id.create_tuy)
    TextView create_tuy;
    @Bind(R.id.scrollview)
    ScrollView scrollview;
    @Bind(R.id.top_title)
    TextView top_title;
    @Bind(R.id.listview)
    AutoLoadRecyclerView listview;

    /**
     * Purpose options shown in zitigridview, where select 1 means unselected and 2 means selected;
     * the entry at the last index is the one that shows or hides qita_lin.
     */
    private List<PatentAimBean> patentAimBeanList=new ArrayList<>();
    /**
     * Stays 0 until a tab is tapped, then holds 1, 2 or 4 depending on the tab; it is sent as a
     * string with the report request, and 0 keeps the create button disabled.
     */
    private int nowselettype=0;
    /**
     * Set only by the gettoken reply in initData when that reply's code is 0; while it is empty,
     * wxyreportgetResult skips the request and calls noNet.
     */
    private String crmtoken="";
    private ArrayList<PatentExpBean> patentExpBeanList=new ArrayList<>();
    private PatentAdapter patentAdapter;
    /**
     * Holds the subscription of the latest request; each request in the polling chain overwrites
     * it, so onDestroy disposes only the one currently in flight.
     */
    private Disposable waitingDisposable;
    @Override
    public int getLayoutID() {
        return R.layout.activity_patent_experience;
    }

    // Enables the create button (tag 2) only when all required inputs are filled
    private void changeBtnBack()
    {
        // Each failed check clears the flag without returning early, because the qita_lin
        // visibility below must be updated on every call.
        boolean showtrure=true;
        if(BaseUtility.isNull(anjian_name.getText().toString().trim()))
        {
            showtrure=false;
        }


        if(BaseUtility.isNull(fangan_edit.getText().toString().trim()))
        {
            showtrure=false;
        }
        if(nowselettype==0)
        {
            showtrure=false;
        }
        // Becomes 1 at the first purpose with select 2; the loop stops there.
        int selected=0;

        for(int i=0;i<patentAimBeanList.size();i++)
        {
            if(patentAimBeanList.get(i).getSelect()==2)
            {
                selected=1;
                break;
            }
        }
        // The last item is the custom purpose, which reveals the extra input
        if(patentAimBeanList.get(patentAimBeanList.size()-1).getSelect()==2)
        {
            qita_lin.setVisibility(View.VISIBLE);
        }else
        {
            qita_lin.setVisibility(View.GONE);
            // Clearing the text when the custom purpose is deselected means a hidden custom
            // purpose is not sent by wxyreportgetResult.
            qita_edit.setText("");
        }
        if(selected==0)
        {
            showtrure=false;
        }

        if(showtrure) {
            // onclick compares this tag's string form against "2", so the Integer 2 here is what
            // lets a tap start the request.
            create_tuy.setTag(2);
            changeBtnColor(getResources().getColor(R.color.white),R.drawable.create_brand_xuanzhong_background);
        } else {
            create_tuy.setTag(1);
            changeBtnColor(getResources().getColor(R.color.app_txt_explain),R.drawable.create_brand_wiexuan_background);
        }
    }

    /**
     * variate is a resolved color value, not a resource id; resid is a drawable resource.
     */
    private void changeBtnColor(int variate,int resid)
    {
        create_tuy.setBackgroundResource(resid);
        create_tuy.setTextColor(variate);
    }


    @Override
    public void initData(@NonNull Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        top_title.setText("专利查新初检");
        fangan_edit.requestFocus();
        // Starts disabled with tag 1 and the unselected look, which is what changeBtnBack produces
        // for empty inputs.
        create_tuy.setTag(1);
        qita_lin.setVisibility(View.GONE);
        changeBtnColor(getResources().getColor(R.color.app_txt_explain),R.drawable.create_brand_wiexuan_background);


        // The entry added last is the one changeBtnBack treats as the custom purpose, so any new
        // option must be added before it.
        patentAimBeanList.add(new PatentAimBean("保护技术",1,1));
        patentAimBeanList.add(new PatentAimBean("保护产品",1,2));

        patentAimBeanList.add(new PatentAimBean("构建专利壁垒",1,3));
        patentAimBeanList.add(new PatentAimBean("获得竞争优势",1,4));

        patentAimBeanList.add(new PatentAimBean("自身防御之用",1,5));
        patentAimBeanList.add(new PatentAimBean("其他(自定义目的）",1,10));



        // FontAdapter reads patentAimBeanList directly, so the list must be filled before the
        // adapter is set.
        zitigridview.setAdapter(new FontAdapter());


        // The token arrives asynchronously; an error or a non-zero code leaves crmtoken empty for
        // the life of the screen, and every create tap then ends in noNet.
        HttpCRMProxy.getInstance(this).gettoken(new Observer<RequestData>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(RequestData requestData) {
                if(requestData.getCode() == 0){
                    crmtoken =requestData.getToken();
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });


        anjian_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // changeBtnBack runs before the length check and sees the over-long text; setText
                // below fires this listener again with the rolled-back text, which evaluates the
                // button once more.
                changeBtnBack();
                // A trimmed length above 50 replaces the text with the value held in the field's
                // inputAfterText.
                if (anjian_name.getText().toString().trim().length() > 50) {
                    showToast("最多输入500个字符");
                    anjian_name.setText(anjian_name.inputAfterText);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        fangan_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                changeBtnBack();
                // Same roll-back as anjian_name, with a limit of 200 trimmed characters.
                if (fangan_edit.getText().toString().trim().length() > 200) {
                    showToast("最多输入200个字符");
                    fangan_edit.setText(fangan_edit.inputAfterText);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        fangan_edit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus)
                {
                    // The scroll is posted rather than run at once, so it happens after the
                    // current focus event has finished.
                    scrollToBottom(scrollview, scrollview.getChildAt(0));
                }
            }
        });

        qita_edit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus)
                {
                    scrollToBottom(scrollview, scrollview.getChildAt(0));
                }
            }
        });

        qita_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Unlike the other two watchers, this one does not call changeBtnBack, because
                // qita_edit's text is not part of the enable check.
                if (qita_edit.getText().toString().trim().length() > 50) {
                    showToast("最多输入500个字符");
                    qita_edit.setText(qita_edit.inputAfterText);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * new Handler() binds to the calling thread's Looper, so this must be called from a thread
     * that has one; the focus listeners here call it on the main thread.
     */
    public static void scrollToBottom(final View scroll, final View inner) {

        Handler mHandler = new Handler();

        mHandler.post(new Runnable() {
            public void run() {
                if (scroll == null || inner == null) {
                    return;
                }
                int offset = inner.getMeasuredHeight() - scroll.getHeight();
                // Scrolling to the child's full measured height overshoots the end, and ScrollView
                // clamps the position to the bottom.
                scroll.scrollTo(0, inner.getMeasuredHeight());
            }
        });
    }

    /**
     * Resets all three tabs to the unselected look and then marks the given one, so exactly one
     * tab looks selected; callers set nowselettype first so that changeBtnBack sees the new type.
     */
    private void changetvback(TextView textView)
    {
        faming_tv.setTextColor(getResources().getColor(R.color.app_title_main));
        faming_tv.setBackgroundResource(R.drawable.create_brand_item_weixuan_bg);


        shiyong_tv.setTextColor(getResources().getColor(R.color.app_title_main));
        shiyong_tv.setBackgroundResource(R.drawable.create_brand_item_weixuan_bg);

        alltype_tv.setTextColor(getResources().getColor(R.color.app_title_main));
        alltype_tv.setBackgroundResource(R.drawable.create_brand_item_weixuan_bg);

        textView.setTextColor(getResources().getColor(R.color.app_main_color));
        textView.setBackgroundResource(R.mipmap.cf_create_brand_xuanzhong);

        changeBtnBack();
    }


    @OnClick({R.id.topback,R.id.faming_tv,R.id.shiyong_tv,R.id.alltype_tv,R.id.create_tuy})
    public void onclick(View view)
    {
        switch (view.getId())
        {
            case R.id.topback:
                finish();
                break;

            case R.id.create_tuy:
                // With tag 1 the tap does nothing and shows no message.
                if(create_tuy.getTag().toString().equals("2"))
                {
                    // The loading state shown here stays up through the polling in wxyWaiting
                    // until a reply path calls hide.
                    loading("生成中");
                    wxyreportgetResult();
                }
                break;

            case R.id.faming_tv:
                nowselettype=1;
                changetvback(faming_tv);
                break;

            case R.id.shiyong_tv:
                nowselettype=2;
                changetvback(shiyong_tv);
                break;

            case R.id.alltype_tv:
                // The third tab sends type 4, not 3.
                nowselettype=4;
                changetvback(alltype_tv);
                break;


        }
    }


    /**
     * Grid adapter over patentAimBeanList; each item's id is its position, and item taps change
     * the shared list and then redraw the grid.
     */
    class  FontAdapter extends BaseAdapter
    {

        @Override
        public int getCount() {
            return patentAimBeanList.size();
        }

        @Override
        public Object getItem(int position) {
            return patentAimBeanList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            Holder holder;
            if(convertView==null) {
                holder=new Holder();
                // Inflating with a null parent means the root layout attributes of
                // item_create_brand are not applied and the grid supplies its own.
                convertView= LayoutInflater.from(PatentExperienceActivity.this).inflate(R.layout.item_create_brand,null);
                ButterKnife.bind(holder,convertView);
                convertView.setTag(holder);
            }else {
                holder=(Holder)convertView.getTag();
            }
            // Text, colors and the check mark are set on every call because a recycled convertView
            // may still show another position's state.
            holder.ziti_tv.setText(patentAimBeanList.get(position).getName());

            if(patentAimBeanList.get(position).getSelect()==1)
            {
                holder.ziti_tv.setTextColor(getResources().getColor(R.color.app_title_main));
                holder.item_back.setBackgroundResource(R.drawable.create_brand_item_weixuan_bg);
                holder.select_ed.setVisibility(View.GONE);
            }else  {
                holder.ziti_tv.setTextColor(getResources().getColor(R.color.app_main_color));
                holder.item_back.setBackgroundResource(R.drawable.create_brand_item_xuanz_bg);
                holder.select_ed.setVisibility(View.VISIBLE);
            }
            // A new listener is set on every getView call and captures this position, so a
            // recycled view always toggles the item it currently shows.
            holder.ziti_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles select between 1 and 2; any value other than 1 becomes 1.
                    if(patentAimBeanList.get(position).getSelect()==1)
                    {
                        patentAimBeanList.get(position).setSelect(2);
                    }else {
                        patentAimBeanList.get(position).setSelect(1);
                    }

                    for(int i=0;i<patentAimBeanList.size();i++) {
                        if(patentAimBeanList.get(i).getSelect()==2)
                        {


                            break;
                        }

                    }

                    // changeBtnBack updates the button and qita_lin from the new select values,
                    // then notifyDataSetChanged redraws every item from them.
                    changeBtnBack();
                    notifyDataSetChanged();
                }
            });
            return convertView;
        }


        class Holder {
            @Bind(R.id.ziti_tv)
            TextView ziti_tv;
            @Bind(R.id.item_back)
            RelativeLayout item_back;
            @Bind(R.id.select_ed)
            ImageView select_ed;

        }
    }


    /**
     * Joins the ids of the selected purposes with commas in list order; for example, items with
     * ids 1 and 3 selected give "1,3", and no selection gives an empty string.
     */
    private void wxyreportgetResult(){

        String applyPurpose="";
        for (int i=0;i<patentAimBeanList.size();i++)
        {
            if(patentAimBeanList.get(i).getSelect()==2)
            {
                // Checking whether the running string is empty decides whether a comma is needed,
                // so the first id has no leading comma.
                if(BaseUtility.isNull(applyPurpose))
                {
                    applyPurpose=""+patentAimBeanList.get(i).getId();
                }else {
                    applyPurpose=applyPurpose+","+patentAimBeanList.get(i).getId();
                }
            }
        }

        // Without a token no request is made, and hide closes the loading state that onclick
        // opened.
        if(!BaseUtility.isNull(crmtoken)) {
            HttpCRMProxy.getInstance(this).wxyreportgetResult(anjian_name.getText().toString().trim(), UserCache.getInstance(this).getUserMsg().getId(), nowselettype + "",
                    UserCache.getInstance(this).getUserMsg().getUserType(), applyPurpose, qita_edit.getText().toString().trim(), fangan_edit.getText().toString().trim(), crmtoken, new Observer<RequestData>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Stored so that onDestroy can cancel this request if the screen
                            // closes before the reply arrives.
                            waitingDisposable = d;
                        }

                        @Override
                        public void onNext(RequestData requestData) {
                            Log.v("userlogin", JSONObject.toJSONString(requestData));
                            if (requestData.getCode() == 0) {
                                JSONObject jsonObject = JSONObject.parseObject(requestData.getData());
                                // A non-empty id means the report is not ready and must be polled;
                                // otherwise the reply already carries the url to open.
                                if(!BaseUtility.isNull(jsonObject.getString("id"))) {
                                    wxyWaiting(jsonObject.getString("id"));
                                }else {
                                    hide();
                                    Intent intent = new Intent(PatentExperienceActivity.this, PatentDetialActivity.class);
                                    // The url is passed under the extra key "url", the same key
                                    // used on the polling path in wxyWaiting.
                                    intent.putExtra("url", jsonObject.getString("url"));
                                    startActivity(intent);
                                }
                            } else {
                                hide();
                                showToast(requestData.getMsg());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            noNet();
                            Log.v("userlogin", e.toString());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            hide();
            noNet();
        }
    }


    @Override
    protected void onDestroy() {
        // Disposing the current subscription means its observer gets no further reply, so no
        // detail screen opens and no new poll starts after the activity is gone.
        if (waitingDisposable != null) {
            waitingDisposable.dispose();
        }
        super.onDestroy();
    }

    // Polls the report until it is finished or rejected
    private void wxyWaiting(final String id)
    {
        // Each reply that is not one of the two final states starts a new request for the same id
        // from inside onNext.
        HttpCRMProxy.getInstance(this).wxyWaiting(id, crmtoken,new Observer<RequestData>() {
            @Override
            public void onSubscribe(Disposable d) {
                waitingDisposable = d;
            }

            @Override
            public void onNext(RequestData requestData) {
                Log.v("userlogin", JSONObject.toJSONString(requestData));
                // If the outer code is not 0, polling stops here and the loading indicator is
                // hidden.
                if(requestData.getCode() == 0){
                    JSONObject jsonObject = JSONObject.parseObject(requestData.getData());
                    // A nested code of 120116 ends polling and shows the nested msg; 0 opens the
                    // nested url; any other value polls again.
                    if(jsonObject.getString("code").equals("120116"))
                    {
                        hide();
                        showToast(jsonObject.getString("msg"));
                    }else if(jsonObject.getString("code").equals("0"))
                    {
                        hide();
                        Intent intent = new Intent(PatentExperienceActivity.this, PatentDetialActivity.class);
                        intent.putExtra("url", jsonObject.getString("url"));
                        startActivity(intent);
                    }else {
                        // The new call's onSubscribe replaces waitingDisposable, so onDestroy
                        // always reaches the newest request in the chain.
                        wxyWaiting(id);
                    }
                } else {
                    hide();
                }
            }

            @Override
            public void onError(Throwable e) {
                noNet();
            }

            @Override
            public void onComplete() {

            }
        });

    }

}
