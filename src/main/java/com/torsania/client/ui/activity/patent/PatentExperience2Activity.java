/*
 * Runs a patent pre-check screen: a vertical list backed by a PatentAdapter seeded with three
 * PatentExpBean items, with the activity passed in as the adapter's PatentCallBack. When the
 * adapter reports the entered values, the activity shows a loader and submits a report request. If
 * the reply carries an id, it polls the waiting endpoint until a final inner code arrives. A url
 * from either step opens PatentDetialActivity. waitingDisposable keeps the latest subscription so
 * onDestroy can cancel it, and both the back button and onStop call the adapter's closeKEYBr.
 */
package com.torsania.client.ui.activity.patent;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.torsania.client.R;
import com.torsania.client.base.db.UserCache;
import com.torsania.client.base.net.HttpCRMProxy;
import com.torsania.client.base.net.RequestData;
import com.torsania.client.base.ui.activity.BaseSlideActivity;
import com.torsania.client.base.utils.BaseUtility;
import com.torsania.client.custom.view.recycler.AutoLoadRecyclerView;
import com.torsania.client.ui.activity.patent.adapter.PatentAdapter;
import com.torsania.client.ui.activity.patent.model.PatentAimBean;
import com.torsania.client.ui.activity.patent.model.PatentCallBack;
import com.torsania.client.ui.activity.patent.model.PatentExpBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class PatentExperience2Activity extends BaseSlideActivity implements PatentCallBack {
    @Bind(R.id.top_title)
    TextView top_title;
    @Bind(R.id.listview)
    AutoLoadRecyclerView listview;

    private LinearLayoutManager linearLayoutManager;
    private PatentAdapter patentAdapter;
    private List<PatentAimBean> patentAimBeanList=new ArrayList<>();
    private ArrayList<PatentExpBean> patentExpBeanList=new ArrayList<>();
    /**
     * Each request, initial or poll, overwrites this in onSubscribe, so only the most recent
     * subscription is ever disposed.
     */
    private Disposable waitingDisposable;
    @Override
    public int getLayoutID() {
        return R.layout.activity_patent_experience2;
    }

    @Override
    public void initData(@NonNull Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        top_title.setText("专利查新初检");
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        listview.setLayoutManager(linearLayoutManager);
        listview.setItemAnimator(new DefaultItemAnimator());
        // Three entries with values 1, 2 and 3 are added before the adapter is created, so the
        // list starts with exactly these three items.
        patentExpBeanList.add(new PatentExpBean(1));
        patentExpBeanList.add(new PatentExpBean(2));
        patentExpBeanList.add(new PatentExpBean(3));
        // The activity fills both remaining arguments; because it implements PatentCallBack, the
        // adapter can call toitem and wxyreportgetResultBack through it.
        patentAdapter=new PatentAdapter(patentExpBeanList,this,this);
        listview.setAdapter(patentAdapter);
    }


    @OnClick({R.id.topback})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.topback:
                // closeKEYBr is called before finish(); onStop calls it again as the activity
                // stops.
                patentAdapter.closeKEYBr();
                finish();
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        patentAdapter.closeKEYBr();
    }

    @Override
    protected void onDestroy() {
        // This is still null if no request was ever started; disposing stops further callbacks, so
        // no poll keeps running after the screen is gone.
        if (waitingDisposable != null) {
            waitingDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * Aligns item n with the top of the list at offset 0, then sets stackFromEnd on the same
     * manager; for example, toitem(2) brings the third entry to the top.
     */
    public void MoveToPosition(LinearLayoutManager manager, int n) {

        manager.scrollToPositionWithOffset(n, 0);
        manager.setStackFromEnd(true);
    }
    @Override
    public void toitem(int postion) {
        MoveToPosition(linearLayoutManager,postion);
    }

    @Override
    public void wxyreportgetResultBack(String crmtoken, String applyPurpose, String nowselettype, String anjian, String fangan, String qita) {
        // The loader goes up before any check; the normal exits below call hide(), while network
        // errors call noNet() instead.
        loading("生成中");
        wxyreportgetResult(crmtoken, applyPurpose, nowselettype, anjian, fangan, qita);
    }
    private void wxyreportgetResult(final String crmtoken, String applyPurpose, String nowselettype, String anjian, String fangan, String qita) {
        // A token that BaseUtility.isNull rejects sends no request and only hides the loader.
        if(!BaseUtility.isNull(crmtoken)){
            // The proxy takes anjian first, then the user id and user type from UserCache around
            // nowselettype, then applyPurpose, qita, fangan and the token, which differs from this
            // method's parameter order.
            HttpCRMProxy.getInstance(PatentExperience2Activity.this).wxyreportgetResult(anjian,
                    UserCache.getInstance(PatentExperience2Activity.this).getUserMsg().getId(),
                    nowselettype+"",
                    UserCache.getInstance(PatentExperience2Activity.this).getUserMsg().getUserType(),
                    applyPurpose,qita,fangan,crmtoken,
                    new Observer<RequestData>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            waitingDisposable = d;
                        }

                        @Override
                        public void onNext(RequestData o) {
                            Log.v("userlogin", JSONObject.toJSONString(o));
                            // Outer code 0 means the data string is JSON. A non-empty id means the
                            // report must be polled for, and otherwise the url in the same object
                            // is opened at once.
                            if (o.getCode() == 0) {
                                JSONObject jsonObject = JSONObject.parseObject(o.getData());
                                if(!BaseUtility.isNull(jsonObject.getString("id"))){
                                    wxyWaiting(jsonObject.getString("id"), crmtoken);
                                }else{
                                    hide();
                                    Intent intent = new Intent(
                                            PatentExperience2Activity.this,
                                            PatentDetialActivity.class);
                                    intent.putExtra("url", jsonObject.getString("url"));
                                    startActivity(intent);
                                }
                            } else {
                                hide();
                                showToast(o.getMsg());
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
        }

    }
    /**
     * Every call stores its own subscription, and a reply that is not final calls this method
     * again right away with the same id and token, so polling continues until a final inner code,
     * an outer failure or an error.
     */
    private void wxyWaiting(final String id, final String crmtoken) {
        HttpCRMProxy.getInstance(PatentExperience2Activity.this).wxyWaiting(id, crmtoken, new Observer<RequestData>() {
            @Override
            public void onSubscribe(Disposable d) {
                waitingDisposable = d;
            }

            @Override
            public void onNext(RequestData o) {
                Log.v("userlogin", JSONObject.toJSONString(o));
                if (o.getCode() == 0) {
                    JSONObject jsonObject = JSONObject.parseObject(o.getData());
                    // This inner code comes from inside the data JSON and is separate from the
                    // outer o.getCode() checked above; 120116 ends polling with the server's
                    // message.
                    if(jsonObject.getString("code").equals("120116")){
                        hide();
                        showToast(jsonObject.getString("msg"));
                    }else if(jsonObject.getString("code").equals("0")){
                        hide();
                        Intent intent = new Intent(
                                PatentExperience2Activity.this,
                                PatentDetialActivity.class);
                        intent.putExtra("url", jsonObject.getString("url"));
                        startActivity(intent);
                    }else{
                        // report not ready yet, poll again
                        wxyWaiting(id, crmtoken);
                    }

                } else {
                    // A non-zero outer code stops polling and shows the server's message.
                    hide();
                    showToast(o.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // An error ends polling without a retry.
                noNet();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
