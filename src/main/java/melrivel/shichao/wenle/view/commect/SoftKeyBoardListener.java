/*
 * Detects the soft keyboard by checking the visible display frame of an activity's decor view on
 * every global layout pass. setListener creates an instance, which registers the layout listener
 * and stores the callback. The listener keeps the last accepted visible height and compares each
 * new height with it. A drop larger than the threshold reports a show, with the drop as the
 * keyboard height. A rise larger than the threshold reports a hide.
 */
package melrivel.shichao.wenle.view.commect;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches an activity's visible height to tell when the soft keyboard opens and closes, and how
 * tall it is.
 */
public class SoftKeyBoardListener {
    /**
     * A change in visible height smaller than this is taken for a bar, not the keyboard.
     */
    private static final int MIN_KEYBOARD_HEIGHT = 200;

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    private final View rootView;
    private int rootViewVisibleHeight;
    private OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener;

    private SoftKeyBoardListener(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int visibleHeight = r.height();
                // The first layout pass only records a baseline, and no callback fires.
                if (rootViewVisibleHeight == 0) {
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }
                int change = rootViewVisibleHeight - visibleHeight;
                // Example: a baseline of 1800 and a current height of 1100 give a change of 700,
                // which is over 200, so keyBoardShow(700) fires and the baseline becomes 1100. A
                // later return to 1800 gives -700, so keyBoardHide(700) fires.
                if (change > MIN_KEYBOARD_HEIGHT) {
                    if (onSoftKeyBoardChangeListener != null) {
                        onSoftKeyBoardChangeListener.keyBoardShow(change);
                    }
                    // The baseline moves only when a change is reported, so changes of 200 or less
                    // are measured against the old height.
                    rootViewVisibleHeight = visibleHeight;
                } else if (-change > MIN_KEYBOARD_HEIGHT) {
                    if (onSoftKeyBoardChangeListener != null) {
                        onSoftKeyBoardChangeListener.keyBoardHide(-change);
                    }
                    rootViewVisibleHeight = visibleHeight;
                }
            }
        });
    }

    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        new SoftKeyBoardListener(activity).onSoftKeyBoardChangeListener = listener;
    }
}
