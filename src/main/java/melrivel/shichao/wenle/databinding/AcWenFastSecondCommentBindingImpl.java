/*
 * Builds the binding for ac_wen_fast_second_comment, which includes
 * view_static_second_comment_input. mapBindings walks root into a sixteen-slot array: slot 0 is
 * the root FrameLayout, slot 1 the include's binding and slots 2 to 15 the fourteen views with
 * ids. The root is kept privately in mboundView0 rather than in a public field, and the include
 * goes in mboundView01. invalidateAll, hasPendingBindings, executeBindings and setLifecycleOwner
 * each also act on the include; the local flag only marks a pending pass.
 */
package melrivel.shichao.wenle.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class AcWenFastSecondCommentBindingImpl extends AcWenFastSecondCommentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sixteen matches the slot count passed to mapBindings. Index 0 places the include
        // directly under the root view, in slot 1, inflated from the listed layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"view_static_second_comment_input"},
            new int[] {1},
            new int[] { melrivel.shichao.wenle.R.layout.view_static_second_comment_input});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each value is an array slot; slots 0 and 1 are taken by the root and the include, so
        // numbering starts at 2.
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.rl_head, 2);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.civ_head, 3);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.tag_tv, 4);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.ll_layout, 5);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.tv_name, 6);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.tv_like, 7);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.tv_time, 8);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.tv_des, 9);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.rl_show_img, 10);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.iv_img, 11);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.ll_count_show, 12);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.tv_pic_num, 13);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.smartRefreshLayout, 14);
        // Slot 15 is the highest, one below the count 16; another id would need slot 16 and a
        // count of 17.
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.recyclerview, 15);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @Nullable
    private final melrivel.shichao.wenle.databinding.ViewStaticSecondCommentInputBinding mboundView01;

    public AcWenFastSecondCommentBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private AcWenFastSecondCommentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's field order: bindings[3] (the civ_head slot) is first
        // as civHead, and bindings[15] (the recyclerview slot) is fifth as recyclerview.
        super(bindingComponent, root, 0
            , (melrivel.shichao.wenle.view.CircleImageView) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[5]
            , (android.support.v7.widget.RecyclerView) bindings[15]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[10]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[14]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            );
        // Slot 1 holds the include's binding rather than a view; it is stored and linked before
        // invalidateAll below calls into it.
        this.mboundView01 = (melrivel.shichao.wenle.databinding.ViewStaticSecondCommentInputBinding) bindings[1];
        setContainedBinding(this.mboundView01);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that mapBindings read from the root so the FrameLayout's own tag is free
        // again.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Marks the include dirty too, so its views are rebound in the same pass as this layout.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The parent counts as pending while the include still has work, even when its own flags
        // are zero.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Stores the owner first through super, then gives the include the same owner.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings inside this pass so both layouts update together.
        executeBindingsOn(mboundView01);
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Returns true for any variable id and stores nothing.
            return variableSet;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
