/*
 * Builds the ac_my_store binding from an inflated tree whose root is a CoordinatorLayout.
 * mapBindings fills an eleven-slot array: slot 0 holds the root, slot 1 holds a LinearLayout that
 * is not in the id map and is kept privately, and slots 2 to 10 hold the views listed by id. The
 * private constructor casts those slots into the parent's fields, clears the layout tags on the
 * two tag-found views and marks the binding dirty. Rebinding then only clears the flags, because
 * no variables exist.
 */
package melrivel.shichao.wenle.databinding;

import android.support.annotation.Nullable;
import android.view.View;

import melrivel.shichao.wenle.R;

public class AcMyStoreBindingImpl extends AcMyStoreBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Numbering starts at 2 because slots 0 and 1 go to the root and the LinearLayout, which
        // are found through their layout tags.
        sViewsWithIds.put(R.id.include_title, 2);
        sViewsWithIds.put(R.id.include_store_des, 3);
        sViewsWithIds.put(R.id.include_store_dynamic, 4);
        sViewsWithIds.put(R.id.app_bar_layout, 5);
        sViewsWithIds.put(R.id.collapsing_toolbar_layout, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.toolbar_tab, 8);
        sViewsWithIds.put(R.id.nsv, 9);
        sViewsWithIds.put(R.id.viewpager, 10);
    }
    // views
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView1;

    public AcMyStoreBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // Eleven covers slots 0 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AcMyStoreBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three include views arrive as plain View objects; sIncludes is null, so no nested
        // bindings are created for them.
        super(bindingComponent, root, 0
            , (android.support.design.widget.AppBarLayout) bindings[5]
            , (android.support.design.widget.CollapsingToolbarLayout) bindings[6]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[2]
            , (android.support.v4.widget.NestedScrollView) bindings[9]
            , (android.support.design.widget.CoordinatorLayout) bindings[0]
            , (melrivel.shichao.wenle.view.toolbar.SimpleToolbar) bindings[7]
            , (android.support.design.widget.TabLayout) bindings[8]
            , (android.support.v4.view.ViewPager) bindings[10]
            );
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // rootLayout is the field set from bindings[0], so this clears the root's layout tag now
        // that mapping is done.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
