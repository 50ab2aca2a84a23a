/*
 * Loads one patent by its "id" extra and shows it in a header plus two tab fragments. initData
 * sets up the pager and starts getDetail, which chains three requests: an app token, then a wxy
 * access token fetched with it, then the detail call signed with both tokens. The result is stored
 * in patentDetail. showDetail writes it into the header and both fragments, and onClick later
 * reads it to open the applicant, assignee and inventor lists. A loading indicator is shown when
 * getDetail starts and hidden on each success or failure branch.
 */
package com.torsania.client.ui.activity.wanxiangyun;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.torsania.client.R;
import com.torsania.client.base.bean.wxy.PatentDetail;
import com.torsania.client.base.bean.wxy.PatentPerson;
import com.torsania.client.base.bean.wxy.WxyToken;
import com.torsania.client.base.net.HttpGetTokenUtils;
import com.torsania.client.base.net.RequestData;
import com.torsania.client.base.ui.activity.BaseSlideActivity;
import com.torsania.client.base.utils.BaseUtility;
import com.torsania.client.base.utils.SignatureUtils;
import com.torsania.client.base.wxy.BaseResponse;
import com.torsania.client.base.wxy.NetProxyListener;
import com.torsania.client.base.wxy.http.retrofit.IRequest;
import com.torsania.client.ui.activity.wanxiangyun.fragment.WxyDetailAbstractFragment;
import com.torsania.client.ui.activity.wanxiangyun.fragment.WxyDetailFigureFragment;
import com.torsania.client.ui.adapter.TabFragmentAdapter;
import com.torsania.client.utils.WxyTokenUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;

/**
 * 专利详情 of the patent with extra "id": title, numbers and parties on top, the abstract and
 * the figures in two tabs. The detail comes from the wxy detail call with the same two tokens
 * as the search; the parties open their list screens.
 */
public class WxyDetailActivity extends BaseSlideActivity {
    private TextView tvTitle, tvNumber, tvDate, tvStatus, tvApplicants, tvAssignees, tvInventors;
    /**
     * Created along with the activity so initData can hand both tabs to the pager;
     * onAttachFragment swaps in restored instances, so showDetail reaches the fragments that are
     * actually attached.
     */
    private WxyDetailAbstractFragment abstractFragment = new WxyDetailAbstractFragment();
    private WxyDetailFigureFragment figureFragment = new WxyDetailFigureFragment();
    /**
     * Null until the detail call succeeds; onClick and showDetail check it before use.
     */
    private PatentDetail patentDetail;

    @Override
    public int getLayoutID() {
        return R.layout.activity_wxy_detail;
    }

    /** After recreation the fragment manager brings back the old tabs; keep those instances. */
    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof WxyDetailAbstractFragment) {
            abstractFragment = (WxyDetailAbstractFragment) fragment;
        } else if (fragment instanceof WxyDetailFigureFragment) {
            figureFragment = (WxyDetailFigureFragment) fragment;
        }
    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ((TextView) findViewById(R.id.top_title)).setText("专利详情");
        tvTitle = (TextView) findViewById(R.id.wxy_detail_title);
        tvNumber = (TextView) findViewById(R.id.wxy_detail_number);
        tvDate = (TextView) findViewById(R.id.wxy_detail_date);
        tvStatus = (TextView) findViewById(R.id.wxy_detail_status);
        tvApplicants = (TextView) findViewById(R.id.wxy_detail_applicants);
        tvAssignees = (TextView) findViewById(R.id.wxy_detail_assignees);
        tvInventors = (TextView) findViewById(R.id.wxy_detail_inventors);
    }

    @Override
    public void initData(@NonNull Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The fragment order matches the title order: the abstract first, then the figures.
        List<Fragment> fragments = Arrays.<Fragment>asList(abstractFragment, figureFragment);
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setAdapter(new TabFragmentAdapter(getSupportFragmentManager(), fragments, Arrays.asList("摘要", "附图")));
        ((TabLayout) findViewById(R.id.tab_layout)).setupWithViewPager(viewPager);
        // Starts the request chain; the header stays empty until it answers.
        getDetail(getIntent().getStringExtra("id"));
    }

    @Override
    public void initListener() {
        super.initListener();
        findViewById(R.id.topback).setOnClickListener(this);
        tvApplicants.setOnClickListener(this);
        tvAssignees.setOnClickListener(this);
        tvInventors.setOnClickListener(this);
    }

    @Override
    public void onClick(View v, int clickID) {
        // Back is tested before the null check, so it works while loading; taps on the three party
        // rows do nothing until the detail has arrived.
        if (clickID == R.id.topback) {
            finish();
        } else if (patentDetail == null) {
            return;
        } else if (clickID == R.id.wxy_detail_applicants) {
            openPersons(ApplicantsListActivity.class, patentDetail.getApplicants());
        } else if (clickID == R.id.wxy_detail_assignees) {
            openPersons(AssigneesListActivity.class, patentDetail.getAssignees());
        } else if (clickID == R.id.wxy_detail_inventors) {
            openPersons(InventorsListActivity.class, patentDetail.getInventors());
        }
    }

    /** The list screens take the persons as a JSON array in "list". */
    private void openPersons(Class<?> cls, List<PatentPerson> persons) {
        Intent intent = new Intent(this, cls);
        intent.putExtra("list", JSON.toJSONString(persons));
        startActivity(intent);
    }

    private void getDetail(final String id) {
        // Each branch below calls hide(), so the indicator does not stay up after success or
        // failure.
        loading("加载中");
        HttpGetTokenUtils.getInstance(this).gettoken(new Observer<RequestData>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(final RequestData requestDataToken) {
                // A nonzero code means there is no app token, and the chain stops without a toast.
                if (requestDataToken.getCode() != 0) {
                    hide();
                    return;
                }
                // The second token is requested with the client values from WxyTokenUtils and the
                // app token just received; requestDataToken is final so that the inner callbacks
                // can use it again.
                HttpGetTokenUtils.getInstance(WxyDetailActivity.this).getwxytoken(WxyTokenUtils.client_id, WxyTokenUtils.client_secret, WxyTokenUtils.grant_type, requestDataToken.getToken(), new Observer<RequestData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(RequestData requestData) {
                        // The data string is parsed as JSON into WxyToken; a null result or a
                        // missing access token ends the chain with a failure toast.
                        WxyToken token = JSONObject.parseObject(requestData.getData(), WxyToken.class);
                        if (BaseUtility.isNull(token) || BaseUtility.isNull(token.getAccess_token())) {
                            hide();
                            showToast("获取专利详情失败");
                            return;
                        }
                        // The detail call takes the wxy access token, the patent id and the app
                        // token again, plus a signature, a time stamp and the app id from
                        // SignatureUtils.
                        Call<BaseResponse<PatentDetail>> call = IRequest.getInstance(WxyDetailActivity.this).getAppApi().searchPatentDetail(token.getAccess_token(), id,
                                requestDataToken.getToken(), SignatureUtils.getSignature(WxyDetailActivity.this), SignatureUtils.getTimeStamp(), SignatureUtils.APP_ID);
                        // NetProxyListener sorts the answer into success, error code or transport
                        // failure; the two failure overrides keep the base handling and only add
                        // hide().
                        call.enqueue(new NetProxyListener<PatentDetail>(WxyDetailActivity.this) {
                            @Override
                            public void onResponseSuccess(Call call, BaseResponse<PatentDetail> response) {
                                hide();
                                // Stored before showDetail runs, so the party rows become
                                // clickable from now on.
                                patentDetail = response.getData();
                                showDetail();
                            }

                            @Override
                            public void onResponseCodeError(Call call, BaseResponse<PatentDetail> response) {
                                super.onResponseCodeError(call, response);
                                hide();
                            }

                            @Override
                            public void onResponseError(Call call, Throwable t) {
                                super.onResponseError(call, t);
                                hide();
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure of either token request shows the no-network state.
                        hide();
                        noNet();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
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

    private void showDetail() {
        if (patentDetail == null) {
            return;
        }
        // The title and the party names use each text's getOriginal value.
        tvTitle.setText(patentDetail.getTitle().getOriginal());
        tvNumber.setText("申请号：" + patentDetail.getApplication_number());
        tvDate.setText("申请日：" + patentDetail.getApplication_date());
        // Same status codes as the search rows: 1 未授权, 2 有效, 3 失效.
        String status = patentDetail.getLegal_status();
        // Any other value, null included, shows "-"; for example, "3" gives "法律状态：失效".
        tvStatus.setText("法律状态：" + ("1".equals(status) ? "未授权" : "2".equals(status) ? "有效" : "3".equals(status) ? "失效" : "-"));
        tvApplicants.setText("申请人：" + names(patentDetail.getApplicants()));
        tvAssignees.setText("专利权人：" + names(patentDetail.getAssignees()));
        tvInventors.setText("发明人：" + names(patentDetail.getInventors()));
        // The tabs show the detail once their views exist; the pager builds both pages at once.
        abstractFragment.setPatentDetail(patentDetail);
        figureFragment.setPatentDetail(patentDetail);
        // The getView checks keep initDetail from running before a tab has built its views.
        if (abstractFragment.getView() != null) {
            abstractFragment.initDetail();
        }
        if (figureFragment.getView() != null) {
            figureFragment.initDetail();
        }
    }

    /**
     * Joins the names with ";" and adds no trailing separator: two persons A and B give "A;B", and
     * an empty list gives "".
     */
    private String names(List<PatentPerson> persons) {
        StringBuilder names = new StringBuilder();
        for (PatentPerson person : persons) {
            if (names.length() > 0) {
                names.append(";");
            }
            names.append(person.getName().getOriginal());
        }
        return names.toString();
    }
}
