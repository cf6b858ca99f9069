/*
 * CardLayoutManager's touch listener starts the swipe on the top card. This callback then allows
 * only left and right swipes. During the drag, onChildDraw scales and lowers the cards behind. In
 * onSwiped, the card's item is removed from the shared data list and the adapter is notified. The
 * list must be the one the adapter shows, since removing the item here is what shrinks the stack.
 */
package melrivel.shichao.wenle.module.source.slidecard;

import android.graphics.Canvas;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import java.util.List;

/**
 * Swipes the top card of a CardLayoutManager stack left or right: a swiped card's data leaves the
 * list, and the cards behind grow into place while it is dragged.
 */
public class CardItemTouchHelperCallback<T> extends ItemTouchHelper.Callback {
    private final RecyclerView.Adapter adapter;
    private final List<T> dataList;
    private OnSwipeListener<T> mListener;

    public CardItemTouchHelperCallback(@NonNull RecyclerView.Adapter adapter, @NonNull List<T> dataList) {
        this.adapter = adapter;
        this.dataList = dataList;
    }

    public void setOnSwipedListener(OnSwipeListener<T> listener) {
        this.mListener = listener;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Any other layout manager gets no swipe directions, so nothing can be swiped.
        int swipeFlags = recyclerView.getLayoutManager() instanceof CardLayoutManager
                ? ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT : 0;
        return makeMovementFlags(0, swipeFlags);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        // Drag-to-reorder is off; cards can only be swiped.
        return false;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        // Removes the listener that onLayoutChildren gave the top card. The next layout gives one
        // to the new top card.
        viewHolder.itemView.setOnTouchListener(null);
        int position = viewHolder.getLayoutPosition();
        // A holder with no valid position, such as -1 or one past the list, is ignored without any
        // callback.
        if (position < 0 || position >= dataList.size()) {
            return;
        }
        T removed = dataList.remove(position);
        // A full refresh lays out the stack again, so the next card becomes position 0.
        adapter.notifyDataSetChanged();
        if (mListener != null) {
            // Any direction other than LEFT is reported as RIGHT.
            mListener.onSwiped(viewHolder, removed, direction == ItemTouchHelper.LEFT ? ItemTouchHelper.LEFT : ItemTouchHelper.RIGHT);
            if (adapter.getItemCount() == 0) {
                mListener.onSwipedClear();
            }
        }
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        if (actionState != ItemTouchHelper.ACTION_STATE_SWIPE) {
            return;
        }
        // The threshold is the swipe distance in pixels. For example, a width of 1000 and a
        // threshold fraction of 0.5 give 500, so a dX of 250 yields a ratio of 0.5, and any dX
        // beyond ±500 clamps to ±1.
        float threshold = recyclerView.getWidth() * getSwipeThreshold(viewHolder);
        float ratio = Math.max(-1f, Math.min(1f, threshold == 0 ? 0 : dX / threshold));
        float translate = CardLayoutManager.TRANSLATE_DP * recyclerView.getResources().getDisplayMetrics().density;
        // Every card behind the top one moves one level forward as the ratio nears 1.
        int count = recyclerView.getChildCount();
        // Children are in drawing order, so the last one is the top card and is skipped; level
        // counts back from it.
        for (int i = 0; i < count - 1; i++) {
            View child = recyclerView.getChildAt(i);
            int level = count - 1 - i;
            // The fourth card sits under the third at the same scale and shift, and it stays there
            // until a card ahead of it leaves.
            if (level >= CardLayoutManager.SHOW_COUNT) {
                continue;
            }
            // With SCALE_STEP 0.1, a level-2 card at ratio 0.5 scales to 1 - 0.2 + 0.05 = 0.85 and
            // sits 1.5 steps of translate lower.
            float scale = 1 - CardLayoutManager.SCALE_STEP * level + Math.abs(ratio) * CardLayoutManager.SCALE_STEP;
            child.setScaleX(scale);
            child.setScaleY(scale);
            child.setTranslationY((level - Math.abs(ratio)) * translate);
        }
        if (mListener != null) {
            mListener.onSwiping(viewHolder, ratio, ratio < 0 ? ItemTouchHelper.LEFT : ratio > 0 ? ItemTouchHelper.RIGHT : 0);
        }
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Rotation is reset to 0 when the interaction ends, so the view starts level if it is used
        // again.
        viewHolder.itemView.setRotation(0f);
    }
}
