// Stand-in for BasePopup 2.x (razerdp): QuickPopupConfig, the settings of a QuickPopup: gravity,
// backdrop fade and colour, and click listeners on views of the content.
package razerdp.basepopup;

import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;

public class QuickPopupConfig {

    int gravity = Gravity.CENTER;
    boolean fadeInAndOut = true;
    Integer backgroundColor;
    final SparseArray<View.OnClickListener> clicks = new SparseArray<>();
    final SparseArray<Boolean> dismissOnClick = new SparseArray<>();

    public QuickPopupConfig gravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public QuickPopupConfig fadeInAndOut(boolean fade) {
        fadeInAndOut = fade;
        return this;
    }

    public QuickPopupConfig backgroundColor(int color) {
        backgroundColor = color;
        return this;
    }

    /** dismissWhenClick: the popup closes after the listener runs. */
    public QuickPopupConfig withClick(int viewId, View.OnClickListener listener, boolean dismissWhenClick) {
        clicks.put(viewId, listener);
        dismissOnClick.put(viewId, dismissWhenClick);
        return this;
    }
}
