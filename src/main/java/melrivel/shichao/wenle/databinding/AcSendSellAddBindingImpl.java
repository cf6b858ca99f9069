/*
 * Concrete binding for ac_send_sell_add. A static id table assigns each named view a slot,
 * mapBindings fills an array of 11 slots from the root, and the private constructor casts the
 * slots into the base class's fields. The root sits in slot 0 without an id. The layout declares
 * no variables or observables, so the remaining overrides only set, report and clear one pending
 * flag.
 */
package melrivel.shichao.wenle.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class AcSendSellAddBindingImpl extends AcSendSellAddBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.head_view, 1);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.works_layout, 2);
        // Slot 3 is keyed by a literal id rather than an R.id constant, and the view found under
        // it becomes field a.
        sViewsWithIds.put(2131296319, 3);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.works_iv, 4);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.works_tv, 5);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.name_layout, 6);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.name_et, 7);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.content_layout, 8);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.content_et, 9);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.ok_tv, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = 0xffffffffffffffffL;

    public AcSendSellAddBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is the highest slot plus one: slot 10, ok_tv, needs an array of 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * Slots are read in the base constructor's parameter order. For example, okTv takes slot 10
     * and headView takes slot 1, which is passed up as a plain View.
     */
    private AcSendSellAddBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.view.View) bindings[1]
            , (android.widget.EditText) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // Clearing the root's tag and then calling setRootTag stores this binding on the root
        // view, where the library can look it up later.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first bindings pass by marking the binding dirty.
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
        // Reports pending while any bit is set. The check holds the same lock as every write to
        // the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ignores both the id and the value and answers true for every call.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Swaps the flags to 0 under the lock, which ends the pending state. Nothing is written to any
     * view.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
