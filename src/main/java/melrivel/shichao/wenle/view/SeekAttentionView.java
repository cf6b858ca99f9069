/*
 * Holds one static helper that drives a view's scale and rotation properties through fixed
 * keyframes on a single ObjectAnimator.
 */
package melrivel.shichao.wenle.view;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

/**
 * Attention animations for a view.
 */
public class SeekAttentionView {

    /**
     * Shrinks the view a little, then swells and wobbles it before it settles, over one second.
     * The animator is already running when returned.
     */
    public static ObjectAnimator tada(View view) {
        // Keyframe times are fractions of the run: scale drops to 0.9 by 10%, stays there until
        // 20%, rises to 1.1 by 30%, holds until 90% and returns to 1 at the end.
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofKeyframe(View.SCALE_X,
                Keyframe.ofFloat(0f, 1f), Keyframe.ofFloat(.1f, .9f), Keyframe.ofFloat(.2f, .9f),
                Keyframe.ofFloat(.3f, 1.1f), Keyframe.ofFloat(.5f, 1.1f), Keyframe.ofFloat(.7f, 1.1f),
                Keyframe.ofFloat(.9f, 1.1f), Keyframe.ofFloat(1f, 1f));
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofKeyframe(View.SCALE_Y,
                Keyframe.ofFloat(0f, 1f), Keyframe.ofFloat(.1f, .9f), Keyframe.ofFloat(.2f, .9f),
                Keyframe.ofFloat(.3f, 1.1f), Keyframe.ofFloat(.5f, 1.1f), Keyframe.ofFloat(.7f, 1.1f),
                Keyframe.ofFloat(.9f, 1.1f), Keyframe.ofFloat(1f, 1f));
        // Rotation tilts to -3 degrees by 10% and holds until 20%, then swings between +3 and -3
        // every tenth up to 90%, ending at 0 so the view is left upright.
        PropertyValuesHolder rotate = PropertyValuesHolder.ofKeyframe(View.ROTATION,
                Keyframe.ofFloat(0f, 0f), Keyframe.ofFloat(.1f, -3f), Keyframe.ofFloat(.2f, -3f),
                Keyframe.ofFloat(.3f, 3f), Keyframe.ofFloat(.4f, -3f), Keyframe.ofFloat(.5f, 3f),
                Keyframe.ofFloat(.6f, -3f), Keyframe.ofFloat(.7f, 3f), Keyframe.ofFloat(.8f, -3f),
                Keyframe.ofFloat(.9f, 3f), Keyframe.ofFloat(1f, 0f));
        // scaleX and scaleY share the same keyframes, so the view keeps its proportions while it
        // swells.
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, scaleX, scaleY, rotate).setDuration(1000);
        animator.start();
        return animator;
    }
}
