/*
 * Keeps a position-to-view map, which the pages fill themselves, plus a current position.
 * resetHeight stores the position and requests a layout. onMeasure then measures only that page's
 * view at unbounded height and forces the pager to exactly that height. A page must be registered
 * before resetHeight is called, or the call changes nothing.
 */
package melrivel.shichao.wenle.module.images.utils;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

/**
 * A ViewPager inside a scrolling page whose height follows the page shown: each page registers
 * its root view with setObjectForPosition, and resetHeight(position) sizes the pager to it.
 */
public class ViewPagerForScrollView extends ViewPager {
    private final SparseArray<View> mChildrenViews = new SparseArray<>();
    private int mCurrentPosition;

    public ViewPagerForScrollView(Context context) {
        super(context);
    }

    public ViewPagerForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setObjectForPosition(View view, int position) {
        mChildrenViews.put(position, view);
    }

    public void resetHeight(int position) {
        mCurrentPosition = position;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // If no view is registered for the position, or the view measures 0 tall, the incoming
        // height spec passes through unchanged.
        View child = mChildrenViews.get(mCurrentPosition);
        if (child != null) {
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int height = child.getMeasuredHeight();
            if (height > 0) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
