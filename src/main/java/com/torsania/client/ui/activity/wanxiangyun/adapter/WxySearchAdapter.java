/*
 * Shows Patent search results as RecyclerView rows with title, applicants, application number and
 * date, assignees, legal status and a figure image. onCreateViewHolder inflates the row and stores
 * the parent's context. OrderHolder.showView fills the text fields at once and starts a two-step
 * token request whose reply loads the first figure into the icon. The holder remembers the item it
 * last showed, so a reply that arrives after the row was rebound is dropped. The adapter also
 * keeps a list of search terms set through two setSearchTxt overloads.
 */
package com.torsania.client.ui.activity.wanxiangyun.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSONObject;
import com.torsania.client.R;
import com.torsania.client.base.bean.wxy.Patent;
import com.torsania.client.base.bean.wxy.WxyToken;
import com.torsania.client.base.image.ImageUtils;
import com.torsania.client.base.net.HttpGetTokenUtils;
import com.torsania.client.base.net.RequestData;
import com.torsania.client.base.ui.adapter.BaseRecyclerAdapter;
import com.torsania.client.base.ui.adapter.BaseViewHolder;
import com.torsania.client.base.utils.BaseUtility;
import com.torsania.client.base.utils.TxtUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class WxySearchAdapter extends BaseRecyclerAdapter<Patent> {
    /**
     * Set in onCreateViewHolder and read by showView for token requests, image loading and status
     * colours.
     */
    private Context context;
    private List<String> searchTxtList = new ArrayList<>();

    /**
     * Replaces the stored terms with the elements of txt; a null argument leaves the list empty
     * instead of failing.
     */
    public void setSearchTxt(List<String> txt) {
        searchTxtList.clear();
        if (txt != null) {
            searchTxtList.addAll(txt);
        }
    }

    /**
     * Replaces the stored terms with exactly one entry, txt.
     */
    public void setSearchTxt(String txt) {
        searchTxtList.clear();
        searchTxtList.add(txt);
    }

    public WxySearchAdapter(List<Patent> modelList) {
        super(modelList);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_wxy_search_item, parent, false);
        context = parent.getContext();
        return new OrderHolder(view);
    }

    public class OrderHolder extends BaseViewHolder<Patent> {
        @Bind(R.id.view_exy_search_item_icon)
        ImageView ivIcon;
        @Bind(R.id.view_exy_search_item_applicants)
        TextView tvApplicants;
        @Bind(R.id.view_exy_search_item_status)
        TextView tvStatus;
        @Bind(R.id.view_exy_search_item_title)
        TextView tvTitle;
        @Bind(R.id.view_exy_search_item_apply_num)
        TextView tvApplyNum;
        @Bind(R.id.view_exy_search_item_apply_date)
        TextView tvApplyDate;
        @Bind(R.id.view_exy_search_item_assignees)
        TextView tvAssignees;
        /**
         * Last item passed to showView. It is compared by reference with the item captured in the
         * async callback, because a recycled holder may be rebound to another item before the
         * token reply arrives.
         */
        private Patent boundItem;

        public OrderHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void showView(int pos, final Patent item) {
            // Fetch a backend token, exchange it for a Wanxiangyun access token, then load the first figure
            boundItem = item;
            HttpGetTokenUtils.getInstance(context).gettoken(new Observer<RequestData>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(RequestData requestData) {
                    // Only a result code of 0 leads to the second request, which is sent the
                    // backend token. Any other code, or an error, ends the chain without
                    // requesting the icon.
                    if (requestData.getCode() == 0) {
                        // Requests an access token with the client_credentials grant; the data
                        // field of the reply is parsed as JSON into WxyToken below.
                        HttpGetTokenUtils.getInstance(context).getwxytoken("YOUR_WXY_CLIENT_ID", "YOUR_WXY_CLIENT_SECRET", "client_credentials", requestData.getToken(), new Observer<RequestData>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(RequestData requestData) {
                                // The icon is requested only while the row still shows this item
                                // and when the parsed token and its access_token are both present.
                                WxyToken wxyToken = JSONObject.parseObject(requestData.getData(), WxyToken.class);
                                if (boundItem == item && !BaseUtility.isNull(wxyToken) && !BaseUtility.isNull(wxyToken.getAccess_token())) {
                                    // The URL is the app base URL followed by wxy/figure/, the
                                    // first entry of getFigures() and the access token as an
                                    // access_token query parameter. The loading mipmap resource is
                                    // passed to ImageUtils.showImage along with it.
                                    ImageUtils.showImage(context, ivIcon, new com.torsania.client.base.wxy.http.HttpProxy(context).getAPPUrl() + "wxy/figure/" + item.getFigures().get(0) + "?access_token=" + wxyToken.getAccess_token(), R.mipmap.img_patent_loading);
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

            tvTitle.setText(item.getTitle().getOriginal());

            // Applicant names are joined with a semicolon only between entries: two applicants A
            // and B give 申请人：A;B, and an empty list gives just the label.
            String applicants = "";
            for (int i = 0; i < item.getApplicants().size(); i++) {
                applicants += item.getApplicants().get(i).getName().getOriginal();
                if (i != item.getApplicants().size() - 1) {
                    applicants += ";";
                }
            }
            tvApplicants.setText("申请人：" + applicants);

            tvApplyNum.setText("申请号：" + item.getApplication_number());

            // Assignee names follow the same join rule and are shown under the 专利权利人 label.
            String assignees = "";
            for (int i = 0; i < item.getAssignees().size(); i++) {
                assignees += item.getAssignees().get(i).getName().getOriginal();
                if (i != item.getAssignees().size() - 1) {
                    assignees += ";";
                }
            }
            tvAssignees.setText("专利权利人：" + assignees);

            // Application date comes as yyyyMMdd
            String applyDateTxt = item.getApplication_date();
            // The length check keeps the substrings in range. Characters 0–3, 4–5 and 6–7 fill the
            // 年, 月 and 日 parts, and anything past the eighth character is ignored. An empty value,
            // or one such as 1234 that is shorter than 8 characters, shows - instead.
            if (!TxtUtil.isEmpty(applyDateTxt) && applyDateTxt.length() >= 8) {
                tvApplyDate.setText("申请日：" + applyDateTxt.substring(0, 4) + "年" + applyDateTxt.substring(4, 6) + "月" + applyDateTxt.substring(6, 8) + "日");
            } else {
                tvApplyDate.setText("-");
            }

            // Codes 1, 2 and 3 map to 未授权, 有效 and 失效 with blue, green and gray backgrounds. Any
            // other code shows - in the gray style of code 3. Every branch sets text, background
            // and colour, so a recycled row never keeps the previous item's status look.
            switch (item.getLegal_status()) {
                case "1":
                    tvStatus.setText("未授权");
                    tvStatus.setBackgroundResource(R.drawable.corner_blue_bg);
                    tvStatus.setTextColor(ContextCompat.getColor(context, R.color.white));
                    break;
                case "2":
                    tvStatus.setText("有效");
                    tvStatus.setBackgroundResource(R.drawable.corner_green_auxiliary_bg);
                    tvStatus.setTextColor(ContextCompat.getColor(context, R.color.white));
                    break;
                case "3":
                    tvStatus.setText("失效");
                    tvStatus.setBackgroundResource(R.drawable.corner_gray_auxiliary_bg);
                    tvStatus.setTextColor(ContextCompat.getColor(context, R.color.app_txt_explain));
                    break;
                default:
                    tvStatus.setText("-");
                    tvStatus.setBackgroundResource(R.drawable.corner_gray_auxiliary_bg);
                    tvStatus.setTextColor(ContextCompat.getColor(context, R.color.app_txt_explain));
                    break;
            }
        }
    }
}
