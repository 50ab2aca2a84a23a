package com.torsania.client.ui.customui;

import com.torsania.client.base.ui.fragment.BaseFragment;

import custom.widgets.headerViewpager.HeaderScrollHelper;

/***
 * 下滑控件Fragment
 */
public abstract class  HeaderViewPagerFragment extends BaseFragment implements HeaderScrollHelper.ScrollableContainer {

}
