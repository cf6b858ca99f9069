/*
 * Builds the ac_store_order_detail binding by finding each identified view once and casting it
 * into the parent's fields. mapBindings walks the root view and fills a twenty-three-slot array
 * using the id-to-slot table. The root LinearLayout goes to slot 0 and slots 1 to 22 become
 * constructor arguments in the parent's field order. The binding has no variables or observed
 * fields, so its only state is one dirty flag. invalidateAll sets that flag and executeBindings
 * clears it, and both touch it under the object's lock. Every rebind therefore leaves the views as
 * they were and only resets the pending state reported by hasPendingBindings.
 */
package melrivel.shichao.wenle.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class AcStoreOrderDetailBindingImpl extends AcStoreOrderDetailBinding  {

    /**
     * Null because this layout contains no included layouts to bind separately.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here must line up with the casts in the private constructor. For example,
        // R.id.works_name_tv is slot 22, cast to TextView and passed last into worksNameTv.
        // R.id.v_coupon is slot 20, cast only to View for vCoupon.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.cover_iv, 1);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.et_rep, 2);
        // The frameLayout id is mapped to slot 3 and cast to FrameLayout for the parent's
        // frameLayout field.
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.frameLayout, 3);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.head_iv, 4);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.money_tv, 5);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.ns_view, 6);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.ok_tv, 7);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.rl_coupon, 8);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.rl_he_comm, 9);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.rl_me_comm, 10);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.rl_payment, 11);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.rl_rep, 12);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.state_tv, 13);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.store_name_tv, 14);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.tv_coupon, 15);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.tv_he_comm, 16);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.tv_me_comm, 17);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.tv_payment, 18);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.tv_payment_time, 19);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.v_coupon, 20);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.v_payment, 21);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.works_name_tv, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AcStoreOrderDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the root's slot 0 plus the twenty-two ids in the table. The array needs that many
        // entries for the highest slot, 22, to fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private AcStoreOrderDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 tells the base class there is nothing to observe. Each cast
        // assumes the view at that slot has the matching widget type in the layout.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.support.v4.widget.NestedScrollView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[21]
            , (android.widget.TextView) bindings[22]
            );
        // Slot 0 is reserved for the root, which has no id entry of its own.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag comes before setRootTag, which stores this binding on the root
        // so looking it up from the view later returns this object.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets flag 0, the only flag, under the same lock that executeBindings uses to read and
        // clear it.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule executeBindings rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any flag bit remains set, which holds from construction or
        // invalidateAll until executeBindings clears it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ids are defined for this layout, so any id passed in is refused and false
        // comes back.
        boolean variableSet = true;
        variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields there is no case to dispatch, so every change is reported as not
        // handled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and reset happen together under the lock so that an invalidateAll racing with this
        // call is not dropped. No expression uses the copied flags.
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
