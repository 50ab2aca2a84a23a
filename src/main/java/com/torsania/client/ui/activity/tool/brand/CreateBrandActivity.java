/*
 * Lets the user type brand text, pick one or more fonts from a server-supplied list, and submit
 * both to produce brand images. initData sets up the title bar, attaches a text watcher and calls
 * fontList, which fetches a token and then the font list, then replaces fontBeanList and attaches
 * a FontAdapter to the grid. fontBeanList is shared state: a FontBean with select value 2 counts
 * as chosen. Grid taps toggle that value, and the watcher, the adapter and the create button all
 * read it. The watcher and grid taps recolour the create button through changeBtnColor,
 * highlighting it only when a font is chosen and the trimmed text is non-empty. Tapping create
 * joins the chosen ids and calls sbbuild, which fetches a token, sends the request and opens
 * CreateBrandResultActivity with the parsed BrandResult.
 */
package com.torsania.client.ui.activity.tool.brand;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.torsania.client.R;
import com.torsania.client.base.bean.tool.BrandResult;
import com.torsania.client.base.bean.tool.FontBean;
import com.torsania.client.base.db.UserCache;
import com.torsania.client.base.net.HttpGetTokenUtils;
import com.torsania.client.base.net.RequestData;
import com.torsania.client.base.ui.activity.BaseSlideActivity;
import com.torsania.client.base.utils.BaseUtility;
import com.torsania.client.custom.view.MyGridView;
import com.torsania.client.ui.customui.ContainsEmojiEditText;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 商标图样
 */

public class CreateBrandActivity extends BaseSlideActivity {
    /**
     * These fields have package visibility so the view binder in the same package can assign them;
     * they are null again after unbind.
     */
    @Bind(R.id.top_title)
    TextView top_title;
    @Bind(R.id.topright)
    TextView topright;
    @Bind(R.id.sb_edit)
    ContainsEmojiEditText sb_edit;
    @Bind(R.id.shengyu_size)
    TextView shengyu_size;
    @Bind(R.id.zitigridview)
    MyGridView zitigridview;
    @Bind(R.id.create_tuy)
    TextView create_tuy;

    @Override
    public int getLayoutID() {
        return R.layout.activity_create_brand;
    }

    @Override
    public void initData(@NonNull Bundle savedInstanceState) {
        // The bound views are used right after this call, so they must already be bound when
        // initData runs.
        super.initData(savedInstanceState);
        top_title.setText("商标图样");
        topright.setText("制作记录");
        topright.setVisibility(View.VISIBLE);
        // fontBeanList is still empty at this point, so edits made before the font list arrives
        // leave the button in its inactive colours.
        sb_edit.addTextChangedListener(watcher);
        // fontList returns at once; fontBeanList stays empty and the grid has no adapter until its
        // callback succeeds.
        fontList();
    }

    @OnClick({R.id.topback, R.id.topright, R.id.create_tuy})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.topback:
                finish();
                break;
            case R.id.topright:
                startActivity(BrandListActivity.class);
                break;
            case R.id.create_tuy:
                // When isNull reports the trimmed text as empty, the tap does nothing and shows no
                // message.
                if (BaseUtility.isNull(sb_edit.getText().toString().trim())) {

                } else {
                    // Builds a comma-separated list of chosen font ids in list order. For example,
                    // chosen ids "3" and "7" give "3,7". The isNull check on fonts keeps a leading
                    // comma off the first id.
                    String fonts = "";
                    for (int i = 0; i < fontBeanList.size(); i++) {
                        if (fontBeanList.get(i).getSelect() == 2) {
                            if (BaseUtility.isNull(fonts)) {
                                fonts = fontBeanList.get(i).getId();
                            } else {
                                fonts += "," + fontBeanList.get(i).getId();
                            }
                        }
                    }
                    // With no font chosen, no request is sent. The loading indicator is shown only
                    // here and is hidden in sbbuild's callbacks.
                    if (!BaseUtility.isNull(fonts)) {
                        loading("生成中");
                        sbbuild(fonts);
                    }
                }
                break;
        }
    }

    /**
     * fontList replaces this list as a whole rather than appending to it. The adapter and the
     * watcher read the field directly each time, so they always see the current list.
     */
    private List<FontBean> fontBeanList = new ArrayList<>();
    private static final int MAX_LINE = 2;
    private TextWatcher watcher = new TextWatcher() {
        int cursor;
        String tmp;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The count shown is 20 minus the untrimmed length, so "abc " shows 16.
            shengyu_size.setText("" + (20 - sb_edit.getText().toString().length()));
            boolean hasSelect = false;
            // This is the same selection test as in the grid cell tap. Both copies must agree, or
            // the button colour stops matching what create accepts.
            for (int i = 0; i < fontBeanList.size(); i++) {
                if (fontBeanList.get(i).getSelect() == 2) {
                    hasSelect = true;
                    break;
                }
            }
            if (hasSelect &&
                    !BaseUtility.isNull(sb_edit.getText().toString().trim())) {
                changeBtnColor(getResources().getColor(R.color.white),R.drawable.create_brand_xuanzhong_background);
            } else {
                changeBtnColor(getResources().getColor(R.color.app_txt_explain),R.drawable.create_brand_wiexuan_background);
            }
        }
    };

    /**
     * Reads fontBeanList on every call instead of keeping a copy, so changes to select values
     * appear after notifyDataSetChanged.
     */
    class FontAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return fontBeanList.size();
        }

        @Override
        public Object getItem(int i) {
            return fontBeanList.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The item id is simply the position.
            return i;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            FontAdapter.Holder holder = null;
            // A new row is inflated and bound once and its holder is stored in the tag; a recycled
            // row reuses that holder, so only the content below is set again.
            if (view == null) {
                holder = new FontAdapter.Holder();
                view = LayoutInflater.from(CreateBrandActivity.this).inflate(R.layout.item_create_brand, null);
                ButterKnife.bind(holder, view);
                view.setTag(holder);
            } else {
                holder = (FontAdapter.Holder) view.getTag();
            }

            holder.ziti_tv.setText(fontBeanList.get(position).getName());
            // Only select value 1 draws the unselected style with the check mark hidden. Any other
            // value, 2 included, draws the selected style.
            if (fontBeanList.get(position).getSelect() == 1) {
                holder.ziti_tv.setTextColor(getResources().getColor(R.color.app_title_main));
                holder.item_back.setBackgroundResource(R.drawable.create_brand_item_weixuan_bg);
                holder.select_ed.setVisibility(View.GONE);
            } else {
                holder.ziti_tv.setTextColor(getResources().getColor(R.color.app_main_color));
                holder.item_back.setBackgroundResource(R.drawable.create_brand_item_xuanz_bg);
                holder.select_ed.setVisibility(View.VISIBLE);
            }
            // A new listener is set on each getView so it captures this row's position. Only the
            // label reacts to taps, not the whole cell.
            holder.ziti_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Toggles between 1 and 2; any value other than 1 becomes 1.
                    if (fontBeanList.get(position).getSelect() == 1) {
                        fontBeanList.get(position).setSelect(2);
                    } else {
                        fontBeanList.get(position).setSelect(1);
                    }
                    boolean hasSelect = false;
                    for (int i = 0; i < fontBeanList.size(); i++) {
                        if (fontBeanList.get(i).getSelect() == 2) {
                            hasSelect = true;
                            break;
                        }
                    }
                    if (hasSelect &&
                            !BaseUtility.isNull(sb_edit.getText().toString().trim())) {
                        changeBtnColor(getResources().getColor(R.color.white),R.drawable.create_brand_xuanzhong_background);
                    } else {
                        changeBtnColor(getResources().getColor(R.color.app_txt_explain),R.drawable.create_brand_wiexuan_background);
                    }
                    // Redraws the grid so the tapped cell shows its new style.
                    notifyDataSetChanged();
                }
            });
            return view;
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
     * Makes two requests in turn: a token, then the font list with that token. Only response code
     * 0 counts as success. Other codes and errors leave the list and the grid unchanged.
     */
    private void fontList() {
        HttpGetTokenUtils.getInstance(CreateBrandActivity.this).gettoken(new Observer<RequestData>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(RequestData result) {
                if (result.getCode() == 0) {
                    HttpGetTokenUtils.getInstance(CreateBrandActivity.this).fontList(result.getToken(), new Observer<RequestData>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(RequestData requestData) {
                            Log.v("userlogin", JSONObject.toJSONString(requestData));
                            if (requestData.getCode() == 0) {
                                // The data string is a JSON array parsed into FontBean objects.
                                // Setting a new adapter fills the grid from the new list.
                                fontBeanList = JSONArray.parseArray(requestData.getData(), FontBean.class);
                                zitigridview.setAdapter(new FontAdapter());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Changes only the look of the create button. It stays clickable in both states, which is why
     * onclick checks the text and the font selection again.
     */
    private void changeBtnColor(int textColor,int background) {
        create_tuy.setBackgroundResource(background);
        create_tuy.setTextColor(textColor);
    }

    /**
     * Uses the same token-then-request pattern as fontList. It sends the cached user's id, the
     * fixed value "1", the comma-joined font ids and the untrimmed text.
     */
    private void sbbuild(final String fonts) {
        HttpGetTokenUtils.getInstance(CreateBrandActivity.this).gettoken(new Observer<RequestData>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(RequestData result) {
                if (result.getCode() == 0) {
                    HttpGetTokenUtils.getInstance(CreateBrandActivity.this).sbbuild(
                            UserCache.getInstance(CreateBrandActivity.this).getUserMsg().getId()
                            , "1", fonts, sb_edit.getText().toString(), result.getToken(), new Observer<RequestData>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(RequestData requestData) {
                                    // The loading indicator is hidden on any response, whatever
                                    // its code.
                                    hide();
                                    Log.v("userlogin", JSONObject.toJSONString(requestData));
                                    if (requestData.getCode() == 0) {
                                        // The parsed result goes to the result screen under the
                                        // key "data", which CreateBrandResultActivity reads with
                                        // getParcelableExtra.
                                        BrandResult brandResult = JSONObject.parseObject(requestData.getData(),BrandResult.class);
                                        Intent intent = new Intent(CreateBrandActivity.this, CreateBrandResultActivity.class);
                                        intent.putExtra("data",brandResult);
                                        startActivity(intent);
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // A network error at either step goes to noNet.
                                    noNet();
                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                } else {
                    // When the token step fails, the indicator is hidden here because the second
                    // request never starts.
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
