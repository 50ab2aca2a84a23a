/*
 * Holds only the ScrollableContainer interface, through which a page hands over its scrolling
 * view.
 */
package custom.widgets.headerViewpager;

import android.view.View;

/**
 * 头部可滑出的ViewPager所用的滚动帮助
 */
public class HeaderScrollHelper {

    /**
     * 页面提供自己的可滚动控件，用来判断内容是否已滚到顶部
     */
    public interface ScrollableContainer {
        View getScrollableView();
    }
}
