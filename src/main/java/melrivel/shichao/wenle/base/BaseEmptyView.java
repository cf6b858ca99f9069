/*
 * Builds an empty-state view by inflating base_empty_layout into this FrameLayout when it is
 * constructed, then lets callers set the text of its empty_title TextView.
 */
package melrivel.shichao.wenle.base;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import melrivel.shichao.wenle.R;

/**
 * 通用空视图
 */

public class BaseEmptyView extends FrameLayout{

    /**
     * Holds what View.inflate returns; with this view passed as root, that is this view itself,
     * not the inflated child.
     */
    private View layoutView;
    /**
     * Looked up in initViews, which each constructor calls before setTitle can be used.
     */
    private TextView titleView;
    public BaseEmptyView(Context context) {
        super(context);
        initViews(context);
    }

    public BaseEmptyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public BaseEmptyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context){
        // Inflated into this view, so the layout is its child and is drawn with it.
        layoutView = View.inflate(context, R.layout.base_empty_layout,this);
        titleView = (TextView)layoutView.findViewById(R.id.empty_title);
    }

    /**
     * Replaces any earlier title on each call.
     */
    public void setTitle(String title){
        titleView.setText(title);
    }


}
