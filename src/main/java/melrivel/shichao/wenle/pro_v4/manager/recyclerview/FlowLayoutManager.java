/*
 * Places items in a flow layout and scrolls them vertically. onLayoutChildren measures every item,
 * moves a cursor across each row and wraps to a new row when the next item would overflow. It
 * stores the content height in totalHeight. verticalOffset is shared by layout and scrolling:
 * layout shifts items up by it, and scrollVerticallyBy changes it within the scrollable range and
 * moves the attached children by the same amount.
 */
package melrivel.shichao.wenle.pro_v4.manager.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays items left to right and starts a new row when the next item does not fit, like words in
 * a paragraph. The rows scroll vertically. Every item is laid out, so it suits short lists such
 * as tags and search history.
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {
    /**
     * Pixels the content is scrolled up. It is kept between 0 and max(0, totalHeight -
     * getHeight()).
     */
    private int verticalOffset;
    /**
     * Height of the content from the last layout, paddings included. It bounds scrolling.
     */
    private int totalHeight;

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Every child is scrapped first, so each layout rebuilds the rows from nothing.
        detachAndScrapAttachedViews(recycler);
        if (getItemCount() == 0) {
            verticalOffset = 0;
            totalHeight = 0;
            return;
        }
        int right = getWidth() - getPaddingRight();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int lineHeight = 0;
        int[] lefts = new int[getItemCount()];
        int[] tops = new int[getItemCount()];
        View[] views = new View[getItemCount()];
        for (int i = 0; i < getItemCount(); i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int width = widthOf(view);
            int height = heightOf(view);
            // A row breaks only if it already holds an item. An item wider than the row therefore
            // sits alone on its own row. Example: row width 300, items 200 then 150: the second
            // starts at 200, 200 + 150 > 300, so it moves to a new row at top + lineHeight.
            if (left > getPaddingLeft() && left + width > right) {
                left = getPaddingLeft();
                top += lineHeight;
                lineHeight = 0;
            }
            views[i] = view;
            lefts[i] = left;
            tops[i] = top;
            left += width;
            lineHeight = Math.max(lineHeight, height);
        }
        // The last row's height is not added inside the loop, so it is added here.
        totalHeight = top + lineHeight + getPaddingBottom();
        // Clamps the offset after the data changes. For example, totalHeight 500 in a view 800
        // high gives min(offset, -300) and then 0, so the list snaps back to the top.
        verticalOffset = Math.max(0, Math.min(verticalOffset, totalHeight - getHeight()));
        for (int i = 0; i < views.length; i++) {
            // Subtracting the offset keeps the scroll position across a relayout.
            int y = tops[i] - verticalOffset;
            layoutDecoratedWithMargins(views[i], lefts[i], y, lefts[i] + widthOf(views[i]), y + heightOf(views[i]));
        }
    }

    private int widthOf(View view) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        return getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin;
    }

    private int heightOf(View view) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        return getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin;
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int maxOffset = Math.max(0, totalHeight - getHeight());
        // Limits dy to the scrollable range. Example: offset 100, max 300, dy -250 gives max(-100,
        // -250) = -100, so the list stops at the top. The returned value tells RecyclerView how
        // much was consumed.
        int delta = Math.max(-verticalOffset, Math.min(dy, maxOffset - verticalOffset));
        verticalOffset += delta;
        // Negated because scrolling down by delta moves the children up.
        offsetChildrenVertical(-delta);
        return delta;
    }
}
