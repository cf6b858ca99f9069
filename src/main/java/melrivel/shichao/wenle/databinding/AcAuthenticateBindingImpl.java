/*
 * Concrete binding for ac_authenticate. A static table maps 25 view ids to slots 1 through 25. The
 * public constructor asks mapBindings to fill a 26-slot array from the inflated tree. The private
 * constructor hands slots 1 through 25 to the parent's fields and keeps slot 0, the root
 * LinearLayout, itself. Pending work is one dirty bit in mDirtyFlags, read and written only inside
 * synchronized(this). invalidateAll sets it and schedules a rebind, hasPendingBindings reports it,
 * and executeBindings clears it without touching any view.
 */
package melrivel.shichao.wenle.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class AcAuthenticateBindingImpl extends AcAuthenticateBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is the index at which that view lands in the bindings array. Index 0 is
        // reserved for the root, so the numbering starts at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.base_empty, 1);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.ed_name, 2);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.ed_store_name, 3);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.iv_address, 4);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.iv_authen_1, 5);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.iv_authen_2, 6);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.iv_authen_3, 7);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.iv_authen_line_1, 8);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.iv_authen_line_2, 9);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.iv_autheninfo, 10);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.iv_cardn, 11);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.iv_cardy, 12);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.iv_city, 13);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.ll_card_info, 14);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.ll_person_info, 15);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.tv_address, 16);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.tv_card_hint, 17);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.tv_cardn, 18);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.tv_cardy, 19);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.tv_city, 20);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.tv_data_fill, 21);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.tv_next, 22);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.tv_pichint, 23);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.tv_subimt_hint, 24);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.tv_submit, 25);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AcAuthenticateBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is one root slot plus the 25 ids in sViewsWithIds. The size must stay one above the
        // highest index in the table, here 25, or the last view has no slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private AcAuthenticateBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which is why onFieldChange has no cases.
        // Each cast assumes the view with that id in the layout is of the listed type.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared, then setRootTag stores this binding on the root, so a later
        // lookup on the same root finds this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is defined, so invalidation sets exactly that bit. requestRebind then
                // schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the same lock that writers hold, so the answer reflects the
            // latest invalidateAll or executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // No variables exist for this layout, so every variableId returns false to signal that it
        // was not applied.
        variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so every change notice is ignored and reported as not
        // handled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and zeroed together under the lock. An invalidateAll that races with
            // this either is taken now or stays pending for the next pass.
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
