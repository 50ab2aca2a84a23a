/*
 * Edits a receiver address passed in through the launching Intent and returns the edited values as
 * an activity result. initData fills four editable rows from the ReceiverInfoBean extra. The
 * region row is not typed into; a tap opens AddressSelectActivity, and onActivityResult copies
 * that pick into the region text and the province, city and zone ids. The top_right view validates
 * the rows in order and, when all pass, returns the trimmed texts and the three ids before
 * finishing. topback finishes without setting a result.
 */
package com.torsania.client.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.torsania.client.R;
import com.torsania.client.base.bean.ReceiverInfoBean;
import com.torsania.client.base.ui.activity.BaseSlideActivity;
import com.torsania.client.base.utils.BaseUtility;
import com.torsania.client.ui.customui.EditItemView;

public class UpdateAddressActivity extends BaseSlideActivity {


    @Bind(R.id.dianhua)
    EditItemView dianhua;
    @Bind(R.id.diqu)
    EditItemView diqu;
    @Bind(R.id.dizhi)
    EditItemView dizhi;
    @Bind(R.id.shoujianren)
    EditItemView shoujianren;
    @Bind(R.id.top_title)
    TextView top_title;
    LinearLayout linear;
    private String docIds;
    private int nowshow = 0;
    private ReceiverInfoBean receiverInfoBean;
    /**
     * Set only by onActivityResult; if no region is picked they stay null and are returned as null
     * extras.
     */
    String country, province, city, zone;


    @Override
    public void initData(@android.support.annotation.NonNull Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The launching Intent must carry extras with a Parcelable under "data", since
        // receiverInfoBean is dereferenced straight away below.
        receiverInfoBean = getIntent().getExtras().getParcelable("data");
        docIds = getIntent().getExtras().getString("docIds");

        top_title.setText("修改收件地址");
        shoujianren.initView("收件人", receiverInfoBean.getReceiver(), "请输入收件人", 1, R.mipmap.cf_close_edit);

        dianhua.initView("联系电话", receiverInfoBean.getPhone(), "请输入电话号码", 1, R.mipmap.cf_close_edit);
        // Only restricts the keyboard; the actual format check is BaseUtility.isPhoneNo on submit.
        dianhua.item_value.setInputType(InputType.TYPE_CLASS_PHONE);

        diqu.initView("收件地区", receiverInfoBean.getProvinceCityArea(), "请选择省、市、区", 0, R.mipmap.cf_user_case_right);
        // The region text cannot take focus, so no keyboard opens for it and its value changes
        // only through the picker result.
        diqu.item_value.setFocusable(false);
        diqu.item_value.setFocusableInTouchMode(false);

        dizhi.initView("详细地址", receiverInfoBean.getMailAddress(), "请输入详细地址", 1, R.mipmap.cf_close_edit);

        diqu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.v("userlogin", "show PopupSelectAddress2222");
                Intent intent = new Intent(UpdateAddressActivity.this, AddressSelectActivity.class);
                startActivityForResult(intent, 1);
            }
        });
        // The inner text view gets its own listener so a tap on it also opens the picker; both use
        // request code 1, which onActivityResult matches.
        diqu.item_value.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.v("userlogin", "show PopupSelectAddress2222");
                Intent intent = new Intent(UpdateAddressActivity.this, AddressSelectActivity.class);
                startActivityForResult(intent, 1);

            }
        });


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or any other request code, leaves the region text and the three ids as
        // they were.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            diqu.item_value.setText(data.getExtras().getString("dizhi"));
            province = data.getExtras().getString("provinceid");
            city = data.getExtras().getString("cityid");
            zone = data.getExtras().getString("zoneid");


        }

    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_update_address;
    }


    @OnClick({R.id.topback,
            R.id.top_right})
    public void onclick(View view) {

        switch (view.getId()) {

            case R.id.top_right:

                // Rows are checked in order (receiver, phone, region, detail); the first one whose
                // trimmed text is empty shows its prompt and stops. For example, a receiver of "
                // " trims to "" and only that toast appears. The phone format is checked only once
                // all four are non-empty.
                if (BaseUtility.isNull(shoujianren.item_value.getText().toString().trim())) {
                    showToast("请输入收件人");
                } else if (BaseUtility.isNull(dianhua.item_value.getText().toString().trim())) {
                    showToast("请输入联系电话");
                } else if (BaseUtility.isNull(diqu.item_value.getText().toString().trim())) {
                    showToast("请选择省，市，区");
                } else if (BaseUtility.isNull(dizhi.item_value.getText().toString().trim())) {
                    showToast("请输入详细地址");
                } else {

                    if (BaseUtility.isPhoneNo(dianhua.item_value.getText().toString().trim())) {

                        // Only the receiver name is written back into receiverInfoBean; the other
                        // edits reach the caller solely through the result extras below.
                        receiverInfoBean.setReceiver(shoujianren.item_value.getText().toString().trim());

                        // The caller reads the result under these keys: "lianxiren", "dianhua",
                        // "diqu", "xiangxi", "province", "city" and "zone".
                        Intent intent = new Intent();
                        intent.putExtra("lianxiren", shoujianren.item_value.getText().toString().trim());
                        intent.putExtra("dianhua", dianhua.item_value.getText().toString().trim());
                        intent.putExtra("diqu", diqu.item_value.getText().toString().trim());
                        intent.putExtra("xiangxi", dizhi.item_value.getText().toString().trim());
                        intent.putExtra("province", province);
                        intent.putExtra("city", city);
                        intent.putExtra("zone", zone);

                        // setResult must come before finish for the caller to receive these
                        // extras.
                        setResult(RESULT_OK, intent);
                        finish();


                    } else {
                        showToast("电话格式不正确，请重新输入");
                    }
                }

                break;

            case R.id.topback://返回

                finish();

                break;
            default:

        }
    }


    @Override
    protected void onDestroy() {
        // Calls closeKeybord for each of the three typed rows before the base teardown; the region
        // row is left out because it never takes focus.
        closeKeybord(shoujianren.item_value, this);
        closeKeybord(dianhua.item_value, this);
        closeKeybord(dizhi.item_value, this);
        super.onDestroy();
    }

    @Override
    public void finish() {
        // finish repeats the same closeKeybord calls, so they run both when the screen is closed
        // from code and again in onDestroy.
        closeKeybord(shoujianren.item_value, this);
        closeKeybord(dianhua.item_value, this);
        closeKeybord(dizhi.item_value, this);
        super.finish();
    }



}
