/*
 * A horizontal RecyclerView whose PagerSnapHelper settles each scroll on the child nearest the
 * centre. Each scroll callback and each layout pass recomputes every visible child's offset from
 * the centre, measured in its own widths. That offset feeds the ItemTransformer and the onScroll
 * callback. Once scrolling is idle, the snapped child becomes currentItem, and the listeners hear
 * about changes and about the start and end of scrolls.
 */
package melrivel.shichao.wenle.discretescrollview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * A horizontal list that always comes to rest with one item in the centre. Items are reshaped by
 * the ItemTransformer as they move, and listeners hear when scrolling starts and ends and which
 * item is current.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class DiscreteScrollView extends RecyclerView {

    public interface ItemTransformer {
        /**
         * position is the item's offset from the centre in item widths: 0 at the centre, -1 one
         * item to the left, 1 one item to the right.
         */
        void transformItem(View item, float position);
    }

    public interface CurrentItemChangeListener<T extends ViewHolder> {
        void onCurrentItemChanged(T viewHolder, int adapterPosition);
    }

    public interface ScrollStateChangeListener<T extends ViewHolder> {
        void onScrollStart(T currentItemHolder, int adapterPosition);

        void onScrollEnd(T currentItemHolder, int adapterPosition);

        /**
         * scrollPosition runs from -1 to 1 as the current item leaves to the left or right.
         */
        void onScroll(float scrollPosition);
    }

    // Decides which child sits nearest the centre (findSnapView) and turns flings into one-page
    // settles.
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private ItemTransformer itemTransformer;
    private CurrentItemChangeListener currentItemChangeListener;
    private ScrollStateChangeListener scrollStateChangeListener;
    // Stays NO_POSITION until the first idle layout or scroll end finds a snapped child with an
    // adapter position.
    private int currentItem = NO_POSITION;

    public DiscreteScrollView(Context context) {
        this(context, null);
    }

    public DiscreteScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiscreteScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The layout manager is set before the snap helper attaches, because findSnapView reads
        // it.
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        snapHelper.attachToRecyclerView(this);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Start is reported only for a user drag, so a scroll that begins by settling gets
                // an end callback without a start; the holder is null when currentItem is
                // NO_POSITION or off screen.
                if (newState == SCROLL_STATE_DRAGGING && scrollStateChangeListener != null) {
                    scrollStateChangeListener.onScrollStart(findViewHolderForAdapterPosition(currentItem), currentItem);
                }
                if (newState == SCROLL_STATE_IDLE) {
                    // Updates currentItem first, so onScrollEnd and any change callback refer to
                    // the item that was snapped to.
                    updateCurrentItem();
                    if (scrollStateChangeListener != null) {
                        scrollStateChangeListener.onScrollEnd(findViewHolderForAdapterPosition(currentItem), currentItem);
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                applyTransformation();
                View center = snapHelper.findSnapView(getLayoutManager());
                // A child of zero width is skipped, so onScroll is not called while items are
                // unmeasured.
                if (scrollStateChangeListener != null && center != null && center.getWidth() > 0) {
                    scrollStateChangeListener.onScroll(Math.max(-1f, Math.min(1f, offsetOf(center))));
                }
            }
        });
    }

    public void setItemTransformer(ItemTransformer transformer) {
        this.itemTransformer = transformer;
        applyTransformation();
    }

    public void setCurrentItemChangeListener(CurrentItemChangeListener<?> listener) {
        this.currentItemChangeListener = listener;
    }

    public void setScrollStateChangeListener(ScrollStateChangeListener<?> listener) {
        this.scrollStateChangeListener = listener;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Reset so the first snapped item of the new adapter counts as a change even if it has the
        // same position as before.
        currentItem = NO_POSITION;
        super.setAdapter(adapter);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        applyTransformation();
        // Only while idle, so a layout during a scroll does not report a passing item as current.
        if (getScrollState() == SCROLL_STATE_IDLE) {
            updateCurrentItem();
        }
    }

    /**
     * Takes the item closest to the centre as current and tells the listener when it changed.
     */
    private void updateCurrentItem() {
        View center = snapHelper.findSnapView(getLayoutManager());
        if (center == null) {
            return;
        }
        int position = getChildAdapterPosition(center);
        // Unchanged positions return early, so the listener hears each change once.
        if (position == NO_POSITION || position == currentItem) {
            return;
        }
        currentItem = position;
        ViewHolder holder = getChildViewHolder(center);
        if (currentItemChangeListener != null && holder != null) {
            currentItemChangeListener.onCurrentItemChanged(holder, position);
        }
    }

    private float offsetOf(View child) {
        // Centre of the padded content area. With width 1080 and no padding it is 540; a child
        // from 300 to 500 has centre 400, giving (400 - 540) / 200 = -0.7.
        float parentCenter = (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f + getPaddingLeft();
        float childCenter = (child.getLeft() + child.getRight()) / 2f;
        // Dividing by at least 1 avoids division by zero for a child not yet measured.
        return (childCenter - parentCenter) / Math.max(1, child.getWidth());
    }

    private void applyTransformation() {
        if (itemTransformer == null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Offsets are clamped to -1..1 so children further out get the same value as one item
            // away.
            itemTransformer.transformItem(child, Math.max(-1f, Math.min(1f, offsetOf(child))));
        }
    }
}
