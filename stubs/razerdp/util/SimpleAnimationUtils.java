// Stand-in for BasePopup 2.x (razerdp): SimpleAnimationUtils, ready-made popup animations.
package razerdp.util;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class SimpleAnimationUtils {

    /** Vertical move from / to fractions of the view's own height (1: one height below). */
    public static Animation getTranslateVerticalAnimation(float fromY, float toY, int duration) {
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(duration);
        animation.setFillAfter(true);
        return animation;
    }
}
