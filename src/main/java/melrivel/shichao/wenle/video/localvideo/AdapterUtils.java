/*
 * Finds each child view of a list item once and caches it in a SparseArray stored as the item
 * view's tag, so later lookups skip findViewById.
 */
package melrivel.shichao.wenle.video.localvideo;

import android.util.SparseArray;
import android.view.View;

/**
 * 功能  : 缓存View 内部绑定的View
 */
public class AdapterUtils {
    private AdapterUtils() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T getAdapterView(View itemView, int id) {
        // The item's tag must not be used by other code, since a tag of any other type fails this
        // cast.
        SparseArray<View> viewHolder = (SparseArray<View>) itemView.getTag();
        if (viewHolder == null) {
            viewHolder = new SparseArray<>();
            itemView.setTag(viewHolder);
        }

        View childView = viewHolder.get(id);
        if (childView == null) {
            childView = itemView.findViewById(id);
            viewHolder.put(id, childView);
        }
        return (T) childView;
    }
}
