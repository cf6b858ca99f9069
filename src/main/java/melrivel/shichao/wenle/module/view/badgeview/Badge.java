package melrivel.shichao.wenle.module.view.badgeview;

import android.view.View;

/**
 * A small red mark on a corner of another view, holding a number or a short text.
 */
public interface Badge {
    Badge bindTarget(View targetView);

    /**
     * Gravity.START / END / TOP / BOTTOM / CENTER combinations pick the corner.
     */
    Badge setBadgeGravity(int gravity);

    /**
     * A number above 0 is shown; 0 or less hides the badge.
     */
    Badge setBadgeNumber(int badgeNumber);

    /**
     * Non-empty text is shown as is; null or empty hides the badge.
     */
    Badge setBadgeText(String badgeText);

    void hide(boolean animate);
}
