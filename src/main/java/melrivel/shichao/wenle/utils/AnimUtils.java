/*
 * Fades a view in from fully transparent to opaque over the given time, making it visible first; a
 * null view is ignored.
 */
package melrivel.shichao.wenle.utils;

import android.view.View;
import android.view.animation.AlphaAnimation;

/**
 * View animations.
 */
public class AnimUtils {

    /**
     * Fades the view in over the given milliseconds.
     */
    public static void setShowAnimation(View view, int duration) {
        if (view == null) {
            return;
        }
        // Clearing first stops any running animation, so the fade always starts from alpha 0.
        view.clearAnimation();
        AlphaAnimation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(duration);
        // Fill-after keeps the final alpha of 1 once the fade ends.
        animation.setFillAfter(true);
        view.setVisibility(View.VISIBLE);
        view.startAnimation(animation);
    }
}
