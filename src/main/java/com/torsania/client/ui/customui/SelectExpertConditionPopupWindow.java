/*
 * Builds a full-screen popup whose upper part lists the strings in items and whose remaining space
 * is a translucent shade, and reports to an RxJava Observer. Callers construct it, call
 * createPopup, then show the returned window. A row tap sends the row's index through onNext and
 * dismisses the popup, and every dismissal, from a row, the shade or an outside touch, ends in
 * onComplete.
 */
package com.torsania.client.ui.customui;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposables;

import java.util.List;

/**
 * 专家筛选条件弹窗：列出条件，选中后把序号发给observer(onNext)，关闭时onComplete
 */
public class SelectExpertConditionPopupWindow extends PopupWindow {

    private final Activity activity;
    private final List<String> items;
    private final Observer<Integer> observer;

    /**
     * @param type 条件类别（1 分类，2 级别，3 排序）
     */
    public SelectExpertConditionPopupWindow(Activity activity, int type, List<String> items, Observer<Integer> observer) {
        super(activity);
        this.activity = activity;
        this.items = items;
        this.observer = observer;
    }

    public PopupWindow createPopup() {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);

        ListView listView = new ListView(activity);
        listView.setBackgroundColor(0xffffffff);
        listView.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, items));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // onNext comes before dismiss, so the observer gets the index before the
                // onComplete sent by the dismiss listener.
                observer.onNext(position);
                dismiss();
            }
        });
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // 列表下方的半透明区域，点击关闭
        View shade = new View(activity);
        shade.setBackgroundColor(0x80000000);
        shade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Height 0 with weight 1 lets the shade take all the height the list leaves, so a short
        // list leaves a large area that closes the popup on tap.
        root.addView(shade, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setFocusable(true);
        setOutsideTouchable(true);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                observer.onComplete();
            }
        });
        // The Disposable handed over is empty and tied to nothing, so disposing it does not close
        // the popup.
        observer.onSubscribe(Disposables.empty());
        return this;
    }
}
