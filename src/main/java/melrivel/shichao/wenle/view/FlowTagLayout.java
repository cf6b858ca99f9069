/*
 * Keeps one child view per adapter position and a parallel list of checked flags. Both are rebuilt
 * from scratch whenever the adapter is set or reports a change. Each child's click goes to
 * onTagClick, which updates the flags and the children's selected state according to the check
 * mode, then hands the listener the checked positions. onMeasure and onLayout both walk the
 * visible children in order, start a new row when the next child would pass the right edge, and
 * read each child's margins.
 */
package melrivel.shichao.wenle.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays the adapter's tag views out in rows, wrapping to a new row when one is full, and keeps
 * which tags are checked. Mode 0 checks nothing, 1 one tag at a time, 2 any number.
 */
public class FlowTagLayout extends ViewGroup {
    public static final int FLOW_TAG_CHECKED_NONE = 0;
    public static final int FLOW_TAG_CHECKED_SINGLE = 1;
    public static final int FLOW_TAG_CHECKED_MULTI = 2;

    /**
     * An adapter that says which positions start out checked.
     */
    public interface OnInitSelectedPosition {
        boolean isSelectedPosition(int position);
    }

    public interface OnTagSelectListener {
        /**
         * selectedList holds every checked position, in the order shown.
         */
        void onItemSelect(FlowTagLayout parent, List<Integer> selectedList);
    }

    private ListAdapter mAdapter;
    /**
     * Values other than the three constants act like multi mode, since onTagClick special-cases
     * only NONE and SINGLE.
     */
    private int mTagCheckMode = FLOW_TAG_CHECKED_NONE;
    private OnTagSelectListener mOnTagSelectListener;
    /**
     * Index i matches child i and adapter position i; reloadData is the only place that changes
     * its size.
     */
    private final List<Boolean> mChecked = new ArrayList<>();
    /**
     * Both callbacks rebuild everything, so any data change also drops the user's checks and
     * reapplies the adapter's initial ones.
     */
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            reloadData();
        }

        @Override
        public void onInvalidated() {
            reloadData();
        }
    };

    public FlowTagLayout(Context context) {
        this(context, null);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowTagLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTagCheckedMode(int tagMode) {
        this.mTagCheckMode = tagMode;
    }

    public void setOnTagSelectListener(OnTagSelectListener onTagSelectListener) {
        this.mOnTagSelectListener = onTagSelectListener;
    }

    public ListAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * Detaches the observer from the old adapter before attaching it to the new one, so only the
     * current adapter can trigger reloads; passing null just empties the layout.
     */
    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        reloadData();
    }

    private void reloadData() {
        removeAllViews();
        mChecked.clear();
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mAdapter.getCount(); i++) {
            final int position = i;
            // No view is offered for reuse, so the adapter has to build a new one for each
            // position on every reload.
            View child = mAdapter.getView(i, null, this);
            // Adapters that do not implement OnInitSelectedPosition start with nothing checked.
            boolean checked = mAdapter instanceof OnInitSelectedPosition
                    && ((OnInitSelectedPosition) mAdapter).isSelectedPosition(i);
            mChecked.add(checked);
            child.setSelected(checked);
            addView(child);
            // position is a final copy of i, so each listener keeps its own index.
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTagClick(position);
                }
            });
        }
    }

    private void onTagClick(int position) {
        if (mTagCheckMode == FLOW_TAG_CHECKED_NONE) {
            return;
        }
        // Computed before the single-mode clear, so tapping the tag that is already checked in
        // single mode unchecks it and leaves none checked.
        boolean checked = !mChecked.get(position);
        if (mTagCheckMode == FLOW_TAG_CHECKED_SINGLE) {
            for (int i = 0; i < mChecked.size(); i++) {
                mChecked.set(i, false);
                getChildAt(i).setSelected(false);
            }
        }
        mChecked.set(position, checked);
        getChildAt(position).setSelected(checked);
        if (mOnTagSelectListener != null) {
            // Built in ascending position order, for example [0, 3] when tags 0 and 3 are checked;
            // an empty list is still delivered after the last check is removed.
            List<Integer> selected = new ArrayList<>();
            for (int i = 0; i < mChecked.size(); i++) {
                if (mChecked.get(i)) {
                    selected.add(i);
                }
            }
            mOnTagSelectListener.onItemSelect(this, selected);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // With no width limit, every child stays on one row.
        boolean bounded = widthMode != MeasureSpec.UNSPECIFIED;
        int lineWidth = 0, lineHeight = 0, width = 0, height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // No width is marked as used, so each child may measure as wide as the whole layout.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // lineWidth > 0 keeps a child that is wider than maxWidth on its own row instead of
            // leaving an empty row before it. With maxWidth 100 and children 40, 40 and 40 wide,
            // the rows are 80 and 40, so width is 80 and height is the two row heights added
            // together.
            if (bounded && lineWidth > 0 && lineWidth + childWidth > maxWidth) {
                width = Math.max(width, lineWidth);
                height += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
        width = Math.max(width, lineWidth) + getPaddingLeft() + getPaddingRight();
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        // An exact width is kept as given; otherwise the widest row plus padding is used, capped
        // by an AT_MOST limit.
        setMeasuredDimension(widthMode == MeasureSpec.EXACTLY ? MeasureSpec.getSize(widthMeasureSpec) : resolveSize(width, widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Uses the width actually assigned, which may differ from the one seen in onMeasure, so
        // the rows here follow the final bounds.
        int maxRight = r - l - getPaddingRight();
        int left = getPaddingLeft(), top = getPaddingTop(), lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // As in onMeasure, the first child of a row is never pushed down, however wide it is.
            if (left > getPaddingLeft() && left + childWidth > maxRight) {
                left = getPaddingLeft();
                top += lineHeight;
                lineHeight = 0;
            }
            // Margins offset the child inside its slot, while the slot width that advances left
            // includes them.
            child.layout(left + lp.leftMargin, top + lp.topMargin,
                    left + lp.leftMargin + child.getMeasuredWidth(), top + lp.topMargin + child.getMeasuredHeight());
            left += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Children whose params fail this check are converted by
        // generateLayoutParams(LayoutParams) when added, so the MarginLayoutParams casts in
        // onMeasure and onLayout hold.
        return p instanceof MarginLayoutParams;
    }
}
