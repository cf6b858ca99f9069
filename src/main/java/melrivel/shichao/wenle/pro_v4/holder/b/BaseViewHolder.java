/*
 * RecyclerView holder that caches child views by id, so repeated getView calls skip findViewById.
 */
package melrivel.shichao.wenle.pro_v4.holder.b;

import android.support.annotation.IdRes;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views;
    public View convertView;

    public BaseViewHolder(View itemView) {
        super(itemView);
        this.convertView = itemView;
        views = new SparseArray<>();
    }

    public <T extends View> T getView(@IdRes int viewId) {
        // A null from findViewById is stored too. SparseArray.get then returns null again, so a
        // missing id is searched every time.
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }
}
