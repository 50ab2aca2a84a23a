/*
 * Shows one patent's abstract page in a scroll view: the original and English titles and
 * abstracts, each hidden when empty, plus the first figure image. A caller stores the patent with
 * setPatentDetail, then calls initDetail once the views are bound. Both initDetail and a tap on
 * the figure fetch a token through two chained requests: gettoken, then getwxytoken with the
 * client_credentials grant. Each builds the figure URL from the app base URL, the first figure id
 * and the resulting access token. initDetail loads that URL into the image view, while a tap opens
 * it in the image viewer.
 */
package com.torsania.client.ui.activity.wanxiangyun.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSONObject;
import com.torsania.client.R;
import com.torsania.client.base.bean.wxy.FileNet;
import com.torsania.client.base.bean.wxy.PatentDetail;
import com.torsania.client.base.bean.wxy.WxyToken;
import com.torsania.client.base.net.HttpGetTokenUtils;
import com.torsania.client.base.net.RequestData;
import com.torsania.client.base.utils.BaseUtility;
import com.torsania.client.base.utils.TxtUtil;
import com.torsania.client.ui.customui.HeaderViewPagerFragment;
import com.torsania.client.utils.ImagePreviewIntent;

import custom.widgets.image.SyncImageView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class WxyDetailAbstractFragment extends HeaderViewPagerFragment {
    @Bind(R.id.fragment_wxy_abstract_scrollview)
    ScrollView scrollView;
    @Bind(R.id.fragment_wxy_abstract_title)
    TextView tvTitle;
    @Bind(R.id.fragment_wxy_abstract_content)
    TextView tvContent;
    @Bind(R.id.fragment_wxy_abstract_title_en)
    TextView tvTitleEn;
    @Bind(R.id.fragment_wxy_abstract_content_en)
    TextView tvContentEn;
    @Bind(R.id.fragment_wxy_abstract_figure)
    SyncImageView ivFigure;
    /**
     * Set only through setPatentDetail. While it is null, initDetail does nothing and a figure tap
     * opens no viewer.
     */
    private PatentDetail patentDetail = null;
    @Override
    public int getLayoutID() {
        return R.layout.fragment_wxy_abstract;
    }

    /**
     * Forwards the pager's resume callback to onResume, which here only calls the superclass.
     */
    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        onResume();
    }
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initView(@NonNull View view, @NonNull Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
    }

    @Override
    public void initData(@NonNull Bundle savedInstanceState) {
    }

    /**
     * Registers the fragment as the figure's click listener; the tap is matched by the figure's id
     * in onClick below.
     */
    @Override
    public void initListener() {
        super.initListener();
        ivFigure.setOnClickListener(this);
    }

    /**
     * Only the figure id is handled. The token chain runs anew on every tap instead of reusing the
     * one fetched by initDetail.
     */
    @Override
    public void onClick(View v, int clickID) {
        if (clickID == ivFigure.getId()) {
            // 查看图片
            HttpGetTokenUtils.getInstance(getActivity()).gettoken(new Observer<RequestData>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(RequestData data) {
                    // A code of 0 marks a successful first request, and its token is passed on to
                    // getwxytoken. Any other code ends the chain without a second request.
                    if (data.getCode() == 0) {
                        HttpGetTokenUtils.getInstance(getActivity()).getwxytoken("YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET", "client_credentials", data.getToken(), new Observer<RequestData>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(RequestData rd) {
                                // rd.getData() is parsed as JSON into WxyToken. The viewer opens
                                // only when BaseUtility.isNull rejects neither the parsed object
                                // nor its access_token.
                                WxyToken wxyToken = JSONObject.parseObject(rd.getData(),WxyToken.class);
                                if(!BaseUtility.isNull(wxyToken) && !BaseUtility.isNull(wxyToken.getAccess_token()) && patentDetail != null){
                                    ArrayList<FileNet> imageUrls = new ArrayList<>();
                                    // The access token goes as a query parameter on the figure
                                    // URL. This reads the first figure, and runs only once
                                    // patentDetail is set.
                                    imageUrls.add(new FileNet().setFilepath(new com.torsania.client.base.wxy.http.HttpProxy(ivFigure.getContext()).getAPPUrl() + "wxy/figure/"+patentDetail.getFigures().get(0)+"?access_token="+wxyToken.getAccess_token()));

                                    // Opens the viewer at index 0 of this one-element list.
                                    ImagePreviewIntent.startImageViewer(getActivity(), 0, imageUrls);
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
    }
    /**
     * Needs bound views, since it writes to them directly. The title and the abstract are each
     * read twice, with getOriginal(false) and getEn(false), and each of the four strings follows
     * one rule: if TxtUtil.isEmpty says it has text, the view is shown and filled; otherwise the
     * view is GONE. For example, a patent with no English title hides only tvTitleEn.
     */
    public void initDetail(){
        if(patentDetail!= null){
            String title = patentDetail.getTitle().getOriginal(false);
            if(!TxtUtil.isEmpty(title)){
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText(title);
            }else{
                tvTitle.setVisibility(View.GONE);
            }
            String content = patentDetail.getAbstractStr().getOriginal(false);
            if(!TxtUtil.isEmpty(content)){
                tvContent.setVisibility(View.VISIBLE);
                tvContent.setText(content);
            }else{
                tvContent.setVisibility(View.GONE);
            }
            String titleEn = patentDetail.getTitle().getEn(false);
            if(!TxtUtil.isEmpty(titleEn)){
                tvTitleEn.setVisibility(View.VISIBLE);
                tvTitleEn.setText(titleEn);
            }else{
                tvTitleEn.setVisibility(View.GONE);
            }
            String contentEn = patentDetail.getAbstractStr().getEn(false);
            if(!TxtUtil.isEmpty(contentEn)){
                tvContentEn.setVisibility(View.VISIBLE);
                tvContentEn.setText(contentEn);
            }else {
                tvContentEn.setVisibility(View.GONE);
            }
            // The figure loads after the text is set, asynchronously, through the same two-step
            // token chain used in onClick.
            HttpGetTokenUtils.getInstance(getActivity()).gettoken(new Observer<RequestData>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(RequestData data) {
                    if (data.getCode() == 0) {
                        HttpGetTokenUtils.getInstance(getActivity()).getwxytoken("YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET", "client_credentials", data.getToken(), new Observer<RequestData>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(RequestData rd) {
                                WxyToken wxyToken = JSONObject.parseObject(rd.getData(),WxyToken.class);
                                // patentDetail was checked as non-null at the top of initDetail.
                                // The URL reads the first figure, so getFigures() needs at least
                                // one entry. displayImage also receives the rect_loading_bg
                                // drawable.
                                if(!BaseUtility.isNull(wxyToken) && !BaseUtility.isNull(wxyToken.getAccess_token())){
                                    ivFigure.displayImage(new com.torsania.client.base.wxy.http.HttpProxy(ivFigure.getContext()).getAPPUrl() + "wxy/figure/"+patentDetail.getFigures().get(0)+"?access_token="+wxyToken.getAccess_token(), R.drawable.rect_loading_bg);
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
    }

    /**
     * Only stores the value; the views change when initDetail is called afterwards.
     */
    public void setPatentDetail(PatentDetail patentDetail) {
        this.patentDetail = patentDetail;
    }

    /**
     * Returns the bound ScrollView, so the result is null before bind and after unbind.
     */
    @Override
    public View getScrollableView() {
        return scrollView;
    }

}
