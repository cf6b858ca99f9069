/*
 * Lays out up to nine child ImageViews as square cells in a grid and reuses existing children when
 * the adapter changes. setAdapter creates or rebinds children through the adapter, removes extra
 * children, uses two columns for exactly four pictures and three otherwise, and wires each child
 * to report its index. onMeasure and onLayout share cellSize, which always splits the width into
 * three cells. In the four-picture case the two columns therefore fill about two thirds of the
 * width.
 */
package melrivel.shichao.wenle.pro_v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Up to nine square pictures in rows of three (two columns for four pictures), with a small gap
 * between them. A tap reports the picture's position.
 */
public class NineGridView extends ViewGroup {
    private static final int MAX_COUNT = 9;

    public interface OnImageClickListener {
        void onImageClick(int position, View view);
    }

    /**
     * Gap in pixels between cells, 4dp at the screen's density.
     */
    private final int mSpacing;
    private NineImageAdapter mAdapter;
    private OnImageClickListener mOnImageClickListener;
    private int mColumns = 3;

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NineGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mSpacing = (int) (4 * context.getResources().getDisplayMetrics().density);
    }

    public void setAdapter(NineImageAdapter adapter) {
        mAdapter = adapter;
        // Capped at MAX_COUNT. A null adapter gives 0, so the loop is skipped and every child is
        // removed below.
        int count = Math.min(MAX_COUNT, adapter == null ? 0 : adapter.getCount());
        mColumns = count == 4 ? 2 : 3;
        for (int i = 0; i < count; i++) {
            // Reuse assumes every child is an ImageView that came from an adapter.
            ImageView recycled = i < getChildCount() ? (ImageView) getChildAt(i) : null;
            ImageView view = adapter.getView(i, recycled);
            if (recycled == null) {
                addView(view);
            }
            final int position = i;
            // The listener is set anew on each call so that a reused view reports its current
            // index. It reads mOnImageClickListener at tap time, so a listener set after
            // setAdapter still applies.
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnImageClickListener != null) {
                        mOnImageClickListener.onImageClick(position, v);
                    }
                }
            });
        }
        if (getChildCount() > count) {
            // Drops children left over from a longer earlier list; for example, going from 6
            // pictures to 2 removes the views at 2 through 5.
            removeViews(count, getChildCount() - count);
        }
        setVisibility(count == 0 ? GONE : VISIBLE);
        // Column count and children may have changed, so the grid must be measured again.
        requestLayout();
    }

    public void setOnImageClickListener(OnImageClickListener listener) {
        this.mOnImageClickListener = listener;
    }

    private int cellSize(int width) {
        // With width 1000 px, no padding and a 12 px gap (density 3), the cell is (1000 - 24) / 3
        // = 325 px.
        return (width - getPaddingLeft() - getPaddingRight() - mSpacing * 2) / 3;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cell = cellSize(width);
        int count = getChildCount();
        // Ceiling division: five pictures in three columns give (5 + 2) / 3 = 2 rows.
        int rows = (count + mColumns - 1) / mColumns;
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY));
        }
        // The height fits the rows with gaps between them. resolveSize then lets the parent's
        // height spec cap or fix it.
        int height = rows == 0 ? 0 : rows * cell + (rows - 1) * mSpacing + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = cellSize(r - l);
        for (int i = 0; i < getChildCount(); i++) {
            // Column is i % mColumns and row is i / mColumns; with four pictures, index 3 lands at
            // column 1, row 1.
            int left = getPaddingLeft() + (i % mColumns) * (cell + mSpacing);
            int top = getPaddingTop() + (i / mColumns) * (cell + mSpacing);
            getChildAt(i).layout(left, top, left + cell, top + cell);
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }
}
