/*
 * Concrete binding for ac_setting. A static table maps each view id to a slot, the views are
 * located once into an array, and the parent receives them as typed fields. A single dirty-flag
 * word, guarded by the object's monitor, links invalidateAll, hasPendingBindings and
 * executeBindings. No variables or observable fields are declared. As a result, setVariable
 * rejects every id and executeBindings only reads and clears the flags.
 */
package melrivel.shichao.wenle.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class AcSettingBindingImpl extends AcSettingBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.cache_tv, 1);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.head_view, 2);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.ll_about, 3);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.ll_account_security, 4);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.ll_authentication, 5);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.ll_clear_cache, 6);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.ll_cut, 7);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.ll_feedback, 8);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.ll_protocol, 9);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.ll_talk, 10);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.ok_tv, 11);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.tv_state, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AcSettingBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array size: the root plus the twelve mapped views. Calling this() lets the
        // private constructor cast each slot before any final field is assigned.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private AcSettingBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared first. setRootTag then records this binding on root, which
        // lets a later lookup on the same view return this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because nothing is bound. It replaces the all-ones value from
                // the field initializer before requestRebind schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones start value. The lock
            // keeps the read consistent with writers on other threads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // No variable ids exist for this layout, so every id reports false. The caller can use
        // that result to tell that the variable was not applied.
        variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and no change can be handled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing inside the lock means a flag set after this point is kept
            // for the next pass instead of being lost. With no expressions, nothing is applied
            // afterward.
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
