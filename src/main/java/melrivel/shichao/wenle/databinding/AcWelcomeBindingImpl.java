/*
 * Fills the welcome layout's binding from the view tree. The public constructor has mapBindings
 * walk root into a twelve-slot array: slot 0 holds the root RelativeLayout and slots 1 to 11 hold
 * the views listed in sViewsWithIds. The private constructor passes those slots to the superclass.
 * With no variables or observed fields, the one dirty flag only marks a pending pass:
 * invalidateAll sets it and schedules a rebind, hasPendingBindings reports it and executeBindings
 * clears it.
 */
package melrivel.shichao.wenle.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class AcWelcomeBindingImpl extends AcWelcomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // This id is read from another package's R class. mapBindings matches views by the integer
        // value, so it must equal the id the layout gives this view.
        sViewsWithIds.put(com.luck.picture.lib.R.id.recyclerView, 1);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.sanjiao_iv, 2);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.down_recyclerView, 3);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.base_view, 4);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.zaixian_iv, 5);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.renzheng_iv, 6);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.lianxi_iv, 7);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.title_tv, 8);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.content_tv, 9);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.points_view, 10);
        // The highest slot is 11, which is why the count passed to mapBindings below is 12; a
        // further id would need slot 12 and a count of 13.
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.ok_btn, 11);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public AcWelcomeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private AcWelcomeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's field order, not slot order. For example, bindings[4]
        // (the base_view slot) comes first as baseView, and bindings[9] (content_tv) comes second
        // as contentTv.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (melrivel.shichao.wenle.discretescrollview.DiscreteScrollView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.Button) bindings[11]
            , (melrivel.shichao.wenle.view.BezierLinearPointsView) bindings[10]
            , (melrivel.shichao.wenle.discretescrollview.DiscreteScrollView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that mapBindings read from the root so the RelativeLayout's own tag is
        // free again.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last so the scheduled pass sees a fully built object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with flag 0 alone; any non-zero value counts
                // as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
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
    protected void executeBindings() {
        // Reads and clears the flags together under the lock, so an invalidateAll that lands
        // afterward sets them again. With nothing bound, clearing them is the whole pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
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
