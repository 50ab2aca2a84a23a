// Stand-in for lankton FlowLayout (not served by any registry): lays children left to right in rows, showing at most the rows set by specifyLines.
package cn.lankton.flowlayout;

import android.content.Context;
import android.util.AttributeSet;

public class FlowLayout extends com.zhy.view.flowlayout.FlowLayout {

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Children that would start row n + 1 or later are not shown. */
    public void specifyLines(int lines) {
        maxLines = lines;
        requestLayout();
    }
}
