package melrivel.shichao.wenle.pro_v4.view.popup;

import android.view.View;

/**
 * A BasePopup whose content is given whole through setContentView, with nothing more to set up.
 */
public class EasyPopup extends BasePopup<EasyPopup> {

    public static EasyPopup create() {
        return new EasyPopup();
    }

    @Override
    protected void initAttributes() {
    }

    @Override
    protected void initViews(View view, EasyPopup basePopup) {
    }
}
