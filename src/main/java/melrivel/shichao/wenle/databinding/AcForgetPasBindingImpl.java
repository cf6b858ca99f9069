/*
 * Concrete binding for ac_forget_pas. The constructor maps the root LinearLayout and six id-tagged
 * views into a seven-slot array in one tree walk and forwards slots 1 to 6, in id order, to the
 * base class. There are no layout variables or observables. Its dirty-flag methods only keep the
 * ViewDataBinding bookkeeping: invalidateAll sets bit 0x1 and requests a rebind, and
 * executeBindings clears the bits without updating any view. Access to mDirtyFlags is synchronized
 * on the instance throughout.
 */
package melrivel.shichao.wenle.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class AcForgetPasBindingImpl extends AcForgetPasBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow the alphabetical order of the ids, starting at 1 because slot 0 is
        // the root; with six ids the array size is 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.code_et, 1);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.head_view, 2);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.ok_tv, 3);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.pas_et, 4);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.send_code_tv, 5);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.tel_et, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AcForgetPasBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AcForgetPasBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the slot's view: 1, 4 and 6 are EditText, 3 and 5 TextView, 2 any
        // View; a mismatch fails during construction.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag; setRootTag then attaches this binding to the root for
        // later bind(view) lookups.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Collapses the all-ones initial value to the single defined flag.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Set bits mean a pending rebind that executeBindings has not consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // No variable ids exist, so the call reports false and keeps nothing.
        variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so change events never mark the binding dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under the lock makes sure an invalidateAll from another thread
            // is either seen now or left for the next pass.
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
