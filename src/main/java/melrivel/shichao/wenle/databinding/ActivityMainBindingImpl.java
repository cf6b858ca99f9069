/*
 * Binds the main activity layout, which has no variables or observed fields. Its root LinearLayout
 * contains two ImageViews, an inner main_layout, a radio group with four radio buttons and a
 * NoScrollViewPager. Construction maps the tree into ten slots, passes slots 1 to 9 to the parent
 * constructor in id order, keeps slot 0 as the root and then marks the binding dirty under this
 * object's lock.
 */
package melrivel.shichao.wenle.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots run from 1 to 9 in the alphabetical order of the id names, and the parent
        // constructor's parameters follow the same order.
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.add_image, 1);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.hend_btn, 2);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.home_btn, 3);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.iv_bg, 4);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.main_layout, 5);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.main_navi_radiogroup, 6);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.me_btn, 7);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.message_btn, 8);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.viewpager, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMainBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: nine ids plus the root at 0. This count must be raised together with any new
        // id entry above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Types follow the layout: slots 1 and 4 are ImageViews, 2, 3, 7 and 8 RadioButtons, 5 a
        // LinearLayout, 6 the RadioGroup and 9 the pager.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RadioGroup) bindings[6]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[8]
            , (melrivel.shichao.wenle.view.NoScrollViewPager) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Lowers the all-ones starting flags to 0x1 before scheduling a rebind;
                // executeBindings later resets them to 0.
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
        variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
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
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
