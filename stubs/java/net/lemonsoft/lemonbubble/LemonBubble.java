// Stand-in for LemonBubble (not served by any registry): error bubbles as timed toasts, and one small progress bubble at a time.
package net.lemonsoft.lemonbubble;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.Toast;

public class LemonBubble {
    static Dialog shown;

    public static void showError(Context context, String text, int ms) {
        final Toast toast = Toast.makeText(context, text, Toast.LENGTH_LONG);
        toast.show();
        // A LENGTH_LONG toast vanishes after about 3.5 s, so a longer ms, which LemonBubble
        // honours, changes nothing here.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                toast.cancel();
            }
        }, ms);
    }

    public static void showError(Fragment fragment, String text, int ms) {
        if (fragment.getActivity() != null) {
            showError(fragment.getActivity(), text, ms);
        }
    }

    public static LemonBubbleInfo getRoundProgressBubbleInfo() {
        return new LemonBubbleInfo();
    }

    public static void hide() {
        if (shown != null) {
            shown.dismiss();
            shown = null;
        }
    }
}
