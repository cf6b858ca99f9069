// Stand-in for BasePopup 2.x (razerdp): QuickPopupBuilder, which makes and shows a QuickPopup from a
// layout and a QuickPopupConfig.
package razerdp.basepopup;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.View;

public class QuickPopupBuilder {

    private final Context context;
    private int layoutId;
    private QuickPopupConfig config = new QuickPopupConfig();

    private QuickPopupBuilder(Context context) {
        this.context = context;
    }

    public static QuickPopupBuilder with(Context context) {
        return new QuickPopupBuilder(context);
    }

    public QuickPopupBuilder contentView(@LayoutRes int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public QuickPopupBuilder config(QuickPopupConfig config) {
        this.config = config;
        return this;
    }

    private QuickPopup build() {
        return new QuickPopup(context, layoutId, config);
    }

    /** Shows the popup below the anchor. */
    public QuickPopup show(View anchor) {
        QuickPopup popup = build();
        popup.showPopupWindow(anchor);
        return popup;
    }
}
