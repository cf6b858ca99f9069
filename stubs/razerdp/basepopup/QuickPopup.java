// Stand-in for BasePopup 2.x (razerdp): QuickPopup, the popup a QuickPopupBuilder makes from a layout
// and a QuickPopupConfig.
package razerdp.basepopup;

import android.content.Context;
import android.view.View;

public class QuickPopup extends BasePopupWindow {

    QuickPopup(Context context, int layoutId, QuickPopupConfig config) {
        super(context, layoutId);
        setPopupGravity(config.gravity);
        setPopupFadeEnable(config.fadeInAndOut);
        if (config.backgroundColor != null) {
            setBackgroundColor(config.backgroundColor);
        }
        for (int i = 0; i < config.clicks.size(); i++) {
            final int id = config.clicks.keyAt(i);
            final View.OnClickListener listener = config.clicks.valueAt(i);
            final boolean dismiss = config.dismissOnClick.get(id, false);
            View view = findViewById(id);
            if (view != null) {
                view.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onClick(v);
                    }
                    if (dismiss) {
                        dismiss();
                    }
                });
            }
        }
    }

    /** Not called: the content comes from the builder's layout. */
    @Override
    public View onCreateContentView() {
        return getContentView();
    }
}
