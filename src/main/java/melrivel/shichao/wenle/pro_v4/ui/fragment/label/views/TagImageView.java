/*
 * Stacks a full-size picture and a full-size tag layer in one frame, and keeps two parallel lists:
 * tag-group models and their views, which share each index. addTagGroup appends to both lists;
 * onLayout and onDrag then place each view through placeGroup from its model's fractions of this
 * view's size. Edit mode and the two listeners are stored, so groups added later get the same
 * settings as existing ones.
 */
package melrivel.shichao.wenle.pro_v4.ui.fragment.label.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import melrivel.shichao.wenle.module.source.glide.ImageLoaderV4;
import melrivel.shichao.wenle.module.source.tagview.DIRECTION;
import melrivel.shichao.wenle.module.source.tagview.TagViewGroup;
import melrivel.shichao.wenle.module.source.tagview.views.TagTextView;
import melrivel.shichao.wenle.module.utils.DirectionUtils;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.tag.TagGroupModel;

/**
 * A picture with tag groups on it. Each group's dot sits at its model's percentX / percentY
 * (fractions of the picture's width and height). In edit mode a group can be dragged, and the
 * model follows it.
 */
public class TagImageView extends FrameLayout {
    private final ImageView mImageView;
    private final FrameLayout mTagContainer;
    /**
     * The models are kept in the same order as mTagGroupViewList; index i in one list belongs to
     * index i in the other.
     */
    private final List<TagGroupModel> mTagGroupModels = new ArrayList<>();
    private final List<TagViewGroup> mTagGroupViewList = new ArrayList<>();
    /**
     * This value is remembered so that addTagGroup can apply the current drag setting to new
     * groups.
     */
    private boolean mEditMode;
    private TagViewGroup.OnTagGroupClickListener mClickListener;
    private TagViewGroup.OnTagGroupDragListener mDragListener;

    public TagImageView(Context context) {
        this(context, null);
    }

    public TagImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mImageView = new ImageView(context);
        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The picture is added first and the tag container second, so the tags draw above the
        // picture.
        addView(mImageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mTagContainer = new FrameLayout(context);
        addView(mTagContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Taps on the picture outside the tags go to this view's own click listener.
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        // The listener is put on the inner image rather than on this frame.
        mImageView.setOnClickListener(l);
    }

    public void setImageUrl(String url) {
        ImageLoaderV4.getInstance().displayImage(getContext(), url, mImageView);
    }

    public void setEditMode(boolean editMode) {
        mEditMode = editMode;
        // Existing groups are updated here; groups added later read mEditMode in addTagGroup.
        for (TagViewGroup group : mTagGroupViewList) {
            group.setDraggable(editMode);
        }
    }

    public void setTagGroupClickListener(TagViewGroup.OnTagGroupClickListener listener) {
        mClickListener = listener;
        for (TagViewGroup group : mTagGroupViewList) {
            group.setOnTagGroupClickListener(listener);
        }
    }

    public void setTagGroupScrollListener(TagViewGroup.OnTagGroupDragListener listener) {
        mDragListener = listener;
        for (TagViewGroup group : mTagGroupViewList) {
            group.setOnTagGroupDragListener(listener);
        }
    }

    public List<TagGroupModel> getTagGroupModels() {
        // This returns the live list, not a copy. Adding or removing through it without the
        // matching change to the view list breaks the shared indexing that onLayout relies on.
        return mTagGroupModels;
    }

    public List<TagViewGroup> getTagGroupViewList() {
        return mTagGroupViewList;
    }

    public void addTagGroup(TagGroupModel model) {
        TagViewGroup group = new TagViewGroup(getContext());
        // Each tag in the model becomes one TagTextView, and its stored int direction is mapped to
        // a DIRECTION.
        for (TagGroupModel.Tag tag : model.getTags()) {
            TagTextView tagView = new TagTextView(getContext());
            tagView.setText(tag.name);
            tagView.setDirection(directionOf(tag.getDirection()));
            group.addTag(tagView);
        }
        group.setDraggable(mEditMode);
        group.setOnTagGroupClickListener(mClickListener);
        group.setOnTagGroupDragListener(mDragListener);
        // Both lists are appended together, which keeps the model and its view at the same index.
        mTagGroupModels.add(model);
        mTagGroupViewList.add(group);
        mTagContainer.addView(group, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // This schedules onLayout, which gives the new group its place from the model.
        requestLayout();
    }

    /**
     * Moves a group by the finger's move, keeping its dot on the picture, and stores the new
     * place in its model.
     */
    public void onDrag(TagViewGroup group, float dx, float dy) {
        int index = mTagGroupViewList.indexOf(group);
        // A group not added through addTagGroup is ignored. A zero width or height would make the
        // division below invalid, so the move is dropped until the view is laid out.
        if (index < 0 || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        TagGroupModel model = mTagGroupModels.get(index);
        // The finger move is added in pixels and clamped to the picture. Example with width 400
        // and percentX 0.5: a dx of 30 gives 230, stored as 0.575; a dx of -300 gives -100, which
        // is clamped to 0 and stored as 0.
        float x = Math.max(0f, Math.min(getWidth(), model.getPercentX() * getWidth() + dx));
        float y = Math.max(0f, Math.min(getHeight(), model.getPercentY() * getHeight() + dy));
        model.setPercentX(x / getWidth());
        model.setPercentY(y / getHeight());
        placeGroup(group, model);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // This relies on both lists having the same size and order.
        for (int i = 0; i < mTagGroupViewList.size(); i++) {
            placeGroup(mTagGroupViewList.get(i), mTagGroupModels.get(i));
        }
    }

    private void placeGroup(TagViewGroup group, TagGroupModel model) {
        // The dot, not the group's corner, is put on the stored point. With width 400, percentX
        // 0.25 and circleX 12, the group's left edge goes to 88.
        float x = model.getPercentX() * getWidth() - group.getCircleX();
        float y = model.getPercentY() * getHeight() - group.getCircleY();
        // Translation is an offset from the laid-out position, so the current left and top are
        // subtracted to reach the absolute target.
        group.setTranslationX(x - group.getLeft());
        group.setTranslationY(y - group.getTop());
    }

    private static DIRECTION directionOf(int value) {
        // This is a linear search over all DIRECTION values for the one whose DirectionUtils value
        // matches. An unmatched value falls back to RIGHT_CENTER.
        for (DIRECTION direction : DIRECTION.values()) {
            if (DirectionUtils.getValue(direction) == value) {
                return direction;
            }
        }
        return DIRECTION.RIGHT_CENTER;
    }
}
