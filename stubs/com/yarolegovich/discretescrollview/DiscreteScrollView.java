// Stand-in for DiscreteScrollView (com.yarolegovich.discretescrollview): DiscreteScrollView, a
// RecyclerView that scrolls one item at a time and always comes to rest with an item centred; a fling
// faster than the threshold moves one item on, a slower release settles on the nearest item. An item
// transformer is applied to the visible items as they move.
package com.yarolegovich.discretescrollview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.yarolegovich.discretescrollview.transform.DiscreteScrollItemTransformer;

public class DiscreteScrollView extends RecyclerView {

    private final LinearLayoutManager layoutManager;
    private DiscreteScrollItemTransformer transformer;
    private int flingThreshold = 2100;
    private int transitionMillis = 150;
    private ValueAnimator settling;

    public DiscreteScrollView(Context context) {
        this(context, null);
    }

    public DiscreteScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Starts horizontal, as the library does by default, but the library also reads a starting
        // orientation from XML attributes, which this stub ignores; only setOrientation changes it
        // here.
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        // The library throws when a layout manager is set on it from outside; this stub does not
        // override setLayoutManager, so a later call replaces this one without an error.
        setLayoutManager(layoutManager);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                applyTransformer();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE && settling == null) {
                    settleOn(nearestToCentre());
                }
            }
        });
    }

    public void setOrientation(DSVOrientation orientation) {
        layoutManager.setOrientation(orientation == DSVOrientation.HORIZONTAL
                ? LinearLayoutManager.HORIZONTAL : LinearLayoutManager.VERTICAL);
    }

    public void setSlideOnFlingThreshold(int threshold) {
        flingThreshold = threshold;
    }

    public void setItemTransitionTimeMillis(int millis) {
        transitionMillis = millis;
    }

    public void setItemTransformer(DiscreteScrollItemTransformer transformer) {
        this.transformer = transformer;
        applyTransformer();
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
        if (adapter instanceof InfiniteScrollAdapter) {
            scrollToPosition(((InfiniteScrollAdapter) adapter).getCenterPosition());
        }
        post(() -> settleOn(nearestToCentre()));
    }

    private boolean horizontal() {
        return layoutManager.getOrientation() == LinearLayoutManager.HORIZONTAL;
    }

    private float centre() {
        return horizontal() ? getWidth() / 2f : getHeight() / 2f;
    }

    private float childCentre(View child) {
        return horizontal() ? (child.getLeft() + child.getRight()) / 2f : (child.getTop() + child.getBottom()) / 2f;
    }

    private View nearestToCentre() {
        View nearest = null;
        float best = Float.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float distance = Math.abs(childCentre(child) - centre());
            if (distance < best) {
                best = distance;
                nearest = child;
            }
        }
        return nearest;
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        View current = nearestToCentre();
        if (current == null) {
            return false;
        }
        int velocity = horizontal() ? velocityX : velocityY;
        int step = Math.abs(velocity) >= flingThreshold ? Integer.signum(velocity) : 0;
        int target = getChildAdapterPosition(current) + step;
        View targetView = layoutManager.findViewByPosition(target);
        settleOn(targetView != null ? targetView : current);
        return true;
    }

    /** Scrolls so the child comes to the centre, over the item transition time. */
    private void settleOn(View child) {
        if (child == null) {
            return;
        }
        final int distance = Math.round(childCentre(child) - centre());
        if (distance == 0) {
            applyTransformer();
            return;
        }
        if (settling != null) {
            settling.cancel();
        }
        final int[] done = {0};
        settling = ValueAnimator.ofInt(0, distance).setDuration(transitionMillis);
        settling.setInterpolator(new DecelerateInterpolator());
        settling.addUpdateListener(a -> {
            int value = (int) a.getAnimatedValue();
            int delta = value - done[0];
            done[0] = value;
            if (horizontal()) {
                scrollBy(delta, 0);
            } else {
                scrollBy(0, delta);
            }
        });
        settling.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                settling = null;
            }
        });
        settling.start();
    }

    private void applyTransformer() {
        if (transformer == null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float size = horizontal() ? child.getWidth() : child.getHeight();
            float position = size == 0 ? 0 : (childCentre(child) - centre()) / size;
            transformer.transformItem(child, position);
        }
    }
}
