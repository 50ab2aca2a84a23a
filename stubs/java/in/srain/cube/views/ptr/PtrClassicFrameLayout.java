// Stand-in for ultra pull-to-refresh, load-more fork (not served by any registry): PtrFrameLayout with a text header (last update time) and a text footer.
package in.srain.cube.views.ptr;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PtrClassicFrameLayout extends PtrFrameLayout {
    private ClassicHeader classicHeader;

    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        classicHeader = new ClassicHeader(getContext(), "下拉刷新");
        setHeaderView(classicHeader);
        addPtrUIHandler(classicHeader);
        setFooterView(new ClassicHeader(getContext(), "正在加载..."));
    }

    /** The last update time shown in the header is kept per class of this object. */
    public void setLastUpdateTimeHeaderRelateObject(Object object) {
        classicHeader.key = object.getClass().getName();
    }

    /**
     * This header changes text only in the four state callbacks, so it never prompts to release
     * while pulling; the library's classic header also follows the pull distance, showing a
     * release prompt past the refresh point, plus an arrow and spinner.
     */
    private static class ClassicHeader extends TextView implements PtrUIHandler {
        String key;

        ClassicHeader(Context context, String text) {
            super(context);
            int p = (int) (12 * context.getResources().getDisplayMetrics().density);
            setPadding(0, p, 0, p);
            setGravity(Gravity.CENTER);
            setText(text);
            setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }

        private SharedPreferences prefs() {
            return getContext().getSharedPreferences("ptr_classic_last_update", Context.MODE_PRIVATE);
        }

        @Override
        public void onUIReset(PtrFrameLayout frame) {
            setText("下拉刷新");
        }

        @Override
        public void onUIRefreshPrepare(PtrFrameLayout frame) {
            long time = key == null ? 0 : prefs().getLong(key, 0);
            setText(time == 0 ? "下拉刷新" : "下拉刷新\n上次更新: "
                    + new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(time)));
        }

        @Override
        public void onUIRefreshBegin(PtrFrameLayout frame) {
            setText("正在刷新...");
        }

        @Override
        public void onUIRefreshComplete(PtrFrameLayout frame) {
            setText("刷新完成");
            if (key != null) {
                prefs().edit().putLong(key, System.currentTimeMillis()).apply();
            }
        }
    }
}
