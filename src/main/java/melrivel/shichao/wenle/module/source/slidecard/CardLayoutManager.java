/*
 * Each layout scraps every view and lays out up to SHOW_COUNT + 1 items starting at position 0,
 * all centred. A card's level, capped at SHOW_COUNT - 1, sets its scale and downward shift; these
 * are the same values CardItemTouchHelperCallback animates from while a card is dragged. Only the
 * top card gets a touch listener, which starts the ItemTouchHelper swipe on ACTION_DOWN.
 */
package melrivel.shichao.wenle.module.source.slidecard;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stacks the first cards of the list on top of each other, centred, the top card (position 0)
 * in front and each card behind it a little smaller and lower. Touching the top card starts the
 * swipe through the ItemTouchHelper.
 */
public class CardLayoutManager extends RecyclerView.LayoutManager {
    /**
     * SHOW_COUNT levels are visible; one more card is laid out hidden behind the last level.
     */
    static final int SHOW_COUNT = 3;
    static final float SCALE_STEP = 0.1f;
    static final int TRANSLATE_DP = 14;

    private final RecyclerView mRecyclerView;
    private final ItemTouchHelper mItemTouchHelper;

    public CardLayoutManager(RecyclerView recyclerView, ItemTouchHelper itemTouchHelper) {
        this.mRecyclerView = recyclerView;
        this.mItemTouchHelper = itemTouchHelper;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int count = getItemCount();
        if (count == 0) {
            return;
        }
        float translate = TRANSLATE_DP * mRecyclerView.getResources().getDisplayMetrics().density;
        // For example, 10 items lay out positions 0 to 3, while 2 items lay out only those 2.
        int shown = Math.min(count, SHOW_COUNT + 1);
        // Added back to front, so the top card is drawn last.
        for (int position = shown - 1; position >= 0; position--) {
            View view = recycler.getViewForPosition(position);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            // Splitting the leftover space in half centres the card. An odd leftover rounds the
            // left and top offsets down by a pixel.
            int widthSpace = getWidth() - getDecoratedMeasuredWidth(view);
            int heightSpace = getHeight() - getDecoratedMeasuredHeight(view);
            layoutDecoratedWithMargins(view, widthSpace / 2, heightSpace / 2,
                    widthSpace / 2 + getDecoratedMeasuredWidth(view), heightSpace / 2 + getDecoratedMeasuredHeight(view));
            // Positions 2 and 3 both get level 2, meaning scale 0.8 and a shift of 28 dp, so
            // position 3 sits exactly under position 2.
            int level = Math.min(position, SHOW_COUNT - 1);
            view.setScaleX(1 - SCALE_STEP * level);
            view.setScaleY(1 - SCALE_STEP * level);
            view.setTranslationY(translate * level);
            if (position == 0) {
                view.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        RecyclerView.ViewHolder holder = mRecyclerView.getChildViewHolder(v);
                        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                            mItemTouchHelper.startSwipe(holder);
                        }
                        // Returning false lets the view's own touch handling still receive the
                        // events.
                        return false;
                    }
                });
            } else {
                // Lower cards lose any listener left over from when they were on top.
                view.setOnTouchListener(null);
            }
        }
    }
}
