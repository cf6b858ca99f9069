package melrivel.shichao.wenle.module.source.slidecard;

import android.support.v7.widget.RecyclerView;

/**
 * Events of the card stack: the top card being dragged (ratio -1 to 1, left to right), a card
 * swiped away with its data, and the stack emptied.
 */
public interface OnSwipeListener<T> {
    void onSwiping(RecyclerView.ViewHolder viewHolder, float ratio, int direction);

    void onSwiped(RecyclerView.ViewHolder viewHolder, T t, int direction);

    void onSwipedClear();
}
