/*
 * Bare popup subclass with no layout of its own: onCreateContentView returns null and nothing else
 * is overridden.
 */
package melrivel.shichao.wenle.pro_v4.view_p;

import android.content.Context;
import android.view.View;

import razerdp.basepopup.BasePopupWindow;

public class RefundPopup extends BasePopupWindow {

    public RefundPopup(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        return null;
    }
}
