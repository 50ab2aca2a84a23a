/*
 * Lets the user pick an address by drilling down four levels in one list: country, province, city
 * and zone. Each level's children are fetched from the server using the chosen parent id. nowshow
 * holds the level on display (0 to 3), each label's tag holds the id chosen at that level, and
 * isclick blocks row taps while a request is pending. When a level comes back empty or a zone is
 * tapped, toReturn sends back the joined names and ids and finishes. Tapping an earlier label
 * returns to that level and clears the deeper ones.
 */
package com.torsania.client.ui.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.torsania.client.R;
import com.torsania.client.base.bean.AreaBean;
import com.torsania.client.base.net.HttpProxy;
import com.torsania.client.base.net.RequestData;
import com.torsania.client.base.utils.BaseUtility;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class AddressSelectActivity extends Activity {

    @Bind(R.id.city)
    TextView city;
    @Bind(R.id.close)
    ImageView close;
    @Bind(R.id.country)
    TextView country;
    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.province)
    TextView province;
    @Bind(R.id.select)
    TextView select;
    @Bind(R.id.zone)
    TextView zone;
    /**
     * The latest parsed list for each level; countryList is shown again without a request when the
     * country label is tapped.
     */
    private List<AreaBean> cityList = new ArrayList<>();
    private List<AreaBean> countryList = new ArrayList<>();
    /**
     * The level now listed: 0 country, 1 province, 2 city, 3 zone; onNext reads it to decide where
     * a response goes.
     */
    private int nowshow = 0;
    private List<AreaBean> provinceList = new ArrayList<>();
    private List<AreaBean> zongList = new ArrayList<>();
    /**
     * True while row taps are accepted; a tap sets it false and onNext or onError sets it back.
     */
    private boolean isclick = true;
    /**
     * Collects every request subscription so onDestroy can dispose of them and no response reaches
     * the views after the activity is gone.
     */
    private final CompositeDisposable areaDisposables = new CompositeDisposable();

    @Override
    protected void onDestroy() {
        areaDisposables.clear();
        super.onDestroy();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popup_select_address);
        ButterKnife.bind(this);
        // The first request uses an empty parent id; nowshow is 0, so the response fills
        // countryList.
        getArea("");
        // Row taps are handled by listeners that getView sets on each row, not by the list.
        listview.setClickable(false);

        // Returns to level 0: the deeper labels are hidden and their texts and ids cleared, and
        // the cached country list is shown without a request.
        country.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                province.setVisibility(View.GONE);
                province.setText("");
                city.setText("");
                zone.setText("");
                province.setTag(null);
                city.setTag(null);
                zone.setTag(null);
                city.setVisibility(View.GONE);
                zone.setVisibility(View.GONE);
                nowshow = 0;
                listview.setAdapter(new AreaAdapter(countryList));
            }
        });

        // Returns to level 1: the city and zone labels are cleared and hidden, and provinces are
        // fetched again for the stored country id.
        province.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                city.setText("");
                zone.setText("");
                city.setTag(null);
                city.setVisibility(View.GONE);
                zone.setVisibility(View.GONE);
                nowshow = 1;
                getArea("" + country.getTag());
            }
        });
        // Replaces the debounced onlcick listener that ButterKnife put on city; returns to level 2
        // and fetches cities again for the stored province id.
        city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                zone.setText("");
                zone.setVisibility(View.GONE);
                nowshow = 2;
                getArea("" + province.getTag());

            }
        });
    }

    /**
     * Only textview and close act, and both finish without setting a result; any other id falls to
     * default.
     */
    @OnClick({R.id.textview, R.id.close, R.id.city})
    public void onlcick(View view) {
        switch (view.getId()) {
            case R.id.textview:
                finish();
                break;
            case R.id.close:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Fetches the children of parent id s; the response is routed by nowshow's value when it
     * arrives, not its value when the request was made.
     */
    private void getArea(String s) {
        HttpProxy.getInstance(this).getArea(s, new Observer<RequestData>() {
            @Override
            public void onSubscribe(Disposable d) {
                areaDisposables.add(d);
            }

            @Override
            public void onNext(RequestData requestData) {
                Log.v("userlogin", JSON.toJSONString(requestData));
                // Each branch parses the response data as an AreaBean list; a null or empty list
                // means the chosen area has no further level, so the selection so far is returned.
                if (nowshow == 0) {

                    countryList = JSON.parseArray(requestData.getData(), AreaBean.class);
                    if (countryList == null || countryList.size() <= 0) {
                        toReturn();
                        return;
                    }
                    listview.setAdapter(new AreaAdapter(countryList));
                } else if (nowshow == 1) {
                    provinceList = JSON.parseArray(requestData.getData(), AreaBean.class);
                    if (provinceList == null || provinceList.size() <= 0) {

                        toReturn();

                        return;
                    }
                    listview.setAdapter(new AreaAdapter(provinceList));
                } else if (nowshow == 2) {
                    cityList = JSON.parseArray(requestData.getData(), AreaBean.class);
                    if (cityList == null || cityList.size() <= 0) {

                        toReturn();

                        return;
                    }
                    listview.setAdapter(new AreaAdapter(cityList));
                } else if (nowshow == 3) {
                    zongList = JSON.parseArray(requestData.getData(), AreaBean.class);
                    zongList = JSON.parseArray(requestData.getData(), AreaBean.class);
                    if (zongList == null || zongList.size() <= 0) {
                        toReturn();
                        return;
                    }
                    listview.setAdapter(new AreaAdapter(zongList));
                }
                // Row taps are unlocked only after a non-empty level is shown; the empty paths
                // finish the activity instead.
                isclick = true;
            }

            @Override
            public void onError(Throwable e) {
                // A failed request that followed a row tap moves nowshow back one level, undoing
                // the tap's advance. For example, tapping a country sets nowshow to 1; if its
                // provinces fail to load, nowshow returns to 0 while the country list is still on
                // screen.
                if (!isclick && nowshow > 0) {
                    nowshow--;
                }
                isclick = true;
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void toReturn() {
        Intent bundle = new Intent();
        // "dizhi" joins the label texts with no separator; cleared labels add nothing.
        bundle.putExtra("dizhi", country.getText().toString() + province.getText().toString() + city.getText().toString() + zone.getText().toString());
        // Ids are taken one label up: provinceid from country's tag, cityid from province's and
        // zoneid from city's. The first two are empty when unset; zoneid then defaults to "0".
        bundle.putExtra("provinceid", !BaseUtility.isNull(country.getTag()) ? country.getTag() + "" : "");
        bundle.putExtra("cityid", !BaseUtility.isNull(province.getTag()) ? province.getTag() + "" : "");
        bundle.putExtra("zoneid", !BaseUtility.isNull(city.getTag()) ? city.getTag() + "" : "0");
        setResult(Activity.RESULT_OK, bundle);
        finish();
    }

    class AreaAdapter extends BaseAdapter {
        private List<AreaBean> list;

        /**
         * Stores the given list reference, which every adapter call reads.
         */
        AreaAdapter(List<AreaBean> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int i) {

            return list.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int i, View convertView, ViewGroup viewGroup) {
            Holder holder;
            // Recycled rows reuse the Holder kept in the view's tag; a new row is inflated with no
            // parent and bound by ButterKnife.
            if (convertView == null) {
                holder = new Holder();
                convertView = LayoutInflater.from(AddressSelectActivity.this).inflate(R.layout.item_address_item, null);
                ButterKnife.bind(holder, convertView);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }

            holder.name.setText(list.get(i).getName());
            // A new listener is set on every call, so a recycled row acts on its current position
            // i.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isclick) {
                        isclick = false;
                        // Each branch puts the tapped name and id on that level's label, requests
                        // the children, then advances nowshow. Because getArea runs before the
                        // increment, its response must arrive after this handler returns to be
                        // routed to the next level. At the zone level nothing is fetched and the
                        // result is returned at once.
                        if (nowshow == 0) {
                            country.setText(list.get(i).getName());
                            country.setVisibility(View.VISIBLE);
                            country.setTag(list.get(i).getId());
                            getArea(list.get(i).getId());
                            nowshow = 1;
                        } else if (nowshow == 1) {
                            province.setText(list.get(i).getName());
                            province.setVisibility(View.VISIBLE);
                            province.setTag(list.get(i).getId());
                            getArea(list.get(i).getId());
                            nowshow = 2;
                        } else if (nowshow == 2) {

                            city.setText(list.get(i).getName());
                            city.setVisibility(View.VISIBLE);
                            city.setTag(list.get(i).getId());
                            getArea(list.get(i).getId());
                            nowshow = 3;
                        } else if (nowshow == 3) {

                            zone.setText(list.get(i).getName());
                            zone.setTag(list.get(i).getId());
                            zone.setVisibility(View.VISIBLE);
                            toReturn();
                        }
                    }
                }
            });

            return convertView;
        }

        class Holder {
            @Bind(R.id.name)
            TextView name;
        }
    }
}
