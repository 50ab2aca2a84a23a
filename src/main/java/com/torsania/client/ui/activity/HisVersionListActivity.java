/*
 * Loads the release history from the server and lists it with the highest version first. initData
 * sets the title, shows a loading indicator and calls getHistoryVersion, which asks HttpProxy for
 * the history with the argument "0". On code 1 the data string is parsed into VersonBean objects,
 * sorted in descending version order and shown through HisVersionAdaptyer. Other codes show the
 * server message, and a request failure calls noNet. Tapping a row opens HisVersionDetailActivity
 * with that entry's url and a title built from its version.
 */
package com.torsania.client.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.torsania.client.R;
import com.torsania.client.base.bean.VersonBean;
import com.torsania.client.base.net.HttpProxy;
import com.torsania.client.base.net.RequestData;
import com.torsania.client.base.ui.activity.BaseSlideActivity;
import com.torsania.client.base.utils.Logger;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class HisVersionListActivity extends BaseSlideActivity {
    @Bind(R.id.listvieww)
    ListView listvieww;
    @Bind(R.id.top_title)
    TextView top_title;
    /**
     * Starts empty and is replaced as a whole by the parsed response; the adapter reads this field
     * directly rather than keeping its own copy.
     */
    private List<VersonBean> versonBeans = new ArrayList<>();
    @Override
    public void initData(@NonNull Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        top_title.setText("版本说明");
        loading("加载中");
        getHistoryVersion();


    }

    @OnClick(R.id.topback)
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.topback:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_his_version_list;
    }

    private void getHistoryVersion() {
        HttpProxy.getInstance(this).getHistoryVersion("0",new Observer<RequestData>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(RequestData responseBody) {
                hide();
                Logger.v("userlogin", JSONObject.toJSONString(responseBody));
                if (responseBody.getCode() == 1) {
                    // The null and size checks below mean that a missing or empty result sets no
                    // adapter, so the list stays blank.
                    versonBeans = JSONObject.parseArray(responseBody.getData(), VersonBean.class);
                    if (versonBeans!=null&&versonBeans.size()>0){
                        Collections.sort(versonBeans, new Comparator<VersonBean>() {
                            @Override
                            public int compare(VersonBean o1, VersonBean o2) {
                                // Comparing o2 against o1 reverses the natural order: for two
                                // versions where v1 compares lower than v2, v2 is listed first.
                                return o2.getVersion().compareTo(o1.getVersion());
                            }
                        });
                        // A new adapter is set on each successful response, after versonBeans has
                        // already been sorted.
                        listvieww.setAdapter(new HisVersionAdaptyer());
                    }

                }else{
                    showToast(responseBody.getMsg());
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

    /**
     * Reads versonBeans from the enclosing activity on every call, so it is set only after that
     * list is known to be non-null and non-empty.
     */
    class HisVersionAdaptyer extends BaseAdapter {
        @Override
        public int getCount() {
            return versonBeans.size();
        }

        @Override
        public Object getItem(int position) {
            return versonBeans.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position serves as the id; rows have no stable ids.
            return position;
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            Holder holder;
            // A row is inflated and bound only when there is no view to recycle. A recycled view
            // carries its Holder in its tag, so the view lookups are not repeated.
            if (view == null) {
                view = LayoutInflater.from(HisVersionListActivity.this).inflate(R.layout.item_version_his, null);
                holder = new Holder();
                ButterKnife.bind(holder, view);
                view.setTag(holder);
            } else {
                holder = (Holder) view.getTag();
            }
            holder.name.setText("示例"+versonBeans.get(position).getVersion()+"版本更新说明");
            holder.time.setText(versonBeans.get(position).getCreated());
            // A new listener replaces the previous one on each call. Because position is final and
            // captured here, a recycled row always opens the entry it currently shows.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(HisVersionListActivity.this,HisVersionDetailActivity.class);
                    intent.putExtra("url",versonBeans.get(position).getUrl());
                    // Same text as the row title set above, passed on to the detail screen.
                    intent.putExtra("name","示例"+versonBeans.get(position).getVersion()+"版本更新说明");
                    startActivity(intent);
                }
            });
            return view;
        }

        /**
         * Per-row view cache stored in the row's tag; ButterKnife.bind in getView fills its two
         * fields.
         */
        class Holder {
            @Bind(R.id.name)
            TextView name;
            @Bind(R.id.time)
            TextView time;
        }


    }
}
