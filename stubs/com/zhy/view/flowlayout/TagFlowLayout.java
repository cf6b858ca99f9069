// Stand-in for FlowLayout (com.zhy.view.flowlayout): TagFlowLayout, a FlowLayout of the tags of a
// TagAdapter. Tapping a tag tells OnTagClickListener and toggles its selection (checked state, seen by
// the tag view's selectors); the selected positions go to OnSelectListener, and a tap past the
// selection limit (attribute max_select, -1 none) to OnSelectMoreLimitListener.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Selection in this stub is lost when the view is recreated, unlike the library, which keeps the
 * selected positions in its saved instance state.
 */
public class TagFlowLayout extends FlowLayout {

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public interface OnSelectMoreLimitListener {
        void onMoreMaxFlowLayout();
    }

    private static final String RES_AUTO = "http://schemas.android.com/apk/res-auto";

    private final int maxSelect;
    private final Set<Integer> selected = new LinkedHashSet<>();
    private OnSelectListener onSelectListener;
    private OnTagClickListener onTagClickListener;
    private OnSelectMoreLimitListener onSelectMoreLimitListener;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxSelect = attrs == null ? -1 : attrs.getAttributeIntValue(RES_AUTO, "max_select", -1);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        onSelectListener = listener;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    public void setOnSelectMoreLimitListener(OnSelectMoreLimitListener listener) {
        onSelectMoreLimitListener = listener;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public void setAdapter(TagAdapter adapter) {
        selected.clear();
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = adapter.getView(this, i, adapter.getItem(i));
            TagView box = new TagView(getContext());
            tag.setDuplicateParentStateEnabled(true);
            if (tag.getLayoutParams() != null) {
                box.setLayoutParams(generateLayoutParams(tag.getLayoutParams()));
            }
            box.addView(tag, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            final int position = i;
            box.setOnClickListener(v -> tapped(box, position));
            addView(box);
        }
    }

    /**
     * A tap here only flips the box's checked state. The library also calls the adapter's
     * onSelected and unSelected hooks with the tag view, and applies the adapter's preselected
     * positions in setAdapter; neither this stub nor its TagAdapter has these.
     */
    private void tapped(TagView box, int position) {
        if (onTagClickListener != null) {
            onTagClickListener.onTagClick(box, position, this);
        }
        if (maxSelect == 0) {
            return;
        }
        if (box.isChecked()) {
            box.setChecked(false);
            selected.remove(position);
        } else if (maxSelect == 1 && selected.size() == 1) {
            int previous = selected.iterator().next();
            ((TagView) getChildAt(previous)).setChecked(false);
            selected.clear();
            box.setChecked(true);
            selected.add(position);
        } else if (maxSelect > 0 && selected.size() >= maxSelect) {
            if (onSelectMoreLimitListener != null) {
                onSelectMoreLimitListener.onMoreMaxFlowLayout();
            }
            return;
        } else {
            box.setChecked(true);
            selected.add(position);
        }
        if (onSelectListener != null) {
            onSelectListener.onSelected(new HashSet<>(selected));
        }
    }

    /** The box around one tag; its checked state reaches the tag view. */
    private static class TagView extends FrameLayout implements Checkable {
        private static final int[] CHECKED = {android.R.attr.state_checked};
        private boolean checked;

        TagView(Context context) {
            super(context);
        }

        @Override
        protected int[] onCreateDrawableState(int extraSpace) {
            int[] state = super.onCreateDrawableState(extraSpace + 1);
            if (checked) {
                mergeDrawableStates(state, CHECKED);
            }
            return state;
        }

        @Override
        public void setChecked(boolean checked) {
            if (this.checked != checked) {
                this.checked = checked;
                refreshDrawableState();
            }
        }

        @Override
        public boolean isChecked() {
            return checked;
        }

        @Override
        public void toggle() {
            setChecked(!checked);
        }
    }
}
