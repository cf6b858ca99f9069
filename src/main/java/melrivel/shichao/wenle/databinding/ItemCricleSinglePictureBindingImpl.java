/*
 * Concrete binding for item_cricle_single_picture. A static id-to-slot table drives mapBindings
 * over the inflated tree, and the private constructor casts each slot into the typed fields of the
 * parent class. The layout declares no variables and observes no fields, so setVariable and
 * onFieldChange return false for any input. The dirty flag only marks that a first binding pass is
 * due. The constructor ends by calling invalidateAll, which schedules that pass; executeBindings
 * clears the flag and touches no view.
 */
package melrivel.shichao.wenle.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ItemCricleSinglePictureBindingImpl extends ItemCricleSinglePictureBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts exist here, so there is no include table.
        sIncludes = null;
        // Slots must agree with the casts in the private constructor. R.id.civ_head maps to 1 and
        // becomes civHead, R.id.iv_pic maps to 3 and becomes ivPic, and R.id.v_bg1 maps to 15 and
        // becomes vBg1. Slot 0 belongs to the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.civ_head, 1);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.iv_msg, 2);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.iv_pic, 3);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.iv_praise, 4);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.iv_user_authen_info, 5);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.tv_address, 6);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.tv_content, 7);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.tv_content_topic, 8);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.tv_msg, 9);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.tv_name, 10);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.tv_praise, 11);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.tv_refer_to, 12);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.tv_time, 13);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.tv_to, 14);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.v_bg1, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemCricleSinglePictureBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 16 is the 15 mapped ids plus slot 0 for the root layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ItemCricleSinglePictureBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The leading 0 is the number of observable local fields, which is why onFieldChange has
        // no cases.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[15]
            );
        // Slot 0 is the root of the hierarchy, which this cast requires to be a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that later lookups from that view return this
        // instance.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the single mapped bit 0x1L under the lock pairs with the locked
                // read-and-clear in executeBindings.
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule executeBindings rather than running it in this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a pass is pending. The flag is 0x1L after construction and 0
            // once executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // No variable ids belong to this layout, so any id gets false.
        variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so the switch is empty and every change is ignored.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroing the flags inside the lock is what lets hasPendingBindings report false
            // afterwards. Nothing is written to the views, since no expressions are bound.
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
