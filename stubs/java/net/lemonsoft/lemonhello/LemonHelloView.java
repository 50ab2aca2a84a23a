// Stand-in for LemonHello (not served by any registry): the shown dialog, closed by hide().
package net.lemonsoft.lemonhello;

import android.app.Dialog;

public class LemonHelloView {
    private final Dialog dialog;

    LemonHelloView(Dialog dialog) {
        this.dialog = dialog;
    }

    public void hide() {
        dialog.dismiss();
    }
}
