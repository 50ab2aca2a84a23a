/*
 * Shows a patent's figures as a four-column image grid and opens a full-screen viewer when one is
 * tapped. The adapter is created in initData over imgList, so initListener, which registers the
 * click handler on that adapter, must run after initData. A caller supplies the patent through
 * setPatentDetail and then calls initDetail. If the patent has figures, initDetail fetches a
 * token, exchanges it for an access token, and builds one image URL per figure into the adapter.
 * The LoadLayout starts in the loading state and is switched to success or empty as these steps
 * resolve.
 */
package com.torsania.client.ui.activity.wanxiangyun.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.alibaba.fastjson.JSONObject;
import com.torsania.client.R;
import com.torsania.client.base.bean.wxy.Figure;
import com.torsania.client.base.bean.wxy.Figures;
import com.torsania.client.base.bean.wxy.FileNet;
import com.torsania.client.base.bean.wxy.PatentDetail;
import com.torsania.client.base.bean.wxy.WxyToken;
import com.torsania.client.base.net.HttpGetTokenUtils;
import com.torsania.client.base.net.RequestData;
import com.torsania.client.base.ui.adapter.BaseRecyclerAdapter;
import com.torsania.client.base.utils.BaseUtility;
import com.torsania.client.ui.activity.wanxiangyun.adapter.FigureAdapter;
import com.torsania.client.ui.customui.HeaderViewPagerFragment;
import com.torsania.client.utils.ImagePreviewIntent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import net.torsania.crm.view.LoadLayout;

/**
 * 描述：万像云详情图形
 */

public class WxyDetailFigureFragment extends HeaderViewPagerFragment implements BaseRecyclerAdapter.OnItemClickListener<String> {
    @Bind(R.id.fragment_wxy_figure_recyclerview)
    RecyclerView recyclerView;
    @Bind(R.id.loadlayout)
    LoadLayout loadLayout;
    /**
     * Null until setPatentDetail is called; initDetail does nothing while it stays null.
     */
    private PatentDetail patentDetail = null;

    private FigureAdapter figureAdapter;
    /**
     * Backs the adapter built in initData and is the source of the paths handed to the image
     * viewer on a tap.
     */
    List<String> imgList = new ArrayList<>();

    @Override
    public int getLayoutID() {
        return R.layout.fragment_wxy_figure;
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        // Forwards the view-pager resume callback to onResume, which only calls the framework
        // implementation.
        onResume();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initView(@NonNull View rootView, @NonNull Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        // Four columns, vertical scrolling, not reversed.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4, GridLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void initData(@NonNull Bundle savedInstanceState) {
        figureAdapter = new FigureAdapter(imgList);
        recyclerView.setAdapter(figureAdapter);
        // Stays in the loading state until initDetail replaces it with success or empty.
        loadLayout.setStatus(LoadLayout.TYPE_LOADING);
    }

    @Override
    public void initListener() {
        super.initListener();
        figureAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v, int clickID) {

    }

    @Override
    public void onItemClick(View view, int position, String t) {
        // Wraps each path in imgList as a FileNet, in order, so the tapped position points at the
        // same image in the viewer.
        ArrayList<FileNet> imgNetList = new ArrayList<>();
        for (int j = 0; j < imgList.size(); j++) {
            imgNetList.add(new FileNet().setFilepath(imgList.get(j)));
        }
        ImagePreviewIntent.startImageViewer(getActivity(), position, imgNetList);

    }


    public void initDetail() {
        if (patentDetail != null) {
            // An empty full-text figure list, or a first figure equal to the literal text "null",
            // counts as no figures and shows the empty state without any network call.
            if (patentDetail.getFulltextfigures().size() == 0 || patentDetail.getFigures().get(0).equals("null")) {
                loadLayout.setStatus(LoadLayout.TYPE_SUCCESS_EMPTY);
            } else {
                // Switched to success before the token requests finish; a failure in either
                // request later replaces it with the empty state.
                loadLayout.setStatus(LoadLayout.TYPE_SUCCESS);
                final List<String> stringList = new ArrayList<>();
                HttpGetTokenUtils.getInstance(getActivity()).gettoken(new Observer<RequestData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RequestData requestData) {
                        // A code of 0 is the only response treated as success, and its token is
                        // passed into the second request; any other code shows the empty state.
                        if (requestData.getCode() == 0) {
                            // Exchanges the first token for a service access token using the
                            // client-credentials grant.
                            HttpGetTokenUtils.getInstance(getActivity()).getwxytoken("YOUR_WXY_CLIENT_ID", "YOUR_WXY_CLIENT_SECRET", "client_credentials", requestData.getToken(), new Observer<RequestData>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(RequestData requestData) {
                                    WxyToken wxyToken = JSONObject.parseObject(requestData.getData(), WxyToken.class);
                                    // A missing parsed object or a missing access_token shows the
                                    // empty state instead of building URLs.
                                    if (!BaseUtility.isNull(wxyToken) && !BaseUtility.isNull(wxyToken.getAccess_token())) {
                                        for (int i = 0; i < patentDetail.getFulltextfigures().get(0).getFigures().size(); i++) {
                                            // Only the figures of the first full-text group are
                                            // used; a figure value V and token A give the app base
                                            // URL followed by wxy/figure/V?access_token=A.
                                            String s = new com.torsania.client.base.wxy.http.HttpProxy(recyclerView.getContext()).getAPPUrl() + "wxy/figure/" + patentDetail.getFulltextfigures().get(0).getFigures().get(i).getValue() + "?access_token=" + wxyToken.getAccess_token();
                                            stringList.add(s);
                                            // Passes the growing list to the adapter after each
                                            // addition; after the loop it holds one URL per figure
                                            // of the first group, in order.
                                            figureAdapter.setList(stringList);
                                        }
                                    } else {
                                        loadLayout.setStatus(LoadLayout.TYPE_SUCCESS_EMPTY);
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // A failed access-token exchange ends in the empty state.
                                    loadLayout.setStatus(LoadLayout.TYPE_SUCCESS_EMPTY);
                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                        } else {
                            loadLayout.setStatus(LoadLayout.TYPE_SUCCESS_EMPTY);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure of the first token request also ends in the empty state.
                        loadLayout.setStatus(LoadLayout.TYPE_SUCCESS_EMPTY);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
            }
        }
    }

    /**
     * Only stores the detail; initDetail must be called afterwards to load the figures.
     */
    public void setPatentDetail(PatentDetail patentDetail) {
        this.patentDetail = patentDetail;
    }

    @Override
    public View getScrollableView() {
        // Returns the grid as this fragment's scrollable view for HeaderViewPagerFragment.
        return recyclerView;
    }


}
