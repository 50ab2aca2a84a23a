package com.torsania.client.base.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.torsania.client.R;
import com.torsania.client.base.net.HttpProxy;
import com.torsania.client.base.statistics.DataStatisticsUtils;
import com.torsania.client.base.ui.ConstantsCommon;
import com.torsania.client.base.utils.BaseUtility;
import com.torsania.client.base.utils.SystemUtil;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import net.lemonsoft.lemonbubble.LemonBubble;

/**
 * Base activity that turns the platform lifecycle into the ActivityInterface hooks, called in the
 * order view, objects, data, listeners, and reports page entry and exit to DataStatisticsUtils.
 * Clicks on views given this as listener arrive in onClick(View, int).
 */
public abstract class BaseActivity extends RxAppCompatActivity implements ActivityInterface, View.OnClickListener, ConstantsCommon {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        befordCreateView(savedInstanceState);
        super.onCreate(savedInstanceState);
        AppManager.getInstance().addActivity(this);
        if (getLayoutID() != 0) {
            setContentView(getLayoutID());
            ButterKnife.bind(this);
        } else if (getLayoutView() != null) {
            setContentView(getLayoutView());
            ButterKnife.bind(this);
        }
        initView(savedInstanceState);
        initObject(savedInstanceState);
        initData(savedInstanceState);
        initListener();
    }

    /** Page code of this screen in DataStatisticsUtils, keyed by the class name after the package. */
    private String pageCode() {
        String key = getClass().getName().replace(getPackageName() + ".", "");
        return DataStatisticsUtils.getInstance(this).activityMap.get(key);
    }

    @Override
    protected void onResume() {
        super.onResume();
        String code = pageCode();
        if (!BaseUtility.isNull(code)) {
            DataStatisticsUtils.getInstance(this).inActivity(code, SystemUtil.getResolution(this), "");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        String code = pageCode();
        if (!BaseUtility.isNull(code)) {
            DataStatisticsUtils.getInstance(this).outActivity(code, SystemUtil.getResolution(this));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getInstance().removeActivity(this);
    }

    @Override
    public View getLayoutView() {
        return null;
    }

    @Override
    public void befordCreateView(@NonNull Bundle savedInstanceState) {
    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
    }

    @Override
    public void initObject(@NonNull Bundle savedInstanceState) {
    }

    @Override
    public void initData(@NonNull Bundle savedInstanceState) {
    }

    @Override
    public void initListener() {
    }

    @Override
    public final void onClick(View v) {
        onClick(v, v.getId());
    }

    public void onClick(View v, int clickID) {
    }

    /** The title bar's back button of the layout, or null when the layout has none. */
    public View getBackBtnView() {
        return findViewById(R.id.topback);
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void closeKeybord(EditText editText, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * last counts back from the newest observable in HttpProxy's list: 0 is the newest. It is bound
     * to this activity's destruction; any exception, such as an index out of range, is swallowed.
     */
    public void bindEvent(int last) {
        try {
            HttpProxy.getInstance(this).getObservableList().get(HttpProxy.getInstance(this).getObservableList().size() - 1 - last).compose(bindUntilEvent(ActivityEvent.DESTROY));
        } catch (Exception e) {
        }
    }

    public void loading(String s) {
        try {
            LemonBubble.getRoundProgressBubbleInfo()
                    .setTitle(s)
                    .setBubbleWidth(BaseUtility.getWidth(this) / 4)
                    .setBubbleHeight(BaseUtility.getWidth(this) / 4)
                    .setBubbleSize(BaseUtility.getWidth(this) / 8, BaseUtility.getWidth(this) / 8)
                    .setIconColor(getResources().getColor(R.color.app_main_color))
                    .setTitleFontSize(14)
                    .show(this);
        } catch (Exception e) {
        }
    }

    public void noNet() {
        try {
            LemonBubble.showError(this, "网络不可用", 3000);
        } catch (Exception e) {
        }
    }

    public void hide() {
        try {
            LemonBubble.hide();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Hides the loading bubble and closes the screen. */
    public void hideFinish() {
        hide();
        finish();
    }
}
