package melrivel.shichao.wenle.pro_v4.manager.recyclerview;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Gap, in pixels, to the right of and below each item of a FlowLayoutManager, so items in a row
 * and the rows themselves stand apart by that much.
 */
public class FlowSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public FlowSpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, space, space);
    }
}
