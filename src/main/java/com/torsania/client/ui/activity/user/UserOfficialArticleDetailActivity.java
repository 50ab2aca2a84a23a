/*
 * Shows the detail of one official document. initData reads the title and document id from the
 * launching intent and sets up the list, and every onResume shows a loading indicator and requests
 * the detail by id. A successful response is parsed into userDocDetail, and initList turns it into
 * the bottom-bar state plus a flat list of row beans for the adapter. The adapter's item clicks
 * open related screens by row label or row state. The two bottom buttons either confirm keeping
 * the document, which reloads the detail on success, or open the address screen with the receiver
 * info and document id.
 */
package com.torsania.client.ui.activity.user;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.Space;
import android.support.v7.widget.DefaultItemAnimator;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.torsania.client.R;
import com.torsania.client.base.bean.UserDocDetail;
import com.torsania.client.base.net.HttpProxy;
import com.torsania.client.base.net.RequestData;
import com.torsania.client.base.statistics.DataStatisticsUtils;
import com.torsania.client.base.ui.activity.BaseSlideActivity;
import com.torsania.client.base.utils.BaseUtility;
import com.torsania.client.base.utils.OrderTypeUtils;
import com.torsania.client.bean.OrderDetailBean;
import com.torsania.client.custom.view.recycler.AutoLoadRecyclerView;
import com.torsania.client.custom.view.recycler.FullyLinearLayoutManager;
import com.torsania.client.ui.activity.AdjunctPreviewActivity;
import com.torsania.client.ui.activity.user.adapter.UserOrderDetialAdapter;
import com.torsania.client.ui.customui.AdjunctUtils;
import com.torsania.client.ui.customui.ShowImageWindow;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Map;

public class UserOfficialArticleDetailActivity extends BaseSlideActivity {

    @Bind(R.id.top_title)
    TextView top_title;
    @Bind(R.id.order_state)
    TextView order_state;
    @Bind(R.id.order_bottom)
    LinearLayout lin1;
    @Bind(R.id.space1)
    Space space;
    @Bind(R.id.btn_one)
    TextView btn_one;
    @Bind(R.id.btn_two)
    TextView btn_two;
    @Bind(R.id.listview)
    AutoLoadRecyclerView listview;
    @Bind(R.id.tv_one)
    TextView tv_one;
    @Bind(R.id.view_lin)
    View view_lin;

    @Bind(R.id.frame)
    FrameLayout frame;
    /**
     * docid comes from the intent extra and is the key getDetail sends; userDocDetail stays null
     * until the first successful response.
     */
    private String docid;
    private UserDocDetail userDocDetail;
    /**
     * Replaced by each initList call; the item click listener reads this field, so click positions
     * index the list the current adapter was built from.
     */
    private ArrayList<OrderDetailBean> orderDetailBeen = new ArrayList<OrderDetailBean>();
    private UserOrderDetialAdapter userOrderDetialAdapter;

    @Override
    public int getLayoutID() {
        return R.layout.activity_user_official_article_detail;
    }


    @Override
    public void initData( @NonNull Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The intent title is only shown until data arrives; initList overwrites it with the
        // document type.
        top_title.setText(getIntent().getStringExtra("title"));
        docid = getIntent().getStringExtra("docid");
        FullyLinearLayoutManager mLayoutManager = new FullyLinearLayoutManager(this);
        mLayoutManager.setScrollEnabled(false);
        listview.setLayoutManager(mLayoutManager);
        listview.setFocusable(false);
        listview.setItemAnimator(new DefaultItemAnimator());
    }


    @OnClick({R.id.topback, R.id.btn_one, R.id.btn_two})
    public void onlick(View view) {
        switch (view.getId()) {
            case R.id.topback:
                finish();
                break;
            // Logs a click event and asks for confirmation before keeping the document; nothing is
            // sent until the dialog's confirm button is pressed.
            case R.id.btn_one://存超凡
                DataStatisticsUtils.getInstance(this).clickActivity("5005007");
                keepAtTorsaniaDialog();
                break;
            case R.id.btn_two://邮寄
                DataStatisticsUtils.getInstance(this).clickActivity("5005008");
                // Passes the receiver info and document id taken from the loaded detail, so this
                // button relies on userDocDetail having been set by a successful load.
                Intent intent = new Intent(this, ConfirmAddressActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("data", userDocDetail.getReceiverInfo());
                bundle.putString("docIds", userDocDetail.getId());
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
        // The detail is fetched again on every resume, so returning from the address screen or any
        // linked screen shows the current state; each response rebuilds the list and adapter.
        loading("加载中");
        getDetail();
    }


    private void initList() {
        // A fresh list replaces the old one so repeated loads do not append the rows twice.
        orderDetailBeen = new ArrayList<>();
        lin1.setVisibility(View.VISIBLE);
        top_title.setText(userDocDetail.getDocType());
        // With no status text, the status area and bottom bar are hidden and none of the button
        // logic below runs.
        if (BaseUtility.isNull(userDocDetail.getStatusText())) {
            tv_one.setVisibility(View.GONE);
            frame.setVisibility(View.GONE);
            lin1.setVisibility(View.GONE);
        } else {
            lin1.setVisibility(View.VISIBLE);
            order_state.setText(userDocDetail.getStatusText());
            order_state.setTextColor(getResources().getColor(OrderTypeUtils.getOrderStateColor(userDocDetail.getStatusText())));
            view_lin.setBackgroundColor(getResources().getColor(OrderTypeUtils.getOrderStateColor(userDocDetail.getStatusText())));
            // Hiding the bar here is provisional. The status checks below set lin1 again in every
            // case except the second literal, which leaves it unchanged. For example, showMailBtn
            // false with an unlisted status ends with the bar visible but the mail button gone.
            if (!userDocDetail.isShowMailBtn()) {
                btn_two.setVisibility(View.GONE);
                lin1.setVisibility(View.GONE);
            }
            if (userDocDetail.getStatusText().equals("待确认")) {
                lin1.setVisibility(View.VISIBLE);
            } else if (userDocDetail.getStatusText().equals("已存超凡")) {
                btn_one.setVisibility(View.GONE);
                space.setVisibility(View.GONE);
            } else {
                // These two statuses hide the whole bar; any status not matched so far shows it.
                if (userDocDetail.getStatusText().equals("已自行领取") || userDocDetail.getStatusText().equals("已邮寄")) {
                    lin1.setVisibility(View.GONE);
                } else {
                    lin1.setVisibility(View.VISIBLE);
                }
            }

        }

        // Rows are appended in display order, and adapter positions follow this order exactly.
        orderDetailBeen.add(OrderDetailBean.getLLine());

        // The attachments heading is added only when there is at least one attachment; a null or
        // empty list skips both the heading and the loop below.
        if (userDocDetail.getAtt() != null && userDocDetail.getAtt().size() > 0) {
            orderDetailBeen.add(OrderDetailBean.getItemTitle("官文附件"));
            orderDetailBeen.add(OrderDetailBean.getLLine());
        }


        // Each attachment's icon and type come from a map looked up by its URL, which must hold
        // both the "img" and "type" keys, and fileSize must parse as a long. The type is stored as
        // a string and later compared with "2" on click. The last attachment gets flag 1 and the
        // others 0; for example, three attachments give 0, 0, 1.
        for (int i = 0; userDocDetail.getAtt() != null && i < userDocDetail.getAtt().size(); i++) {
            Map<String, Integer> doctypeinfo = AdjunctUtils.getDoctype(userDocDetail.getAtt().get(i).getUrl());
            int image = doctypeinfo.get("img");
            int type = doctypeinfo.get("type");
            if (i == userDocDetail.getAtt().size() - 1) {
                orderDetailBeen.add(OrderDetailBean.getElevenItem(AdjunctUtils.getDocSize(Long.parseLong(userDocDetail.getAtt().get(i).getFileSize())), userDocDetail.getAtt().get(i).getUrl() + "", type + "", userDocDetail.getAtt().get(i).getName(), image, 1));
            } else {
                orderDetailBeen.add(OrderDetailBean.getElevenItem(AdjunctUtils.getDocSize(Long.parseLong(userDocDetail.getAtt().get(i).getFileSize())), userDocDetail.getAtt().get(i).getUrl() + "", type + "", userDocDetail.getAtt().get(i).getName(), image, 0));
            }
        }

        // Six business names suppress the work or mark info block, and every other name shows it.
        // Within the block, the one registration name checked below gets the work heading and
        // label prefix, and all others get the mark heading.
        boolean show = true;
        if (userDocDetail.getBusinessName().equals("著作权查询") || userDocDetail.getBusinessName().equals("著作权转让") || userDocDetail.getBusinessName().equals("版权其他申请") || userDocDetail.getBusinessName().equals("著作权变更") || userDocDetail.getBusinessName().equals("科技项目认证") || userDocDetail.getBusinessName().equals("计算机著作权登记")) {
            show = false;
        }

        String sbname;
        if (show) {
            if (userDocDetail.getBusinessName().equals("一般作品著作权登记")) {
                orderDetailBeen.add(OrderDetailBean.getItemTitle("作品信息"));
                orderDetailBeen.add(OrderDetailBean.getLLine());
                sbname = "作品名称：";
            } else {
                orderDetailBeen.add(OrderDetailBean.getItemTitle("商标信息"));
                orderDetailBeen.add(OrderDetailBean.getLLine());
                sbname = "商标名称：";
            }

            // The class line is empty text when classX is blank; otherwise it is the label
            // followed by the value parsed from the server's class key.
            orderDetailBeen.add(OrderDetailBean.getSBItem((!BaseUtility.isNull(userDocDetail.getClassX())) ? "商标类别：" + userDocDetail.getClassX() : "", userDocDetail.getImg(), sbname + userDocDetail.getTmName(), 0));
            orderDetailBeen.add(OrderDetailBean.getLLine());
        }


        orderDetailBeen.add(OrderDetailBean.getWLine(0));
        orderDetailBeen.add(OrderDetailBean.getLLine());

        // The number row and its separator appear only when the number is non-blank.
        if (!BaseUtility.isNull(userDocDetail.getTmNum())) {
            orderDetailBeen.add(OrderDetailBean.getNOArrowItem("商标号", BaseUtility.isNull(userDocDetail.getTmNum()) ? "-" : userDocDetail.getTmNum()));
            orderDetailBeen.add(OrderDetailBean.getSLine());
        }
        orderDetailBeen.add(OrderDetailBean.getNOArrowItem("服务名称", userDocDetail.getBusinessName()));
        orderDetailBeen.add(OrderDetailBean.getSLine());
        orderDetailBeen.add(OrderDetailBean.getNOArrowItem("官文类型", userDocDetail.getDocType()));
        orderDetailBeen.add(OrderDetailBean.getSLine());
        orderDetailBeen.add(OrderDetailBean.getArrowItem("申请人", userDocDetail.getProposerName(), R.mipmap.cf_right_arow));
        orderDetailBeen.add(OrderDetailBean.getSLine());
        orderDetailBeen.add(OrderDetailBean.getNOArrowItem("申请人地址", userDocDetail.getProposerAddress()));
        orderDetailBeen.add(OrderDetailBean.getSLine());
        // receiveDate holds seconds and is scaled to milliseconds before formatting; for example,
        // "1000" becomes 1000000 ms. The value must parse as a long.
        orderDetailBeen.add(OrderDetailBean.getNOArrowItem("收到日 ", BaseUtility.millToTime(Long.parseLong(userDocDetail.getReceiveDate()) * 1000, "yyyy-MM-dd")));
        orderDetailBeen.add(OrderDetailBean.getSLine());
        // A due date of "0" is shown as "-" instead of being formatted; any other value is treated
        // as seconds, like the receive date.
        if (userDocDetail.getDueDate().equals("0")) {
            orderDetailBeen.add(OrderDetailBean.getNOArrowItem("到期日 ", "-"));
        } else {
            orderDetailBeen.add(OrderDetailBean.getNOArrowItem("到期日 ", BaseUtility.millToTime(Long.parseLong(userDocDetail.getDueDate()) * 1000, "yyyy-MM-dd")));
        }

        // Whether the mail status row appears decides how the info section closes: without it a
        // single LLine closes it, and with it an SLine, the status row and then the LLine.
        if (BaseUtility.isNull(userDocDetail.getMailStatus())) {
            orderDetailBeen.add(OrderDetailBean.getLLine());
        } else {
            orderDetailBeen.add(OrderDetailBean.getSLine());
            orderDetailBeen.add(OrderDetailBean.getNOArrowItem("邮寄状态", userDocDetail.getMailStatus()));
            orderDetailBeen.add(OrderDetailBean.getLLine());
        }

        // The three source rows carry the labels that the click handler matches on, so changing a
        // label here also stops its navigation.
        orderDetailBeen.add(OrderDetailBean.getItemTitle("官文来源"));
        orderDetailBeen.add(OrderDetailBean.getLLine());
        orderDetailBeen.add(OrderDetailBean.getArrowItem("相关订单", userDocDetail.getOrderNo(), R.mipmap.cf_right_arow));
        orderDetailBeen.add(OrderDetailBean.getSLine());
        orderDetailBeen.add(OrderDetailBean.getArrowItem("相关业务", userDocDetail.getBusinessName(), R.mipmap.cf_right_arow));
        orderDetailBeen.add(OrderDetailBean.getSLine());
        orderDetailBeen.add(OrderDetailBean.getArrowItem("相关档案", userDocDetail.getTmName(), R.mipmap.cf_right_arow));
        orderDetailBeen.add(OrderDetailBean.getLLine());

        // A new adapter is created for each load instead of updating the old one, and the click
        // listener is attached to it again.
        userOrderDetialAdapter = new UserOrderDetialAdapter(orderDetailBeen);
        listview.setAdapter(userOrderDetialAdapter);
        userOrderDetialAdapter.setOnItemClickListener(new UserOrderDetialAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object o) {
                OrderDetailBean orderDetailBean = orderDetailBeen.get(position);
                // Rows are dispatched by label first and by state after, so a labelled row never
                // reaches the state checks. Each label opens a related screen keyed by the
                // detail's order id, detail id or case id.
                if (!BaseUtility.isNull(orderDetailBean.itemname) && orderDetailBean.itemname.equals("申请人")) {
                    DataStatisticsUtils.getInstance(UserOfficialArticleDetailActivity.this).clickActivity("5005005");
                    Intent intent = new Intent(UserOfficialArticleDetailActivity.this, UserProposerDetailActivity.class);
                    intent.putExtra("orderid", userDocDetail.getOrderId());
                    startActivity(intent);
                } else if (!BaseUtility.isNull(orderDetailBean.itemname) && orderDetailBean.itemname.equals("联系人")) {
                    DataStatisticsUtils.getInstance(UserOfficialArticleDetailActivity.this).clickActivity("5005005");
                    Intent intent = new Intent(UserOfficialArticleDetailActivity.this, UserContactDetialActivity.class);
                    intent.putExtra("orderid", userDocDetail.getOrderId());
                    startActivity(intent);
                } else if (!BaseUtility.isNull(orderDetailBean.itemname) && orderDetailBean.itemname.equals("相关订单")) {
                    Intent intent = new Intent(UserOfficialArticleDetailActivity.this, UserOrderDeitalActivity.class);
                    intent.putExtra("orderid", userDocDetail.getOrderId());
                    intent.putExtra("ordertype", "0");
                    startActivity(intent);
                } else if (!BaseUtility.isNull(orderDetailBean.itemname) && orderDetailBean.itemname.equals("相关业务")) {
                    Intent intent = new Intent(UserOfficialArticleDetailActivity.this, UserCommitmentDetailActivity.class);
                    intent.putExtra("tmid", userDocDetail.getDetailId());
                    intent.putExtra("orderid", userDocDetail.getOrderId());
                    intent.putExtra("ordertype", "");
                    intent.putExtra("orderstate", "");
                    startActivity(intent);
                } else if (!BaseUtility.isNull(orderDetailBean.itemname) && orderDetailBean.itemname.equals("相关档案")) {
                    Intent intent = new Intent(UserOfficialArticleDetailActivity.this, UserCaseDeitalActivity.class);
                    intent.putExtra("docid", userDocDetail.getDocCaseId());
                    startActivity(intent);
                } else if (orderDetailBean.state== 11){
                    DataStatisticsUtils.getInstance(UserOfficialArticleDetailActivity.this).clickActivity("5005006");
                    if (orderDetailBean.type.equals("2")) {
                        Intent intent = new Intent(UserOfficialArticleDetailActivity.this, AdjunctPreviewActivity.class);
                        intent.putExtra("url", orderDetailBean.imageurl);
                        intent.putExtra("name", orderDetailBean.name);
                        startActivity(intent);
                    } else {
                        if (!BaseUtility.isNull(orderDetailBean.imageurl)) {
                            ShowImageWindow.showPopup(UserOfficialArticleDetailActivity.this, orderDetailBean.imageurl);
                        }
                    }
                }else if (orderDetailBean.state == 4){
                    if (!BaseUtility.isNull(orderDetailBean.imageurl)) {
                        ShowImageWindow.showPopup(UserOfficialArticleDetailActivity.this, orderDetailBean.imageurl);
                    }
                }
            }
        });
    }

    private void getDetail() {
        HttpProxy.getInstance(UserOfficialArticleDetailActivity.this).getDetail(docid, new
                Observer<RequestData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(RequestData requestData) {
                        // The loader is hidden before the code check, so it closes for both
                        // success and error replies.
                        hide();
                        Log.v("userlogin", JSON.toJSONString(requestData));
                        // Only code 1 counts as success; any other code shows the server message
                        // and keeps the current list.
                        if (requestData.getCode() == 1) {
                            // The text is rewritten so the server's "class" key fills classX. The
                            // replacement is textual and applies only to the quoted "class" key
                            // followed by a colon.
                            userDocDetail = JSON.parseObject(requestData.getData().replaceAll("\"class\"\\s*:", "\"classX\":"), UserDocDetail.class);
                            initList();
                        } else {
                            showToast(requestData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request hides the loader and switches to the no-network state,
                        // leaving any earlier list in place.
                        hide();
                        noNet();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
        bindEvent(0);
    }


    private void keepAtTorsaniaDialog() {
        LinearLayout view1 = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.dialog_keep_at_torsania, null);
        final Dialog dialog = new Dialog(this, R.style.CustomDialogStyle);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        int screenWidth = dm.widthPixels;//屏幕宽度

        dialog.show();

        WindowManager.LayoutParams p = dialog.getWindow().getAttributes(); // 获取对话框当前的参数值
        // The dialog width is four fifths of the screen width; for example, a 1080 px wide display
        // gives 864 px.
        p.width = screenWidth * 4 / 5;

        dialog.getWindow().setAttributes(p);
        dialog.getWindow().setContentView(view1);//自定义布局，在dialog.show()之后设置

        view1.findViewById(R.id.fou).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Confirm dismisses the dialog, shows the loading text and sends the keep request for the
        // loaded document's id, while the fou button only dismisses.
        view1.findViewById(R.id.shi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                loading("确定中");
                keepAtTorsania(userDocDetail.getId());
            }
        });
        // Tapping outside the dialog or pressing back also closes it without sending anything.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
    }


    private void keepAtTorsania(String ids) {

        HttpProxy.getInstance(this).keepAtTorsania(ids, new
                Observer<RequestData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(RequestData requestData) {
                        hide();
                        if (requestData.getCode() == 1) {
                            // On success the detail is fetched again, rebuilding the list and
                            // bottom bar for the new status; the loader was already hidden, and
                            // getDetail does not show it again.
                            getDetail();
                        } else {
                            showToast(requestData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are handled as in getDetail: the loader is hidden and the
                        // no-network state is shown.
                        hide();
                        noNet();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
        bindEvent(0);
    }

}
