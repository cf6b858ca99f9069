/*
 * Concrete binding for ac_send_need_consult that finds the layout's views and passes them to
 * AcSendNeedConsultBinding. The static table maps each view id to a slot of the array that
 * mapBindings fills from the root. The public constructor builds that array, and the private one
 * casts each slot to its field's type. No variable or observable is declared, so the remaining
 * overrides only track whether a rebind is pending, and executeBindings clears that state without
 * writing to any view.
 */
package melrivel.shichao.wenle.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class AcSendNeedConsultBindingImpl extends AcSendNeedConsultBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, which is found
        // without an id. Slots run from 1 to 20, so mapBindings is sized 21.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 is keyed by a literal id rather than an R.id constant, and whatever view carries
        // that id becomes field a.
        sViewsWithIds.put(2131296319, 1);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.et_demand_type, 2);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.b, 3);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.et_parts_size, 4);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.c, 5);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.city_tv, 6);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.d, 7);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.et_supple_des, 8);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.tv_astrict, 9);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.e, 10);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.et_budget, 11);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.f, 12);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.et_body_state, 13);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.intention_time_layout, 14);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.g, 15);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.h, 16);
        // This id is taken from the com.luck.picture.lib R class rather than the app's own, and
        // the view found under it fills recyclerView.
        sViewsWithIds.put(com.luck.picture.lib.R.id.recyclerView, 17);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.select_imag, 18);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.login_tv, 19);
        sViewsWithIds.put(melrivel.shichao.wenle.R.id.contact_tv, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Starts with every bit set. The constructor's invalidateAll lowers it to 0x1, and
     * executeBindings resets it to 0, the only value hasPendingBindings treats as settled.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public AcSendNeedConsultBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count must be the highest slot plus one (20 + 1 = 21), or the last slots will not
        // fit in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * Slots are read in the base constructor's parameter order, not slot order. For example, the
     * fifth view, contactTv, comes from slot 20, which the table assigns to R.id.contact_tv.
     * Likewise, etBodyState comes from slot 13.
     */
    private AcSendNeedConsultBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[19]
            , (android.support.v7.widget.RecyclerView) bindings[17]
            , (melrivel.shichao.wenle.view.RoundAngleImageView) bindings[18]
            , (android.widget.TextView) bindings[9]
            );
        // Slot 0 is the root, cast to LinearLayout. Clearing its tag and then calling setRootTag
        // stores this binding on the root view, where the library can find it later.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that a first executeBindings pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is only read or written while holding this object's lock. This keeps a set
        // here from interleaving with the read-and-clear in executeBindings.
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

    /**
     * Stores nothing, and the result is true for every id and value, null included.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * The constructor registers no observable slots, and the result is false for every input, so
     * no field change marks this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and clears the pending flags in one locked step, which is what makes
     * hasPendingBindings return false. No view is written here.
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
