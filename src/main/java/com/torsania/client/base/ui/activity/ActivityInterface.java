/*
 * Declares the setup hooks an activity supplies: a layout given either as a resource ID or as a
 * ready view, a step before the view is created, and then initialization of views, objects, data
 * and listeners.
 */
package com.torsania.client.base.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

public interface ActivityInterface {
    /** 如果使用自定义布局文件可以重写该方法 */
    View getLayoutView();

    /** @return R文件 */
    int getLayoutID();

    /** 可以在此方法将R文件转变成view */
    void befordCreateView(@NonNull Bundle savedInstanceState);

    /** 初始化view */
    void initView(@NonNull Bundle savedInstanceState);

    /** 初始化对象 */
    void initObject(@NonNull Bundle savedInstanceState);

    /** 加载数据 */
    void initData(@NonNull Bundle savedInstanceState);

    /** 初始化监听 */
    void initListener();
}
