// Stand-in for SwipeBackLayout (me.imid.swipebacklayout): SwipeBackLayout, which wraps an activity's
// window content; a drag starting at an enabled edge moves the content with the finger, and letting
// go past a third of the width slides it out and finishes the activity.
package me.imid.swipebacklayout.lib;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Moves the content by view translation alone and draws no edge shadow or dimming scrim behind it,
 * unlike the library's layout.
 */
public class SwipeBackLayout extends FrameLayout {

    public static final int EDGE_LEFT = 1;
    public static final int EDGE_RIGHT = 1 << 1;
    public static final int EDGE_BOTTOM = 1 << 3;
    public static final int EDGE_ALL = EDGE_LEFT | EDGE_RIGHT | EDGE_BOTTOM;

    private static final int EDGE_SIZE_DP = 20;
    private static final float FINISH_SHARE = 0.3f;

    private Activity activity;
    private View content;
    private int edgeFlags = EDGE_LEFT;
    private boolean enabled = true;
    private final int edgeSize;
    /** Edge the current drag started from, 0 when none. */
    private int dragEdge;
    private float downX;
    private float downY;

    public SwipeBackLayout(Context context) {
        super(context);
        edgeSize = (int) (EDGE_SIZE_DP * context.getResources().getDisplayMetrics().density);
    }

    public void setEdgeTrackingEnabled(int edgeFlags) {
        this.edgeFlags = edgeFlags;
    }

    public void setEnableGesture(boolean enable) {
        enabled = enable;
    }

    /** Puts this layout between the activity's window and its content. */
    public void attachToActivity(Activity activity) {
        this.activity = activity;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View decorChild = decor.getChildAt(0);
        decor.removeView(decorChild);
        addView(decorChild);
        content = decorChild;
        decor.addView(this);
    }

    /** Slides the content out to the right, then finishes the activity. */
    public void scrollToFinishActivity() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        View target = content != null ? content : this;
        // Always slides to the right, whatever edges are enabled; the library slides toward the
        // side of the tracked edge, for example left for EDGE_RIGHT and up for EDGE_BOTTOM.
        target.animate().translationX(getWidth()).setDuration(200).withEndAction(this::finish).start();
    }

    private void finish() {
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
            activity.overridePendingTransition(0, 0);
        }
    }

    private int edgeAt(float x, float y) {
        if ((edgeFlags & EDGE_LEFT) != 0 && x < edgeSize) {
            return EDGE_LEFT;
        }
        if ((edgeFlags & EDGE_RIGHT) != 0 && x > getWidth() - edgeSize) {
            return EDGE_RIGHT;
        }
        if ((edgeFlags & EDGE_BOTTOM) != 0 && y > getHeight() - edgeSize) {
            return EDGE_BOTTOM;
        }
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!enabled || content == null) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            dragEdge = edgeAt(downX, downY);
        }
        return dragEdge != 0 && ev.getActionMasked() == MotionEvent.ACTION_MOVE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (dragEdge == 0 || content == null) {
            return super.onTouchEvent(ev);
        }
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (dragEdge == EDGE_LEFT) {
                    content.setTranslationX(Math.max(0, dx));
                } else if (dragEdge == EDGE_RIGHT) {
                    content.setTranslationX(Math.min(0, dx));
                } else {
                    content.setTranslationY(Math.min(0, dy));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release speed is ignored: a quick flick shorter than 30% of the width or height
                // springs back, whereas the library's drag helper also finishes on a fling toward
                // the open side.
                boolean out = ev.getActionMasked() == MotionEvent.ACTION_UP
                        && (Math.abs(content.getTranslationX()) > getWidth() * FINISH_SHARE
                        || Math.abs(content.getTranslationY()) > getHeight() * FINISH_SHARE);
                if (out) {
                    content.animate()
                            .translationX(Math.signum(content.getTranslationX()) * getWidth())
                            .translationY(Math.signum(content.getTranslationY()) * getHeight())
                            .setDuration(200).withEndAction(this::finish).start();
                } else {
                    content.animate().translationX(0).translationY(0).setDuration(200).start();
                }
                dragEdge = 0;
                return true;
            default:
                return true;
        }
    }
}
