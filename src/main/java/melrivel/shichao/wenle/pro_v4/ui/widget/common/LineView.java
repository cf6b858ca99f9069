/*
 * Binds a divider row whose background comes from the item's color field.
 */
package melrivel.shichao.wenle.pro_v4.ui.widget.common;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.trecyclerview.holder.AbsHolder;
import com.trecyclerview.holder.AbsItemHolder;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.common.LineVo;

public class LineView extends AbsItemHolder<LineVo, LineView.ViewHolder> {

    public LineView(Context context) {
        super(context);
    }

    @Override
    public ViewHolder createViewHolder(View item) {
        return new ViewHolder(item);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull LineVo lineVo) {
        // color goes to setBackgroundResource, so it must be a resource ID, such as a color or
        // drawable resource, not a raw ARGB value. A value of 0 clears the background.
        holder.line.setBackgroundResource(lineVo.color);
    }

    static class ViewHolder extends AbsHolder {

        private View line;

        public ViewHolder(View itemView) {
            super(itemView);
            line = getViewById(R.id.line);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_line;
    }

}
